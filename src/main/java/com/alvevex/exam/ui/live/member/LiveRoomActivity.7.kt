package com.alvevex.exam.ui.live.member

import android.widget.Toast
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.tencent.liteav.liveroom.ui.common.msg.TCChatEntity
import com.tencent.liteav.liveroom.ui.widget.danmaku.TCDanmuMgr
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.VLiveMsgReq
import com.alvevex.exam.databinding.VActivityLiveRoomBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.showLiveToast
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup
import com.alvevex.exam.ui.view.VLiveBottomPopup

class LiveRoomActivity : BaseActivity<VActivityLiveRoomBinding>(), V.IRefresh,
    VLiveBottomPopup.OnOperationListener,
    VLiveBottomMsgPopup.OnOperationListener,
    SuperPlayerView.OnSuperPlayerViewCallback,
    VLiveTopLayout.OnOperationListener,
    FullScreenPlayer.OnOperationListener, SuperPlayerView.OnSeekListener,
    SuperPlayerView.OnPlayListener {

    internal lateinit var mLiveRoom: TRTCLiveRoom
    internal lateinit var mDanmuMgr: TCDanmuMgr


    private var mSelfAvatar: String? = null



    private lateinit var vBottomMsgPopup: VLiveBottomMsgPopup


    private fun sendMsg(content: String, danmuOpen: Boolean) {

        if (content.isEmpty()) {
            return
        }
        // The limit counts encoded bytes, not characters, so a string of 54 three-byte characters
        // (162 bytes) is rejected although it is short.
        if (content.toByteArray().size > 160) {
            Toast.makeText(this, R.string.trtcliveroom_tips_input_content, Toast.LENGTH_SHORT).show()
            return
        }

        // The own message is shown locally before the room send returns, so it stays visible even
        // if that send fails.
        val entity = TCChatEntity()
        entity.senderName = getString(R.string.trtcliveroom_me)
        entity.content = content
        entity.avatar = mSelfAvatar
        entity.type = 0
        notifyMsg(entity)

        mLiveRoom.sendRoomTextMsg(content) { code, errorMsg ->
            if (code == 0) {
                if (danmuOpen) {
                    mDanmuMgr.addDanmu(mSelfAvatar, entity.senderName, content)
                }
                binding.etMsg.setText("")
            } else {
                // Code 6014 gets its own login-failed toast instead of the generic code-and-text
                // one.
                if (code ==6014) {
                    showLiveToast(this, getString(R.string.v_live_im_login_failed), VTips.Error)
                } else {
                    VLog("sendMsg error: $code, $errorMsg")
                    showLiveToast(
                        this,
                        getString(R.string.trtcliveroom_message_send_fail, code, errorMsg),
                        VTips.Error
                    )
                }
            }
        }

        // The same content is also posted to the app API, independently of the room send; each
        // runs whatever the other's outcome.
        VLaunch {
            VOperation.api.addDanmu(LIVE_ID, content, LIVE_IDENTITY).request()
                .doSuccess {
                    VEvent.postEvent(3013, "")
                    binding.etMsg.setText(null)
                }
                .doFailed {
                    VToast("发送失败")
                }
        }
        // The input is cleared at once, before either asynchronous result arrives.
        binding.etMsg.setText("")
    }




    private var hasSigned = false

    private fun signIt() {
        VLaunch {
            VOperation.api.signIt(LIVE_ID).request()
                .doSuccess {
                    VToast("签到成功")
                    hasSigned = true
                }
                .doFailed {
                    VToast("签到失败")
                }
        }
    }

    private fun toLeaveMessage(msg:String) {
        VLaunch {
            VOperation.api.leaveMessage(VLiveMsgReq(LIVE_ID, msg)).request()
                .doSuccess {
                    // The popup is dismissed only on success, so a failed message can be retried.
                    vBottomMsgPopup.dismiss()
                    VToast("留言成功")
                }
                .doFailed {
                    VToast("留言失败")
                }
        }
    }




    private var hasCollected = false

    private fun toCollectIt() {
        VLaunch {
            // The current state is sent ("1" when already collected), and the flag only flips on
            // success, so a failed call leaves it unchanged.
            VOperation.api.collectIt(
                LIVE_ID,
                if (hasCollected) {
                    "1" //已关注
                } else {
                    "0" //关注
                }
            ).request()
                .doSuccess {
                    hasCollected = !hasCollected
                    updatePlayerUI(collect = hasCollected)
                }
        }
    }







    private var mLikeRealClickCount = 0


    /**
     * Nothing is sent for a zero count, and the counter is not reset here.
     */
    private fun syncLikeCount() {
        if (mLikeRealClickCount > 0) {
            VLaunch {
                VOperation.api.likeIt(LIVE_ID, mLikeRealClickCount.toString()).request()
            }
        }
    }

    override fun onBackClick() {
        onBackPressed()
    }

}
