package com.alvevex.exam.ui.live.member

import android.os.Build
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.tencent.liteav.basic.UserModel
import com.tencent.liteav.basic.UserModelManager
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerMode
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.tencent.liteav.liveroom.ui.widget.danmaku.TCDanmuMgr
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoViewMgr
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.TrainToLiveUpBean
import com.alvevex.exam.bean.VLiveRoomDetail
import com.alvevex.exam.bean.VLiveShareData
import com.alvevex.exam.bean.VReplayStudyReq
import com.alvevex.exam.databinding.VActivityLiveRoomBinding
import com.alvevex.exam.ext.Exam
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.showLiveToast
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup
import com.alvevex.exam.ui.view.VLiveBottomPopup
import com.alvevex.exam.ui.view.VLiveSharePopup
import com.alvevex.exam.util.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveRoomActivity : BaseActivity<VActivityLiveRoomBinding>(),
    V.IRefresh,
    VLiveBottomPopup.OnOperationListener, VLiveBottomMsgPopup.OnOperationListener,
    SuperPlayerView.OnSuperPlayerViewCallback, VLiveTopLayout.OnOperationListener,
    FullScreenPlayer.OnOperationListener,
    SuperPlayerView.OnSeekListener, SuperPlayerView.OnPlayListener {

    private var LIVE_THUMB: String = ""

    private val mHandler: Handler = Handler()
    private var mIsBeingLinkMic = false
    private var isEnterRoom = false
    internal lateinit var mLiveRoom: TRTCLiveRoom
    private var mAnchorNickname: String = ""
    internal var mAnchorId: String = ""
    private lateinit var mCoverUrl: String

    /**
     * view管理器
     */
    internal var mVideoViewMgr: TCVideoViewMgr? = null
    internal lateinit var mDanmuMgr: TCDanmuMgr
    private var isDanmaOn = false
    internal var vPlayer: SuperPlayerView? = null

    private var mGetAudienceRunnable: Runnable? = null
    private var previewTimeTask: Job? = null

    private var currentLiveStatus: Live.Status? = null
    internal var mCurrentSpeed: Float = 1.0f

    private var recordId: String = ""
    private var currentDuring: Long = 0
    private var from: Int = 0
    private var trainToLiveBean: TrainToLiveUpBean? = null
    private var startTime = 0L
    private var playDuration: Long = 0
    private var isPlayingReplay: Boolean = false
    private var mRoomId: String = ""
    private var vLiveRoomDetail: VLiveRoomDetail? = null

    override fun onLikeClick() {
        toCollectIt()
    }

    override fun onShareClick() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(
                VLiveSharePopup(this).setShareValues(
                    VLiveShareData(
                        vLiveRoomDetail?.onlineName ?: "",
                        vLiveRoomDetail?.introduction ?: "",
                        vLiveRoomDetail?.startTime ?: "",
                        LIVE_THUMB,
                        LIVE_THUMB,
                        vLiveRoomDetail?.teacherName ?: "",
                        vLiveRoomDetail?.teacherHead ?: ""
                    )
                )
            )
            .show()
    }


    private fun updatePlayerUI(
        title: String? = null,
        collected: Boolean? = null
    ) {
        // A null argument leaves that part unchanged. Each value goes to the window, fullscreen
        // and page top layouts.
        title?.let {
            vPlayer?.windowTopLayout?.setTitle(it)
            vPlayer?.fullTopLayout?.setTitle(it)
            binding.vLiveTopLayout.setTitle(it)
        }
        collected?.let {
            vPlayer?.windowTopLayout?.setCollected(it)
            vPlayer?.fullTopLayout?.setCollected(it)
            binding.vLiveTopLayout.setCollected(it)
        }
    }

    override fun onBackPressed() {
        // A study record for the replay is posted only when leaving a replay that actually started
        // playing and the screen was opened with from == 1. It is marked complete (1) only when
        // currentDuring equals playDuration exactly.
        if (currentLiveStatus is Live.Status.Replay && isPlayingReplay && from == 1) {
            VEvent.postEvent(
                3020, VReplayStudyReq(
                    LIVE_ID,
                    TimeUtils.getdetailTime2(startTime),
                    TimeUtils.getdetailTime2(System.currentTimeMillis()),
                    currentDuring, if (currentDuring == playDuration) 1 else 0,
                    trainToLiveBean!!.chapterId, trainToLiveBean!!.mediaInfoId, Exam.tenantId(),
                    recordId
                )
            )
        }
        syncLikeCount()
        // Back from fullscreen only returns to the window player and keeps the activity. From the
        // window player it finishes directly. The like count is synced before either path.
        when (vPlayer?.playerMode) {
            PlayerMode.WINDOW -> {
                finish()
            }
            PlayerMode.FULLSCREEN -> {
                vPlayer?.switchPlayMode(PlayerMode.WINDOW)
            }
            else -> {
                super.onBackPressed()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        vPlayer?.run {
            when (playerState) {
                PlayerState.PLAYING -> {
                    // The player's own resume runs only when from == 0. A floating player is
                    // pulled back into the window whenever the activity returns.
                    if (from == 0) onResume()
                    if (playerMode == PlayerMode.FLOAT) switchPlayMode(PlayerMode.WINDOW)

                }
                PlayerState.PAUSE -> {
                    if (from == 0) onResume()
                    if (playerMode == PlayerMode.FLOAT) switchPlayMode(PlayerMode.WINDOW)
                }
                else -> {
                }
            }
        }
        // Fullscreen hides the status and navigation bars again, since they may have been restored
        // while paused.
        if (vPlayer?.playerMode == PlayerMode.FULLSCREEN) {
            val decorView = window.decorView ?: return
            if (Build.VERSION.SDK_INT < 19) {
                decorView.systemUiVisibility = View.GONE
            } else if (Build.VERSION.SDK_INT >= 19) {
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mDanmuMgr.pause()
        // A floating player is not paused, so it keeps playing while the activity is in the
        // background.
        if (vPlayer?.playerMode != PlayerMode.FLOAT) vPlayer?.onPause()
    }

    override fun onDestroy() {
        // Event 3015 is posted only when leaving a room that was live.
        if (currentLiveStatus is Live.Status.Online) VEvent.postEvent(3015, LIVE_ID)
        previewTimeTask?.cancel()
        vPlayer?.release()
        // resetPlayer is skipped for a floating player.
        if (vPlayer?.playerMode != PlayerMode.FLOAT) vPlayer?.resetPlayer()
        UserModelManager.getInstance().userModel.userType = UserModel.UserType.NONE
        mLiveRoom.showVideoDebugLog(false)
        // The pending audience runnable is removed so it cannot run after destroy.
        mGetAudienceRunnable?.let { mHandler.removeCallbacks(it) }
        mDanmuMgr.destroy()
        exitRoom()
        mVideoViewMgr?.recycleVideoView()
        stopLinkMic()
        super.onDestroy()
    }


    override fun onFullScreenSendMsg(msg: String?) {
        sendMsg(msg ?: "", isDanmaOn)

    }

    override fun onFullScreenSpeedChange(speedLevel: Float?) {
        // A null speed falls back to normal speed, 1.0.
        mCurrentSpeed = speedLevel ?: 1.0f
        vPlayer?.changeSpeed(mCurrentSpeed)
    }

    override fun onStartFullScreenPlay() {
        // The link-mic layout is hidden only while fullscreen and only during link mic. Leaving
        // fullscreen shows it again.
        if (mIsBeingLinkMic) binding.lLinkLayout.beGone()
    }

    override fun onStopFullScreenPlay() {
        if (mIsBeingLinkMic) binding.lLinkLayout.beVisible()
    }


    private fun enterRoomSettings() {
        mLiveRoom.getRoomInfos(listOf(LIVE_ID)) { code, message, roomInfos ->
            VLog("房间详细信息getRoomInfos() $code $message $roomInfos")
            // Only the first returned room is used. An error code or an empty list keeps the
            // preview layer and shows the not-started toast instead of entering.
            if (code == 0 && !roomInfos.isNullOrEmpty()) {
                val roomInfo = roomInfos[0]
                mAnchorId = roomInfo.ownerId ?: ""
                mAnchorNickname = roomInfo.ownerName ?: "默认名称"
                mCoverUrl = roomInfo.coverUrl ?: ""
                VLog("RoomId:$mRoomId anchorId:$mAnchorId nickname:$mAnchorNickname")
                enterRoom()
            } else {
                binding.cPreviewLayout.beVisible()
                showLiveToast("主播暂未开播")
            }
        }
    }

    private fun enterRoom() {
        // Guards against entering twice. The flag is set only after a successful enter, so a
        // failed attempt can be retried.
        if (isEnterRoom) {
            return
        }
        mLiveRoom.enterRoom(mRoomId, LIVE_ID) { code, msg ->
            VLog("观众进入房间enterRoom() $mRoomId $code $msg")
            if (code == 0) {
                showLiveToast(getString(R.string.trtcliveroom_tips_enter_room_success))
                isEnterRoom = true

                // The learning start time is stored when the room is entered, not when playback
                // starts.
                storage.putString("learnStartTime", TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))

                // The startPlay result code decides the live status. Zero and any unlisted code
                // count as Online, -102024 as Preview and -102023 as Replay.
                mLiveRoom.startPlay(mAnchorId, vPlayer?.getTXCloudVideoView()) { code2, msg2 ->
                    currentLiveStatus = when (code2) {
                        0 -> {
                            vPlayer?.hideWaitingProgress()
                            binding.cPreviewLayout.background = null
                            // The preview layer is dropped one second after the stream starts.
                            // lifecycleScope cancels this if the activity is destroyed first.
                            lifecycleScope.launch {
                                delay(1000)
                                binding.cPreviewLayout.beGone()
                            }
                            Live.Status.Online
                        }
                        // 主播未开播
                        -102024 -> {
                            binding.cPreviewLayout.beVisible()
                            vPlayer?.showWaitingProgress()
                            Live.Status.Preview
                        }
                        // 回放
                        -102023 -> {
                            binding.cPreviewLayout.beGone()
                            vPlayer?.hideWaitingProgress()
                            showLiveToast(msg2, VTips.Error)
                            // For a replay the room is left before mShareUrl is played in the same
                            // player view.
                            exitRoom()
                            isPlayingReplay = true
                            startTime = System.currentTimeMillis()
                            mShareUrl.let { vPlayer?.play(it, 2) }
                            Live.Status.Replay
                        }
                        else -> {
                            Live.Status.Online
                        }
                    }
                    // The title comes from the status tips. The collected state is true only when
                    // switchStatus is 1.
                    updatePlayerUI(
                        currentLiveStatus?.getLiveTips(
                            this,
                            startTime = vLiveRoomDetail?.startTime ?: "",
                            finishSpeed = {
                                exitRoom()
                                if (vPlayer?.playerMode == PlayerMode.FULLSCREEN) vPlayer?.switchPlayMode(
                                    PlayerMode.WINDOW
                                )
                            }
                        ),
                        vLiveRoomDetail?.switchStatus == 1
                    )

                }
                getLiveSettings()
                getAudienceList()
            } else {
                // -100013 gets its own service-unavailable message. Every failure code leaves the
                // room and closes the screen.
                if (code == -100013) {
                    showLiveToast(
                        getString(R.string.trtcliveroom_tips_service_unavailable, code),
                        VTips.Error
                    )
                } else {
                    showLiveToast(
                        getString(R.string.trtcliveroom_tips_enter_room_fail, code),
                        VTips.Error
                    )
                }
                exitRoom()
                finish()
            }
        }
    }



}
