package com.alvevex.exam.ui.live.member

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.tencent.liteav.liveroom.ui.audience.TCLikeFrequencyControl
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.VActivityLiveRoomBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beGoneIf
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.ext.beVisibleIf
import com.alvevex.exam.ext.fadeInOrOut
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.toggleDrawable
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.showLiveToast
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup
import com.alvevex.exam.ui.view.VLiveBottomPopup
import com.alvevex.exam.ui.view.VLiveSelfLinkLayout
import kotlinx.coroutines.Job

class LiveRoomActivity :
    BaseActivity<VActivityLiveRoomBinding>(),
    V.IRefresh,
    VLiveBottomPopup.OnOperationListener,
    VLiveBottomMsgPopup.OnOperationListener,
    SuperPlayerView.OnSuperPlayerViewCallback,
    VLiveTopLayout.OnOperationListener,
    FullScreenPlayer.OnOperationListener,
    SuperPlayerView.OnSeekListener,
    SuperPlayerView.OnPlayListener {
    private var isLinkBottomHide = false
    private var isLinkFullscreen = false
    var linkTimeTask: Job? = null

    lateinit var mLiveRoom: TRTCLiveRoom

    private var mIsBeingMute = false//是否被禁言
    private var mLikeCount = 0
    private lateinit var mLikeFrequencyControl: TCLikeFrequencyControl
    private var mLikeRealClickCount = 0
    private var isDanmaOn = false//弹幕是否开启
    private var mEnableComment = false
    /**
     * Stays null until a live status is known.
     */
    private var currentLiveStatus: Live.Status? = null

    //回放开始时间
    private var mReplayStartTime: Long = 0

    
    override fun initListener() {
        //设置im监听
        V2TIMManager.getInstance().addIMSDKListener(object : V2TIMSDKListener() {
            override fun onConnectFailed(code: Int, error: String?) {
                super.onConnectFailed(code, error)
                VLog("IM连接失败 code = $code error = $error")
            }

            override fun onKickedOffline() {
                super.onKickedOffline()
                VLog("IM被踢下线")
                this@LiveRoomActivity.showLiveToast(
                    this@LiveRoomActivity.getString(R.string.v_live_im_login_failed),
                    VTips.Error
                )
            }
        })
        
        //互动设置
        binding.vLinkLayout.setListener(object : VLiveSelfLinkLayout.ILiveRenderViewSwitchCallback {
            override fun onMuteVideo(isMute: Boolean) {
                //摄像头采集 true 关闭
                VLog("onMuteVideo $isMute")
                // True means camera capture is off. Turning it back on restarts the preview into
                // the link layout's own video view.
                if (isMute) {
                    mLiveRoom.stopCameraPreview()
                } else {
                    mLiveRoom.startCameraPreview(true, binding.vLinkLayout.getTXVideo(), null)
                }
            }
            
            override fun onMuteAudio(isMute: Boolean) {
                VLog("onMuteAudio $isMute")
                mLiveRoom.muteLocalAudio(isMute)
            }
            
            override fun onFullScreenChange(view: TextView?) {
                // Fullscreen is a plain toggle; the link top bar is hidden while it is on.
                isLinkFullscreen = !isLinkFullscreen
                binding.lLinkTop.beGoneIf(isLinkFullscreen)
                setLinkLayout(isLinkFullscreen)
            }

            override fun onClose() {
                // Stops the link timer before ending the link mic, then tells the room with custom
                // message "7" that the user hung up. The send result is ignored.
                linkTimeTask?.cancel()
                stopLinkMic()
                binding.lLinkLayout.beGone()
                mLiveRoom.sendRoomCustomMsg("7", "用户端断开连麦") { _, _ -> }
            }

            override fun onRestart() {
            
            }
        })

        binding.ivLinkOp.onClick {
            // The arrow icon and the link layout's fade both follow this one flag, so they cannot
            // drift apart.
            isLinkBottomHide = !isLinkBottomHide
            binding.ivLinkOp.toggleDrawable(isLinkBottomHide, R.mipmap.v_icon_link_arrow_up, R.mipmap.v_icon_link_arrow_down)
            binding.vLinkLayout.fadeInOrOut(!isLinkBottomHide)
        }
        
        //底部菜单
        binding.ivMenu.onClick {
            showBottomView()
        }
        //关闭评论区
        binding.ivDiscussClose.onClick {
            showDiscussLayout(false)
        }
        //发送消息
        binding.tvSend.onClick {
            // Checks run in order: live status, then whether comments are enabled, then whether
            // this user is muted. Any status other than Online, including null before a status
            // arrives, gets the "live has ended" warning.
            when (currentLiveStatus) {
                is Live.Status.Online -> {
                    if (mEnableComment) {
                        if (mIsBeingMute) {
                            showLiveToast("您已被禁言，无法发送消息", VTips.Warning)
                        } else {
                            sendMsg(binding.etMsg.text.toString(), isDanmaOn)
                        }
                    } else {
                        showLiveToast("主播已关闭评论功能！", VTips.Warning)
                    }
                }
                else -> showLiveToast("直播已结束，无法发送消息", VTips.Warning)
            }
        }

        //监听输入框
        binding.etMsg.setOnEditorActionListener { v, actionId, event ->
            VLog("actionId $actionId")
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val text = binding.etMsg.text.toString()
                // Only a zero-length message is blocked here; any other text is sent with the
                // current danmu setting.
                if (TextUtils.isEmpty(text)) {
                    VToast("不能发送空白消息")
                } else {
                    sendMsg(text, isDanmaOn)
                }
            }
            // Returns true for every editor action, not only send, so the keyboard never falls
            // back to its default handling.
            true
        }

        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                VLog("count $count")
                // Null text counts as length 0. The send button and the like button swap places,
                // so only one shows at a time.
                val hasContent = (s?.length
                    ?: 0) > 0
                binding.tvSend.beVisibleIf(hasContent)
                binding.lLike.beGoneIf(hasContent)
            }
        })

        binding.lLike.onClick {
            binding.heartLayout.addFavor()
            // The heart animation plays on every tap, but the counters only grow when the
            // frequency control allows it, so fast tapping cannot inflate the like count.
            if (mLikeFrequencyControl.canTrigger()) {
                mLikeRealClickCount++
                mLikeCount++
                binding.tvLikeCount.text = mLikeCount.toString()
            }
        }
        
        binding.ivDanmaOperation.setOnClickListener {
            isDanmaOn = !isDanmaOn
            changeDanmuUIStyle()
        }
        binding.tvLiveStatus.onClick {
            //回放
            if (currentLiveStatus is Live.Status.Replay) {
                // Replay stays unavailable until the player model has a URL.
                if (getSpModel().url.isNullOrEmpty()) {
                    showLiveToast("直播回放生成中")
                } else {
                    // The start time is recorded before replay danmu are loaded and playback
                    // begins.
                    mReplayStartTime = System.currentTimeMillis()
                    getReplayDanmuData { danmuList ->
                        runOnUiThread {
                            // runOnUiThread moves the danmu list onto the main thread before it
                            // touches the view.
                            binding.mNchatLayout.sendMoreDanmu(danmuList)
                        }
                    }
                    hidePreviewLayout()
                    hideLinkLayout()
                    playReplayVideo()
                }
            }
        }

    }

    private fun initLayout() {
        initPlayerLayout()
        initPopup()
        setDiscussLayout()
        initRecyclerView()
    }
    
    /**
     * 隐藏互动回放画面
     */
    private fun hideLinkLayout() {
        binding.scrollView.beGone()
    }

    /**
     * 显示右侧弹幕
     */
    private fun showRightDanmuList() {
        binding.llSysOperation.beVisible()
    }

    /**
     * 隐藏直播间提示
     */
    private fun hidePreviewLayout() {
        binding.cPreviewLayout.beGone()
    }
    
}
