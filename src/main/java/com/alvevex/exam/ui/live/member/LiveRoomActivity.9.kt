package com.alvevex.exam.ui.live.member

import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.tencent.liteav.demo.beauty.BeautyParams
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef.TRTCLiveUserInfo
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate
import com.tencent.liteav.liveroom.ui.common.msg.TCChatEntity
import com.tencent.liteav.liveroom.ui.widget.danmaku.TCDanmuMgr
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoViewMgr
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.VActivityLiveRoomBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.showLiveToast
import com.alvevex.exam.ui.live.ext.toVDanmu
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup
import com.alvevex.exam.ui.view.VLiveBottomPopup
import com.alvevex.exam.ui.view.VLiveConnectTipsPopup
import java.util.concurrent.ConcurrentMap

class LiveRoomActivity : BaseActivity<VActivityLiveRoomBinding>(), V.IRefresh, VLiveBottomPopup.OnOperationListener, VLiveBottomMsgPopup.OnOperationListener, SuperPlayerView.OnSuperPlayerViewCallback, VLiveTopLayout.OnOperationListener, FullScreenPlayer.OnOperationListener, SuperPlayerView.OnSeekListener, SuperPlayerView.OnPlayListener {

    protected var hasSigned: Boolean = false
    private val TAG: String
    lateinit var mLiveRoom: TRTCLiveRoom // TRTC 直播房间组件
    private var isEnterRoom = false
    private var mGetAudienceRunnable: Runnable? = null
    protected var mVideoViewMgr: TCVideoViewMgr? = null
    protected var isDanmaOn: Boolean = false
    protected lateinit var mDanmuMgr: TCDanmuMgr
    private val mHandler: Handler
    private var mIsBeingLinkMic = false
    private var isLinkFullscreen = false
    private var linkReqCount = 0
    private var mLikeCount = 0
    private var mCurrentAudienceCount // 观众数量
            : Long = 0
    private val mUserInfoMap // 观众列表 map
            : ConcurrentMap<String, TRTCLiveUserInfo>
    private var mLivePlayer: V2TXLivePlayerImpl? = null
    private var mStreamId: String? = null
    var mAnchorId: String? = null
    var mSelfUserId: String = ""
    var linkStatus: Live.LinkStatus = Live.LinkStatus.None

    private val mTRTCLiveRoomDelegate: TRTCLiveRoomDelegate

    private fun getAudienceList() {
        // The same runnable reposts itself every 2000 ms while the call returns a non-zero code,
        // and it stops after the first success.
        mGetAudienceRunnable = Runnable {
            mLiveRoom.getAudienceList(object : TRTCLiveRoomCallback.AudienceListCallback {
                override fun onCallback(code: Int, msg: String?, list: List<TRTCLiveUserInfo?>?) {
                    VLog("getAudienceList() $code $msg $list")
                    if (code == 0) {
                        for (userInfo in list!!) {
                            // putIfAbsent keeps any entry that a join message has already added.
                            mUserInfoMap.putIfAbsent(userInfo!!.userId, userInfo)
                        }
                        mCurrentAudienceCount += list.size.toLong()
                    } else {
                        if (mGetAudienceRunnable != null) {
                            mHandler.postDelayed(mGetAudienceRunnable!!, 2000)
                        }
                    }
                }
            })
        }
        mHandler.postDelayed(mGetAudienceRunnable!!, 2000)
    }

    private fun exitRoom() {
        if (mLivePlayer != null) {
            mLivePlayer!!.stopPlay()
        }
        // The flag makes a second call skip exitRoom on the room component. Playback is stopped
        // either way.
        if (isEnterRoom) {
            mLiveRoom.exitRoom(null)
            isEnterRoom = false
        }
    }

