/*
 * Shows a centered popup holding a tip text and two buttons, both of which close it. Part of the
 * text is a tappable, colored link that opens VLiveSettingsPopup. It passes along whatever
 * onlineId and teacherSettingId hold at tap time. So callers set those fields before showing the
 * popup. Only the ready button reports back, through OnOperationListener, after the popup is
 * dismissed.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alvevex.exam.R
import com.alvevex.exam.ext.onClick

class VLiveTipsPopup(
    context: Context,
    listener: OnOperationListener? = null
) : CenterPopupView(context) {

    private val tips =
        "开启开始前可设置学员的留言、评论等权限，去设置→，不设置会默认开启直播会默认开启摄像头和声音，如遇到特殊情况可在右下角点击关闭。"

    /**
     * Read only when the link is tapped, so a value set after creation is still passed on.
     */
    var onlineId     = ""
    var teacherSettingId     = ""
    private var mListener: OnOperationListener? = listener

    private lateinit var tvReadyNow: TextView
    private lateinit var tvNotNow: TextView
    private lateinit var tvContent: TextView

    override fun getImplLayoutId(): Int = R.layout.v_popup_live_tips_center

    override fun onCreate() {
        super.onCreate()
        tvReadyNow = findViewById(R.id.tvReadyNow)
        tvNotNow = findViewById(R.id.tvNotNow)
        tvContent = findViewById(R.id.tvContent)
        val spannableString = SpannableString(tips)
        // Characters 20..24 are the "去设置→" link
        spannableString.setSpan(clickSpan, 20, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4365F8)),
            20,
            24,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvContent.text = spannableString
        // Sets the pressed-link highlight to the white color resource instead of the TextView's
        // default highlight.
        tvContent.highlightColor = ContextCompat.getColor(tvContent.context, R.color.white)
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, and
        // the link would do nothing.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvReadyNow.onClick {
            // The popup is dismissed first, and then the listener is told; with a null listener
            // the button only closes the popup.
            dismiss()
            mListener?.onReadyClick()
        }
        tvNotNow.onClick {
            dismiss()
        }
    }

    /**
     * Property initializers run at construction, so this span exists before onCreate attaches it
     * to the text.
     */
    private val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Each tap builds a new settings popup that is destroyed on dismiss and copies the two
            // ids from this popup.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .asCustom(
                    VLiveSettingsPopup(context).apply {
                        mOnlineId = this@VLiveTipsPopup.onlineId
                        mTeacherSettingId = this@VLiveTipsPopup.teacherSettingId
                    }
                )
                .show()
        }
    }

    interface OnOperationListener {
        fun onReadyClick()
    }

}
