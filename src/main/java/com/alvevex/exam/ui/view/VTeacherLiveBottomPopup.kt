/*
 * Shows a bottom sheet of teacher live-stream actions whose entries depend on liveStatus and
 * linkNum. onCreate reads both once to hide entries and set labels, so they must be assigned
 * before the popup is created, and later changes do not refresh the views. Every tap closes the
 * popup, then forwards to the listener from setListener.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alvevex.exam.R
import com.alvevex.exam.ext.beGoneIf
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ui.live.ext.Live

class VTeacherLiveBottomPopup(context: Context) : BottomPopupView(context) {

    private lateinit var ivClose: ImageView
    private lateinit var tvLive: TextView
    private lateinit var tvConnect: TextView
    private lateinit var tvSign: TextView
    private lateinit var tvSettings: TextView

    /**
     * Shown only in the connect label, e.g. 3 gives "连麦(3)".
     */
    var linkNum: Int = 0
    var liveStatus: Live.Status = Live.Status.Preview

    private var listener: OnOperationListener? = null

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.ivClose)
        tvLive = findViewById(R.id.tvLive)
        tvConnect = findViewById(R.id.tvConnect)
        tvSign = findViewById(R.id.tvSign)
        tvSettings = findViewById(R.id.tvSettings)

        // Settings and connect appear only while Online; in Preview or any other status both are
        // gone.
        tvSettings.beGoneIf(liveStatus !is Live.Status.Online)
        tvConnect.beGoneIf(liveStatus !is Live.Status.Online)

        // The one tvLive button reads as "end" while Online and "start" otherwise; the listener
        // decides which action a tap means.
        if (liveStatus is Live.Status.Online)
            tvLive.text = "结束直播"
        else
            tvLive.text = "开始直播"

        tvConnect.text = "连麦($linkNum)"

        ivClose.onClick {
            dismiss()
        }

        tvLive.onClick {
            // With no listener set, a tap only closes the popup.
            dismiss()
            listener?.onLiveOperationClick()
        }

        tvConnect.onClick {
            dismiss()
            listener?.onLinkClick()
        }

        tvSign.onClick {
            dismiss()
            listener?.onSignClick()
        }

        tvSettings.onClick {
            dismiss()
            listener?.onSettingClick()
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setListener(listener: OnOperationListener): VTeacherLiveBottomPopup {
        this.listener = listener
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.v_popup_teacher_live_bottom

    interface OnOperationListener {
        fun onLiveOperationClick()
        fun onLinkClick()
        fun onSettingClick()
        fun onSignClick()
    }
}
