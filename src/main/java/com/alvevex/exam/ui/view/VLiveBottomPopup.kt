/*
 * Bottom action sheet for a live session whose entries' visibility and labels come from
 * settingsDetail, status, linkstatus and hasSign. All four are read only in onCreate, through
 * setLayout and then setSignStatus, so they must be assigned before the popup is first created.
 * Every entry dismisses the sheet before calling its OnOperationListener method. With no listener,
 * a tap only closes it.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLiveSettingsData
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.ext.beVisibleIf
import com.alvevex.exam.ext.ifYesOrNo
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ui.live.ext.Live

class VLiveBottomPopup(context: Context) : BottomPopupView(context) {

    private lateinit var ivClose: ImageView

    private lateinit var tvConnect: TextView
    private lateinit var tvDiscuss: TextView
    private lateinit var tvSign: TextView
    private lateinit var tvPractice: TextView
    private lateinit var tvMessage: TextView

    var listener: OnOperationListener? = null

    var settingsDetail: VLiveSettingsData? = null

    var hasSign = false

    var status: Live.Status = Live.Status.Online

    var linkstatus: Live.LinkStatus = Live.LinkStatus.None

    override fun getImplLayoutId(): Int {
        return R.layout.v_popup_live_bottom
    }

    override fun onCreate() {
        super.onCreate()

        ivClose = findViewById(R.id.ivClose)

        tvConnect = findViewById(R.id.tvConnect)
        tvDiscuss = findViewById(R.id.tvDiscuss)
        tvSign = findViewById(R.id.tvSign)
        tvPractice = findViewById(R.id.tvPractice)
        tvMessage = findViewById(R.id.tvMessage)

        setLayout()
        setSignStatus()
        setListener()
    }

    private fun setLayout() {
        // Online: the sign-in, link and comment entries each show only when ifYesOrNo gives false
        // for their setting. Replay: sign-in is hidden and comment is forced visible, while
        // tvConnect keeps its layout visibility. Any other status hides link and sign-in and
        // leaves the comment entry as laid out.
        if (status is Live.Status.Online) {
            // 签到
            tvSign.beVisibleIf(!ifYesOrNo(settingsDetail?.membersCheck))
            // 参与连麦
            tvConnect.beVisibleIf(!ifYesOrNo(settingsDetail?.memberLin))
            // 互动评论
            tvDiscuss.beVisibleIf(!ifYesOrNo(settingsDetail?.interactiveComment))

        } else if (status is Live.Status.Replay) {
            tvSign.beGone()
            tvDiscuss.beVisible()
        } else {
            hideOnlineLayout()
        }

        // The label follows linkstatus even when the entry is hidden. Any value other than None
        // reads as linked.
        if (linkstatus is Live.LinkStatus.None) {
            tvConnect.text = "连麦"
        } else {
            tvConnect.text = "连麦中"
        }

        //学员是否可以留言
        tvMessage.beVisibleIf(!ifYesOrNo(settingsDetail?.memberMessage))
    }

    private fun setListener() {
        ivClose.onClick {
            dismiss()
        }

        tvConnect.onClick {
            dismiss()
            listener?.onConnectClick()
        }

        tvDiscuss.onClick {
            dismiss()
            listener?.onDiscussClick()
        }

        tvSign.onClick {
            dismiss()
            listener?.onSignClick()
        }

        // setLayout never hides tvPractice, so it stays as the layout defines it for every status.
        tvPractice.onClick {
            dismiss()
            listener?.onPracticeClick()
        }

        tvMessage.onClick {
            dismiss()
            listener?.onMsgClick()
        }
    }

    private fun hideOnlineLayout() {
        tvConnect.beGone()
        tvSign.beGone()
    }

    /**
     * Only the label changes. tvSign stays clickable and still calls onSignClick when already
     * signed.
     */
    private fun setSignStatus() {
        if (hasSign) {
            tvSign.text = "已签到"
        } else {
            tvSign.text = "签到"
        }
    }

    interface OnOperationListener {
        fun onDiscussClick()
        fun onConnectClick()
        fun onSignClick()
        fun onPracticeClick()
        fun onMsgClick()
    }
}
