/*
 * Compound view that inflates a tag layout into itself and shows a role label. Every constructor
 * funnels into init, so tvTag is bound however the view is created. setIdentity turns an identity
 * code into the label's visibility, text, colour, background and icon, while setValue replaces
 * only the text.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.alvevex.exam.R
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.ext.setDrawable

class VLiveIdentityLayout : LinearLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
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
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private lateinit var tvTag: TextView


    /**
     * These are the codes setIdentity handles; any other value leaves the tag untouched.
     */
    companion object {
        @Suppress("unused")
        const val ID_NONE = 0
        const val ID_TEACHER = 1//讲师
        const val ID_ASSISTANT = 2//助手
        const val ID_TEACHER_ASSISTANT = 3//讲师助手
    }




    private fun init(context: Context, attr: AttributeSet?) {
        // With attachToRoot true, the layout's views become children of this view and inflate
        // returns this view, so the lookup below searches this view's own tree.
        val view =
            LayoutInflater.from(context).inflate(R.layout.v_ui_live_identity_layout, this, true)
        tvTag = view.findViewById(R.id.tvTag)
    }

    @Suppress("unused")
    fun setValue(text: String) {
        tvTag.text = text
    }

    /**
     * ID_NONE hides the tag, and each role branch makes it visible again, so one instance can
     * switch between hidden and shown. Unknown codes reach the empty else and keep whatever text
     * and style were set before.
     */
    fun setIdentity(type: Int) {
        when (type) {
            ID_NONE -> tvTag.beGone()
            ID_TEACHER -> {
                tvTag.beVisible()
                tvTag.text = "讲师"
                tvTag.setTextColor(Color.parseColor("#05155B"))
                tvTag.background = tvTag.context.getDrawable(R.drawable.v_shape_live_identity_teacher)
                tvTag.setDrawable(R.mipmap.v_icon_live_id_teacher)
            }
            ID_ASSISTANT -> {
                tvTag.beVisible()
                tvTag.text = "助手"
                tvTag.setTextColor(Color.parseColor("#05155B"))
                tvTag.background = tvTag.context.getDrawable(R.drawable.v_shape_live_identity_assiant)
                tvTag.setDrawable(R.mipmap.v_icon_live_id_assiant)
            }
            // Uses the same background and icon as the assistant branch; only the text and its
            // colour differ.
            ID_TEACHER_ASSISTANT -> {
                tvTag.beVisible()
                tvTag.text = "讲师、助手"
                tvTag.setTextColor(Color.parseColor("#E19113"))
                tvTag.background = tvTag.context.getDrawable(R.drawable.v_shape_live_identity_assiant)
                tvTag.setDrawable(R.mipmap.v_icon_live_id_assiant)
            }
            else -> {

            }
        }
    }


}
