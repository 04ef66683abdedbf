/*
 * A form row that shows either a title, a label with its value, a next arrow and a divider, or an
 * editable text field in place of the label row. Its look is fixed once from XML attributes in
 * init. Afterwards setTitle and setValue replace texts, and getContent reads the field.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alvevex.exam.R
import com.alvevex.exam.ext.beGoneIf
import com.alvevex.exam.ext.beVisibleIf

/**
 * @Describe Label和Value的Layout
 */
class VLabelLayout: LinearLayout {

    private lateinit var tvTitle: TextView
    private lateinit var lLabel: LinearLayout
    private lateinit var tvLabel: TextView
    private lateinit var tvValue: TextView
    private lateinit var ivNext: ImageView
    private lateinit var line: View
    private lateinit var etContent: EditText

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

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val binding = LayoutInflater.from(context).inflate(R.layout.v_ui_label_layout, this, true)
        tvTitle = binding.findViewById(R.id.tvTitle)
        lLabel = binding.findViewById(R.id.lLabel)
        tvLabel = binding.findViewById(R.id.tvLabel)
        tvValue = binding.findViewById(R.id.tvValue)
        ivNext = binding.findViewById(R.id.ivNext)
        etContent = binding.findViewById(R.id.etContent)
        line = binding.findViewById(R.id.line)

        // Indices into R.styleable.VLabelLayout
        val attribute = context.obtainStyledAttributes(attrs, R.styleable.VLabelLayout)
        // Each read is positional, so these indices must be updated whenever the styleable's
        // attribute list changes.
        val title = attribute.getString(8)
        val label = attribute.getString(3)
        val value = attribute.getString(9)
        val hint = attribute.getString(0)
        // A default of 0 means an unset color is skipped below, and an explicit fully transparent
        // color is ignored the same way.
        val labelColor = attribute.getColor(2, 0)
        val labelBold = attribute.getBoolean(1, false)
        // Title, arrow and divider show unless turned off, while the edit field stays hidden
        // unless turned on.
        val isShowTitle = attribute.getBoolean(7, true)
        val isShowNext = attribute.getBoolean(4, true)
        val isShowLine = attribute.getBoolean(6, true)
        val isShowEditText = attribute.getBoolean(5, false)

        tvTitle.text = title
        tvLabel.text = label
        if (labelColor != 0) {
            tvLabel.setTextColor(labelColor)
        }
        if (labelBold) {
            tvLabel.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        tvValue.text = value
        // The flags are negated because beGoneIf takes the hide condition.
        tvTitle.beGoneIf(!isShowTitle)
        ivNext.beGoneIf(!isShowNext)
        line.beGoneIf(!isShowLine)
        // Edit mode swaps the rows: isShowEditText=true shows etContent and removes lLabel.
        etContent.beVisibleIf(isShowEditText)
        lLabel.beGoneIf(isShowEditText)
        etContent.hint = hint
        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        attribute.recycle()
    }

    fun setTitle(title: String): VLabelLayout {
        tvTitle.text = title
        return this
    }

    fun setValue(value: String): VLabelLayout {
        tvValue.text = value
        return this
    }

    /**
     * Returns the field's text even when the field is hidden, and an empty string if nothing was
     * typed.
     */
    fun getContent(): String {
        return etContent.text.toString()
    }
}
