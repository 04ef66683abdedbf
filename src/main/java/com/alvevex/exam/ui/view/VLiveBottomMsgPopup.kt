/*
 * Bottom sheet with one text box whose non-empty content is handed to
 * OnOperationListener.onSendMsg. The mIsReplay flag is read only in onCreate and swaps the title
 * and hint for reply wording. Otherwise the layout's own text stays.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alvevex.exam.R
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.onClick

class VLiveBottomMsgPopup(context: Context, private var mIsReplay: Boolean = false) : BottomPopupView(context) {

    private lateinit var ivClose: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var etContent: EditText
    private lateinit var tvOperation: TextView

    var listener: OnOperationListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.v_popup_live_bottom_msg
    }

    override fun onCreate() {
        super.onCreate()

        ivClose = findViewById(R.id.ivClose)
        etContent = findViewById(R.id.etContent)
        tvOperation = findViewById(R.id.tvOperation)
        tvTitle = findViewById(R.id.tvTitle)

        if (mIsReplay) {
            tvTitle.text = "回复"
            etContent.hint = "请输入回复信息"
        }

        ivClose.onClick {
            dismiss()
        }

        // Sending does not dismiss the popup. The box is cleared after the callback so the user
        // can send again, and an empty box shows a toast instead. Whitespace-only text counts as
        // non-empty.
        tvOperation.onClick {
            if (etContent.text.toString().isNotEmpty()) {
                listener?.onSendMsg(etContent.text.toString())
                etContent.text.clear()
            } else {
                context.VToast("请输入留言内容")
            }
        }
    }

    interface OnOperationListener {
        fun onSendMsg(msg: String)
    }
}
