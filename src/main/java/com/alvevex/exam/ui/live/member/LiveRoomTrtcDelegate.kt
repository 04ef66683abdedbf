/*
 * Turns live-room callbacks into changes on the hosting LiveRoomActivity, which holds all the
 * shared state: player views, anchor flags, the video view manager and the room object. Entry and
 * exit callbacks route each user id three ways: a screen-share id carrying SHARE_PRE, the anchor
 * itself, or another linked member. Audience, text and custom messages are passed to the
 * activity's handlers. Many callbacks are left empty, and failed playback is undone by calling
 * onAnchorExit with the same id.
 */
package com.alvevex.exam.ui.live.member

import android.view.View
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate
import com.alvevex.exam.R
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.showLiveToast

class LiveRoomTrtcDelegate(private val activity: LiveRoomActivity) : TRTCLiveRoomDelegate {
    /**
     * Errors, warnings and debug logs from the room are not acted on here.
     */
    override fun onError(code: Int, message: String) {
    }

    override fun onWarning(code: Int, message: String) {
    }

    override fun onDebugLog(message: String) {
    }

    override fun onRoomInfoChange(roomInfo: TRTCLiveRoomDef.TRTCLiveRoomInfo) {
        val oldLiveStatus = activity.mCurrentStatus
        // The room's latest status is saved on the activity so that other code reads the current
        // value.
        activity.mCurrentStatus = roomInfo.roomStatus
        val useCdn = activity.isUseCDNPlay

    }

    override fun onRoomDestroy(roomId: String) {
        activity.showErrorAndQuit(activity.getString(R.string.trtcliveroom_warning_room_disband))
    }

    override fun onAnchorEnter(userId: String) {
        VLog("主播进入房间 me: " + activity.mSelfUserId + "  进入房间人员id--> anchor userId: " + userId)
        // A share id is the anchor's id with SHARE_PRE added, so removing the prefix gives the
        // camera stream's owner. For example, SHARE_PRE + "a1" gives "a1".
        if (userId.startsWith(activity.SHARE_PRE)) {
            activity.binding.anchorShare.visibility = View.VISIBLE
            activity.isAnchorSharing = true
            val originUserId = userId.replace(activity.SHARE_PRE, "")
            // Both streams are stopped before the views are bound again, so neither keeps playing
            // into its old view.
            activity.mLiveRoom.stopPlay(originUserId, null)
            activity.mLiveRoom.stopPlay(userId, null)
            // The shared screen takes the main player. If it fails to start, onAnchorExit with the
            // share id restores the camera view.
            activity.mLiveRoom.startPlay(userId, activity.vPlayer?.txCloudVideoView) { code, msg ->
                VLog(" mLiveRoom.startPlay : $code, $msg")
                if (code != 0) {
                    onAnchorExit(userId)
                }
            }
            activity.mIsAnchorEnter = true
            // While sharing, the anchor's camera moves to the smaller anchorShare view.
            activity.mLiveRoom.startPlay(originUserId, activity.binding.anchorShare) { code, msg ->
                VLog(" mLiveRoom.startPlay : $code, $msg")
            }
        } else {
            if (userId.equals(activity.mAnchorId)) {
                // The share stream arrived first, so the main player is taken and the camera goes
                // to anchorShare.
                if (activity.isAnchorSharing) {
                    activity.binding.anchorShare.visibility = View.VISIBLE
                    activity.mIsAnchorEnter = true
                    activity.mLiveRoom.startPlay(userId, activity.binding.anchorShare) { code, msg ->
                        VLog("mLiveRoom.startPlay---->userId:$userId  ,code: $code ,msg:$msg")
                        if (code != 0) {
                            // For the anchor id, onAnchorExit only stops this stream.
                            onAnchorExit(userId)
                        }
                    }
                } else {
                    activity.mIsAnchorEnter = true
                    activity.mLiveRoom.startPlay(
                        userId, activity.vPlayer?.txCloudVideoView ?: null
                    ) { code, msg ->
                        VLog("mLiveRoom.startPlay---->userId:$userId  ,code: $code ,msg:$msg")
                        if (code != 0) {
                            onAnchorExit(userId)
                        }
                    }
                }
            } else {
                // Any id other than the anchor or a share is a linked member, so the strip of
                // member views is shown.
                activity.binding.scrollView.beVisible()
                if (userId == activity.mSelfUserId) //或者是自己，啥也不做
                    return
                // Without a view manager there is no view to play into, so the member's stream is
                // not started.
                if (activity.mVideoViewMgr == null) {
                    return
                }
                // Each member gets its own view from the manager, and its kick-out button stays
                // hidden for an audience viewer.
                val videoView = activity.mVideoViewMgr?.applyVideoView(userId)
                videoView?.showKickoutBtn(false)
                activity.mLiveRoom.startPlay(
                    userId, videoView?.playerVideo ?: null
                ) { code, msg -> VLog("其他观众连麦画面播放-->startPlay : $code, $msg") }
            }
        }
    }

