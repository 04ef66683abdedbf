/*
 * A settings row made of a label, a two-choice radio group and an optional description. The
 * initial texts and the description's visibility come from XML attributes in init. Fluent setters
 * change them later and return this so calls can be chained. onCheckChanged turns the group's
 * checked id into a boolean, where true means the positive button.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.alvevex.exam.R
import com.alvevex.exam.ext.beVisibleIf

class VLiveSettingLayout : LinearLayout {
    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context, attrs) }
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { init(context, attrs) }

    private lateinit var tvLabel: TextView
    private lateinit var rgMain : RadioGroup
    private lateinit var rbPositive: RadioButton
    private lateinit var rbNegative: RadioButton
    private lateinit var tvDesc: TextView

    private fun init(context: Context, attrs: AttributeSet? = null) {
        LayoutInflater.from(context).inflate(R.layout.v_ui_setting_layout, this, true).also { root ->
            tvLabel = root.findViewById(R.id.tvLabel)
            rgMain = root.findViewById(R.id.rgMain)
            rbPositive = root.findViewById(R.id.rbPositive)
            rbNegative = root.findViewById(R.id.rbNegative)
            tvDesc = root.findViewById(R.id.tvDesc)
        }
        // With a null attrs from the one-argument constructor, every string here is null and
        // showDesc stays true.
        context.obtainStyledAttributes(attrs, R.styleable.VLiveSettingLayout).also {
            // attribute indices within R.styleable.VLiveSettingLayout
            val label = it.getString(2)
            val desc = it.getString(1)
            val valueLeft = it.getString(3)
            val valueRight = it.getString(4)
            // The description defaults to shown when the attribute is absent, even if no text was
            // supplied for it.
            val showDesc = it.getBoolean(0, true)
            tvLabel.text = label
            tvDesc.text = desc
            rbPositive.text = valueLeft
            rbNegative.text = valueRight
            tvDesc.beVisibleIf(showDesc)
            it.recycle()
        }
    }

    fun setLabel(label: String) : VLiveSettingLayout {
        tvLabel.text = label
        return this
    }
    fun setDesc(desc: String) : VLiveSettingLayout {
        tvDesc.text = desc
        return this
    }
    fun setValueLeft(valueLeft: String) : VLiveSettingLayout {
        rbPositive.text = valueLeft
        return this
    }
    fun setValueRight(valueRight: String) : VLiveSettingLayout {
        rbNegative.text = valueRight
        return this
    }
    /**
     * Both buttons are set so the pair always ends in opposite states. If onCheckChanged was
     * registered earlier, this call can invoke its block, because checking a button inside the
     * group changes the group's checked id.
     */
    fun setPositive(isPositive: Boolean) : VLiveSettingLayout {
        rbPositive.isChecked = isPositive
        rbNegative.isChecked = !isPositive
        return this
    }
    /**
     * This replaces any listener set earlier on rgMain. Checked ids other than the two buttons are
     * ignored, including -1 when the group is cleared, so the block receives only true or false.
     */
    fun onCheckChanged(block: (Boolean) -> Unit) : VLiveSettingLayout {
        rgMain.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbPositive -> block(true)
                R.id.rbNegative -> block(false)
            }
        }
        return this
    }
}