    /**
     * 开始连麦的逻辑
     */
    private fun startLinkMic() {
        PermissionUtils.permission("CAMERA", "MICROPHONE")
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        // Both camera and microphone must be granted. A partial grant does
                        // nothing.
                        if (permissionsGranted.size == 2) {
                            //只有两个权限都允许的时候才能继续
                            startLinkReq()
                        }
                    }

                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                        ToastUtils.showShort(R.string.trtcliveroom_tips_start_camera_audio)
                    }
                }).request()
    }

    private fun onStartLinkMic() {
        mLiveRoom.requestJoinAnchor(getString(R.string.trtcliveroom_request_link_mic_anchor, mSelfUserId), 86400,
                object : TRTCLiveRoomCallback.ActionCallback {
                    override fun onCallback(code: Int, msg: String?) {
                        VLog("发起连麦请求requestJoinAnchor() $code $msg")
                    }
                })
    }

    private fun joinPusher() {
        if (mVideoViewMgr == null) {
            return
        }
        val liveId = LIVE_ID
        mStreamId = Live.generateStreamId(liveId, mSelfUserId)
        val mBeautyParams = BeautyParams()
        mLiveRoom.beautyManager.setBeautyStyle(mBeautyParams.mBeautyStyle)
        mLiveRoom.beautyManager.setBeautyLevel(mBeautyParams.mBeautyLevel)
        mLiveRoom.beautyManager.setWhitenessLevel(mBeautyParams.mWhiteLevel)
        mLiveRoom.beautyManager.setRuddyLevel(mBeautyParams.mRuddyLevel)
        // Publishing starts only after the camera preview succeeds. A failed preview leaves the
        // link layout hidden and shows no toast.
        mLiveRoom.startCameraPreview(true, binding.vLinkLayout.TXVideo) { i: Int, s: String? ->
            if (i == 0) {
                mLiveRoom.startPublish(mStreamId) { i, s ->
                    if (i == 0) {
                        setLinkLayout(isLinkFullscreen)
                        binding.lLinkLayout.beVisible()
                        // This is set only after publishing succeeds, so stopLinkMic tears down
                        // preview and publish only for a link that really started.
                        mIsBeingLinkMic = true
                    } else {
                        // mIsBeingLinkMic is still false here, so this call only hides the link
                        // layout.
                        stopLinkMic()
                        showLiveToast(getString(R.string.trtcliveroom_fail_link_mic, s),
                                VTips.Error)
                    }
                }
            }
        }
    }

    fun stopLinkMic() {
        if (binding != null) {
            if (binding.lLinkLayout != null) {
                binding.lLinkLayout.beGone()
            }
        }
        // The flag is cleared first, so a repeated call only hides the layout and does nothing
        // else.
        if (mIsBeingLinkMic) {
            mIsBeingLinkMic = false
            mLiveRoom.stopCameraPreview()
            mLiveRoom.stopPublish(null)
            if (mVideoViewMgr != null && mVideoViewMgr != null) {
                mVideoViewMgr?.apply {
                    recycleVideoView(mSelfUserId)
                }
            }
            stopLinkReq()
        }
    }

    fun handleAudienceJoinMsg(userInfo: TRTCLiveUserInfo) {
        // A user already in the map, or the local user, is neither counted nor announced, so
        // repeated join messages change nothing.
        if (!mUserInfoMap.containsKey(userInfo.userId) && !TextUtils.equals(mSelfUserId, userInfo.userId)) {
            mUserInfoMap[userInfo.userId] = userInfo
            mCurrentAudienceCount++
            val entity = TCChatEntity()
            entity.senderName = userInfo.userName
            entity.content = getString(R.string.v_label_live_enter_room)
            entity.avatar = userInfo.userAvatar
            entity.type = 1
            notifyMsg(entity)
        }
    }

    fun handleAudienceQuitMsg(userInfo: TRTCLiveUserInfo) {
        // The count never goes below zero, but the user is still removed and the leave message is
        // still shown.
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount--
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数")
        }
        mUserInfoMap.remove(userInfo.userId)
        val entity = TCChatEntity()
        entity.senderName = userInfo.userName
        entity.content = getString(R.string.v_label_live_leave_room)
        entity.avatar = userInfo.userAvatar
        entity.type = 2
        notifyMsg(entity)
    }

    fun handlePraiseMsg(userInfo: TRTCLiveUserInfo) {
        VLog("收到点赞消息 " + userInfo.userName)
        mLikeCount++
        binding.heartLayout.addFavor()
        binding.tvLikeCount.text = mLikeCount.toString()
        val entity = TCChatEntity()
        entity.senderName = userInfo.userName
        entity.content = getString(R.string.v_label_live_like_it)
        entity.avatar = userInfo.userAvatar
        entity.type = 3
        notifyMsg(entity)
    }

    fun handleDanmuMsg(userInfo: TRTCLiveUserInfo, text: String?) {
        handleTextMsg(userInfo, text)
    }

    fun handleTextMsg(userInfo: TRTCLiveUserInfo, text: String?) {
        VLog("收到消息，$userInfo")
        val entity = TCChatEntity()
        entity.senderName = userInfo.userName
        entity.content = text
        entity.avatar = userInfo.userAvatar
        // Type codes used here are 0 for text, 1 for enter, 2 for leave and 3 for like.
        entity.type = 0
        notifyMsg(entity)
        // Every text goes to the chat list, but the danmaku overlay gets it only while isDanmaOn
        // is set.
        mDanmuMgr.apply {
            if (isDanmaOn) {
                addDanmu(userInfo.userAvatar, userInfo.userName, text)
            }
        }
    }

    private fun notifyMsg(entity: TCChatEntity) {
        // This is posted to mHandler so that the adapter and list are changed on that handler's
        // looper, whatever thread delivered the message.
        mHandler.post {
            // The chat list is trimmed only after it passes 1000 entries, and then the oldest are
            // dropped down to 900, so trimming runs about once per 100 messages instead of on
            // every add. For example, 1001 items become 900, and the new entry makes 901.
            if (vDanmuAdapter.data.size > 1000) {
                while (vDanmuAdapter.data.size > 900) {
                    vDanmuAdapter.removeAt(0)
                }
            }
            vDanmuAdapter.addData(entity.toVDanmu())
            // The list scrolls to the newest entry only once it holds more than 3 items.
            if (vDanmuAdapter.data.size > 3) {
                binding?.apply {
                    vDanmakuRV?.scrollToPosition(vDanmuAdapter.data.size - 1)
                }
            }
        }
    }

    protected fun showErrorAndQuit(content: String) {
        // No dialog is built for an activity that is already finishing.
        if (isFinishing) {
            return
        }
        val builder = XPopup.Builder(this)
        val confirmPopupView = ConfirmPopupView(this, 0)
        confirmPopupView.apply {
            setTitleContent("提示",
                    content,
                    null)
            setCancelText("确定")
            setConfirmText("退出")
            // The first listener leaves the room and closes the activity. The second only
            // dismisses the dialog.
            setListener(
                    {
                        exitRoom()
                        finish()
                    },
                    {
                    })
            confirmTextView.setTextColor(Color.parseColor("#FF6344"))
        }
        builder.isDestroyOnDismiss(true).asCustom(confirmPopupView).show()
    }

    override fun onConnectClick() {
        // Requests are refused once linkReqCount is above 3, before the link status is checked.
        if (linkReqCount > 3) {
            showLiveToast("连麦请求过多，请稍后再试", VTips.Error)
            return
        }
        // The tips popup opens only in the None status. Any other status gets a warning instead.
        if (linkStatus is Live.LinkStatus.None) {
            val builder: XPopup.Builder = XPopup.Builder(this)
            builder.isDestroyOnDismiss(true).hasShadowBg(true)
                    .asCustom(VLiveConnectTipsPopup(this) { startLinkMic() }).show()
        } else {
            showLiveToast(getString(R.string.v_live_link_busy), VTips.Warning)
        }
    }

    override fun onDiscussClick() {
        showDiscussLayout(true)
    }

    override fun onSignClick() {
        // Signing runs only while hasSigned is false.
        if(!hasSigned){
            signIt()
        }
    }
}