    override fun onAnchorExit(userId: String) {
        VLog("主播退出房间anchor----> userId: $userId")
        if (userId.startsWith(activity.SHARE_PRE)) {
            // Ending a share undoes the entry steps: both streams stop, the share view is hidden,
            // and the camera returns to the main player.
            activity.isAnchorSharing = false
            val originUserId = userId.replace(activity.SHARE_PRE, "")
            activity.mLiveRoom.stopPlay(originUserId, null)
            activity.mLiveRoom.stopPlay(userId, null)
            activity.binding.anchorShare.visibility = View.GONE
            activity.mIsAnchorEnter = true
            activity.mLiveRoom.startPlay(originUserId, activity.vPlayer?.txCloudVideoView ?: null) { code, msg ->
                VLog(" mLiveRoom.startPlay : $code, $msg")
                if (code != 0) {
                    // The retry is passed the plain id, so it goes to the anchor or member branch
                    // instead of this one.
                    onAnchorExit(originUserId)
                }
            }
        } else if (userId.equals(activity.mAnchorId)) {
            activity.mLiveRoom.stopPlay(userId, null)
        } else {
            // The member's view has its kick-out button hidden and is then recycled, which frees
            // its slot. Playback stops after that.
            if (activity.mVideoViewMgr != null) {
                val videoView = activity.mVideoViewMgr?.applyVideoView(userId)
                videoView?.showKickoutBtn(false)
            }
            if (activity.mVideoViewMgr != null) {
                activity.mVideoViewMgr?.recycleVideoView(userId)
            }
            activity.mLiveRoom.stopPlay(userId, null)
        }
    }

    override fun onAnchorRequestRoomPKTimeout(userId: String) {
    }

    override fun onAudienceReady(userId: String) {
    }

    override fun onAudienceEnter(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        VLog("观众进入 userInfo: $userInfo")
        activity.handleAudienceJoinMsg(userInfo)
    }

    override fun onAudienceExit(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        VLog("观众退出 userInfo: $userInfo")
        activity.handleAudienceQuitMsg(userInfo)
    }

    override fun onAudienceRequestJoinAnchorTimeout(userId: String) {
    }

    override fun onRequestJoinAnchor(
        userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo,
        reason: String,
        timeout: Int
    ) {
    }

    override fun onKickoutJoinAnchor() {
        // The toast is shown before stopLinkMic tears down this viewer's own link.
        activity.showLiveToast(
            activity.resources.getString(R.string.trtcliveroom_warning_kick_out_by_anchor),
            VTips.Error,
            1
        )
        activity.stopLinkMic()
    }

    override fun onRequestRoomPK(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo, timeout: Int) {
    }

    override fun onQuitRoomPK() {
    }

    override fun onRecvRoomTextMsg(message: String, userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        activity.handleTextMsg(userInfo, message)
        // An empty event is posted after the text is handled so that listeners know a new message
        // has arrived.
        VEvent.postEvent(VEvent.CODE_LIVE_DANMU_MSG, "")
    }

    override fun onRecvRoomCustomMsg(
        cmd: String,
        message: String,
        userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo
    ) {
        // Integer.valueOf throws NumberFormatException when cmd is not a decimal integer. Codes
        // other than 4 and 5 are ignored.
        when (Integer.valueOf(cmd)) {
            5 -> {
                // Code 5 carries a danmu payload in message.
                activity.handleDanmuMsg(userInfo, message)
            }
            4 -> {
                //点赞
                activity.handlePraiseMsg(userInfo)
            }
        }
    }
}
