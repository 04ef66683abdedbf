package com.alvevex.exam.ui.live.member

import androidx.lifecycle.lifecycleScope
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.VLiveSettingsData
import com.alvevex.exam.databinding.VActivityLiveRoomBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.ifYesOrNo
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.live.ext.Live.LinkStatus
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.countDownCoroutines
import com.alvevex.exam.ui.live.ext.showLiveToast
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup
import com.alvevex.exam.ui.view.VLiveBottomPopup
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class LiveRoomActivity : BaseActivity<VActivityLiveRoomBinding>(), V.IRefresh,
    VLiveBottomPopup.OnOperationListener, VLiveBottomMsgPopup.OnOperationListener,
    SuperPlayerView.OnSuperPlayerViewCallback, VLiveTopLayout.OnOperationListener, FullScreenPlayer.OnOperationListener,
    SuperPlayerView.OnSeekListener, SuperPlayerView.OnPlayListener {

    private var mEnableComment: Boolean = false
    private var mIsBeingMute: Boolean = false
    /**
     * Delay between settings polls, in milliseconds (60 seconds).
     */
    private val muteChekDuration: Long = 60000

    private var linkReqCount: Int = 0
    private var linkTimeTask: Job? = null
    var linkStatus: LinkStatus? = LinkStatus.None
    private var vLiveSettings: VLiveSettingsData? = null

    private fun startLinkReq() {
        VLaunch(this) {
            val result = VOperation.request(VOperation.api.startLink(LIVE_ID))
            if (result is VResult.Success) {
                linkStatus = LinkStatus.Start
                // When this countdown ends and the link is still not Success, the pending request
                // is withdrawn.
                linkTimeTask = countDownCoroutines(
                    86400L,
                    lifecycleScope,
                    { },
                    {
                        // 倒计时结束仍未连麦成功时取消连麦请求
                        if (linkStatus != LinkStatus.Success) {
                            stopLinkReq()
                        }
                    }
                )
            }
            if (result is VResult.Failed) {
                val e = result.l
                linkStatus = LinkStatus.None
                showLiveToast(
                    this@LiveRoomActivity,
                    getString(R.string.trtcliveroom_error_request_link_mic, "${e.msg ?: "连麦请求失败"}"),
                    VTips.Error
                )
            }
        }
    }

    /**
     * 定时轮询直播设置，更新 mIsBeingMute 和 mEnableComment
     */
    private fun getLiveSettings() {
        VLaunch(this) {
            // Polls until the coroutine's scope is cancelled; a failed request does not end the
            // loop, the next attempt comes after the delay.
            while (true) {
                val result = VOperation.request(VOperation.liveApi.getLiveSettings(LIVE_ID))
                if (result is VResult.Success) {
                    val settings = result.r
                    vLiveSettings = settings
                    // Fields are only overwritten when settings arrive, so a failure or null body
                    // keeps the previous mute and comment state.
                    if (settings != null) {
                        mIsBeingMute = settings.noTalk.ifYesOrNo(1)
                        mEnableComment = settings.interactiveComment.ifYesOrNo(0)
                    }
                }
                if (result is VResult.Failed) {
                    VLog("checkIFMute onFailure")
                }

                delay(muteChekDuration)
            }
        }
    }

    /**
     * 查询连麦请求的结果：1 为主播接受，2 为主播拒绝
     */
    fun getLinkResult() {
        VLaunch(this) {
            val result = VOperation.request(VOperation.api.linkResultReq(LIVE_ID))
            if (result is VResult.Success) {
                when (result.r) {
                    1 -> {
                        // Repeated polls may keep returning 1, so this guard keeps joinPusher from
                        // running again once linked.
                        if (linkStatus != LinkStatus.Success) {
                            //主播接受连麦,进行连麦操作
                            showLiveToast(this@LiveRoomActivity, getString(R.string.trtcliveroom_anchor_accept_link_mic))
                            linkStatus = LinkStatus.Success
                            //上主播流
                            joinPusher()
                        }
                    }
                    2 -> {
                        //主播拒绝请求
                        linkTimeTask?.cancel()
                        linkReqCount++
                        linkStatus = LinkStatus.None
                        showLiveToast(
                            this@LiveRoomActivity,
                            getString(R.string.trtcliveroom_anchor_refuse_link_request_closed),
                            VTips.Error
                        )
                        stopLinkMic()
                    }
                }
            }
            if (result is VResult.Failed) {
                // Any failed query drops the request locally, with no stop request sent to the
                // server.
                linkTimeTask?.cancel()
                linkStatus = LinkStatus.None
            }
        }
    }

    private fun stopLinkReq() {
        VLaunch(this) {
            val result = VOperation.request(VOperation.api.stopLink(LIVE_ID))
            if (result is VResult.Success) {
                // Status is reset only on success; if the stop call fails, linkStatus keeps its
                // previous value.
                linkStatus = LinkStatus.None
            }
            if (result is VResult.Failed) {
                VToast("取消连麦失败")
            }
        }
    }
}
