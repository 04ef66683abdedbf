/*
 * Bottom sheet that asks the host to confirm disconnecting one linked viewer, showing that
 * viewer's avatar and name and highlighting the name inside the question. hisAvatar and hisName
 * are read only once, in onCreate, so they and setListener must be set before the popup is shown.
 * Either button first closes the sheet and then reports the choice through
 * OnOperationListener.onAgree, with true for confirm and false for cancel.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BottomPopupView
import com.alvevex.exam.R
import com.alvevex.exam.ext.onClick

/**
 * - 弹窗：主播 - 断开连接
 */
class VLiveLinkKickPopup(context: Context) : BottomPopupView(context) {
    private lateinit var ivHisAvatar: VAvatarLayout
    private lateinit var tvContent: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvSure: TextView

    var hisAvatar: String = ""
    var hisName: String = ""
    private var opListener: OnOperationListener? = null

    interface OnOperationListener {
        fun onAgree(agreed: Boolean)
    }

    override fun onCreate() {
        super.onCreate()
        ivHisAvatar = findViewById(R.id.ivHisAvatar)
        tvContent = findViewById(R.id.tvContent)
        tvCancel = findViewById(R.id.tvCancel)
        tvSure = findViewById(R.id.tvSure)

        ivHisAvatar
            .setAvatar(hisAvatar)
            .setUserName(hisName)

        // The text before the name is four characters long, so the coloured span runs from index 4
        // to 4 plus the name length. For a three-letter name it covers indices 4 to 7, which is
        // exactly the name.
        val text = "确定断开$hisName" + "的连麦？"
        val ssb = SpannableString(text)
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4365F8)),
            4,
            4 + hisName.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvContent.text = ssb

        tvSure.onClick {
            dismiss()
            opListener?.onAgree(true)
        }
        tvCancel.onClick {
            dismiss()
            opListener?.onAgree(false)
        }
    }

    fun setListener(listener: OnOperationListener?): VLiveLinkKickPopup {
        opListener = listener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.v_popup_live_link_kick_bottom
    }


}
