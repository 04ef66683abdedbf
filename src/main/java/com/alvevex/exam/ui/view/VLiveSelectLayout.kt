/*
 * A selectable row that inflates a label, an indicator image and a divider, then applies a title,
 * divider visibility and an initial selection from XML attributes. The selected state is shown by
 * the label's text color and the indicator's visibility. Both are set by beSelectedIf, which runs
 * once during init and can be called again by the owner. Every constructor calls init, so the
 * child views are bound before any attribute is applied.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alvevex.exam.R
import com.alvevex.exam.ext.beGoneIf
import com.alvevex.exam.ext.beVisibleIf

class VLiveSelectLayout : LinearLayout {
    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context, attrs) }
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { init(context, attrs) }

    private lateinit var tvSelect : TextView
    private lateinit var ivSelect : ImageView
    private lateinit var line: View

    private fun init(context: Context, attrs: AttributeSet? = null) {
        LayoutInflater.from(context).inflate(R.layout.v_ui_live_select_layout, this, true).also { root ->
            tvSelect = root.findViewById(R.id.tvSelect)
            ivSelect = root.findViewById(R.id.ivSelect)
            line = root.findViewById(R.id.line)
        }
        // With the one-argument constructor, attrs is null. The reads below then return their
        // defaults: a null title, the divider shown and the row unselected.
        context.obtainStyledAttributes(attrs, R.styleable.VLiveSelectLayout).also {

            // attribute indices within R.styleable.VLiveSelectLayout
            val title = it.getString(2)
            val showLine = it.getBoolean(1, true)
            val isSelected = it.getBoolean(0, false)
            tvSelect.text = title

            line.beGoneIf(!showLine)
            // This must run after the views are bound, because beSelectedIf writes to tvSelect and
            // ivSelect.
            beSelectedIf(isSelected)

            it.recycle()
        }
    }

    /**
     * The parameter defaults to true, so beSelectedIf() selects the row. Passing false restores
     * the unselected color and passes false to beVisibleIf for the indicator.
     */
    fun beSelectedIf(isSelected: Boolean = true) {
        tvSelect.setTextColor(if (isSelected) Color.parseColor("#4364F8") else Color.parseColor("#333333"))
        ivSelect.beVisibleIf(isSelected)
    }
    
}
