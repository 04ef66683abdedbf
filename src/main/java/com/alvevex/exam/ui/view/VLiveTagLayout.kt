/*
 * Inflates a tag layout into this view, shows caller text in its tvTag label through setValue, and
 * puts an optional drawable read from XML attributes to the left of that text.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.alvevex.exam.R

/**
 * @FileName:com.alvevex.exam.ui.view.VLiveTagLayout
 * @Description: 功能描述： 课程提示view
 */
class VLiveTagLayout : LinearLayout {

    private lateinit var tvTag: TextView

    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) { init(context, attrs) }

    /**
     * All constructors end here, so the layout is attached and tvTag is bound before any setValue
     * call; with null attrs the styled attributes come back empty and no drawable is set.
     */
    private fun init(context: Context, attrs: AttributeSet? = null) {
        val view = LayoutInflater.from(context).inflate(R.layout.v_ui_live_tag_layout, this, true)
        tvTag = view.findViewById(R.id.tvTag)
        val array = context.obtainStyledAttributes(attrs, R.styleable.VLiveTagLayout)
        val drawable = array.getDrawable(0)
            ?.also {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size or it would have no size to draw at.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }
        // A missing attribute clears any left drawable as well
        tvTag.setCompoundDrawables(drawable, null, null, null)
        // The TypedArray is returned once its values are read and is not touched again.
        array.recycle()
    }

    fun setValue(text: String) {
        tvTag.text = text
    }

}
