/*
 * Shows a title, a switch and a divider line as one row. The title and the divider's visibility
 * come from XML attributes, and callers can override both through chained setters. The switch
 * state is set with setChecked and observed with onSwitch, which forwards each checked change to
 * the caller's block.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.alvevex.exam.R
import com.alvevex.exam.ext.beVisibleIf

open class VSwitchLayout : LinearLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private lateinit var tvTitle: TextView
    private lateinit var vSwitch: Switch
    private lateinit var line: View

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.v_ui_switch_layout, this, true)
        tvTitle = contentView.findViewById(R.id.tvTitle)
        vSwitch = contentView.findViewById(R.id.vSwitch)
        line = contentView.findViewById(R.id.line)

        // recycle() comes after both reads, because the TypedArray must not be used once it is
        // recycled.
        context.obtainStyledAttributes(attrs, R.styleable.VSwitchLayout).run {
            // index 1: title text
            getString(1).apply {
                tvTitle.text = this
            }

            // index 0: whether the divider line is shown
            getBoolean(0, true).apply {
                line.beVisibleIf(this)
            }

            recycle()
        }
    }

    fun setTitle(title: String): VSwitchLayout {
        tvTitle.text = title
        return this
    }

    fun showLine(show: Boolean): VSwitchLayout {
        line.beVisibleIf(show)
        return this
    }

    /**
     * If onSwitch was registered first and the state actually changes, the listener fires for this
     * programmatic change too.
     */
    fun setChecked(checked: Boolean): VSwitchLayout {
        vSwitch.isChecked = checked
        return this
    }

    fun onSwitch(block: (isChecked: Boolean) -> Unit): VSwitchLayout {
        // This replaces any listener set earlier, so only the last block passed is called.
        vSwitch.setOnCheckedChangeListener { _, isChecked ->
            block.invoke(isChecked)
        }
        return this
    }
}
