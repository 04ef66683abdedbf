/*
 * Centred confirm dialog where cancel just dismisses, while sure dismisses first and then runs the
 * onSure callback.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.alvevex.exam.R
import com.alvevex.exam.ext.onClick

class VLiveConnectTipsPopup(context: Context, private val onSure: () -> Unit) : CenterPopupView(context) {
    private lateinit var tvCancel: TextView
    private lateinit var tvSure: TextView

    override fun onCreate() {
        super.onCreate()
        tvCancel = findViewById(R.id.tvCancel)
        tvSure = findViewById(R.id.tvSure)
        tvCancel.onClick { dismiss() }
        // This is the only place onSure is invoked, so cancelling never triggers it.
        tvSure.onClick {
            dismiss()
            onSure.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.v_popup_live_connect_tips_center
    }
}
