/*
 * Shows a bottom popup with a text field and a send control for live comments. Once the popup has
 * been created, tapping the send control passes the entered text to the optional listener, or
 * shows a short toast when the field is empty.
 */
package com.tencent.liteav.demo.superplayer.v

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.lxj.xpopup.core.BottomPopupView
import com.tencent.liteav.demo.superplayer.R

/**
 * 名称：直播评论
 */
class VPlayerBottomMsgPopup(context: Context) : BottomPopupView(context) {

    private lateinit var etContent: EditText
    private lateinit var tvOperation: TextView
    var listener: OnOperationListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.v_popup_live_bottom_msg_full

    }

    override fun onCreate() {
        super.onCreate()
        etContent = findViewById(R.id.etContent)
        tvOperation = findViewById(R.id.tvOperation)

        tvOperation.setOnClickListener {
            // Whitespace-only input counts as non-empty and goes to the listener unchanged; with
            // no listener set, the tap has no effect.
            if ( etContent.text.toString().isNotEmpty() ) {
                listener?.onSendMsg(etContent.text.toString())
            } else {
                Toast.makeText(context, "请输入留言内容", Toast.LENGTH_SHORT).show()
            }

        }
    }

    interface OnOperationListener {
        fun onSendMsg(msg: String)
    }

}
