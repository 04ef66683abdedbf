/*
 * Runs a live room screen that a subclass builds on: initView reads the stored user, picks the
 * display name, takes the shared TRTCLiveRoom, and wires the heart layout, the chat list, the
 * player and a one-second timer. A subclass sets the room ids and calls createRoom, which asks for
 * camera and microphone permission, creates the room, reports its id to LiveRoomManager and starts
 * the timer that feeds onBroadcasterTimeUpdate. Room callbacks for audience entry, exit, text and
 * custom messages update the counters and append chat rows through notifyMsg on the UI thread.
 * Leaving goes from the back key to a confirm dialog, then to exitRoom and finish; onDestroy also
 * stops the timer, releases the player and exits the room if it is still entered. initView must
 * run before createRoom, because the room, adapter and timer it uses are set there.
 */
package com.alvevex.exam.ui.live.teacher

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.permissionx.guolindev.PermissionX
import com.tencent.liteav.basic.UserModel
import com.tencent.liteav.basic.UserModelManager
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.liveroom.model.LiveRoomManager
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate
import com.tencent.liteav.liveroom.ui.anchor.ExitConfirmDialogFragment
import com.tencent.liteav.liveroom.ui.anchor.FinishDetailDialogFragment
import com.tencent.liteav.liveroom.ui.common.msg.TCChatEntity
import com.tencent.liteav.liveroom.ui.common.utils.TCUtils
import com.tencent.liteav.liveroom.ui.widget.danmaku.TCDanmuMgr
import com.tencent.liteav.liveroom.ui.widget.like.TCHeartLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.login.UserBean
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ui.live.adapter.VDanmuAdapter
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.showLiveToast
import com.alvevex.exam.ui.live.ext.toVDanmu
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * 直播房间基类
 */
abstract class VLiveRoomBaseActivity<T : ViewBinding> : BaseActivity<T>(),
    TRTCLiveRoomDelegate, SuperPlayerView.OnSuperPlayerViewCallback{

    /**
     * LiveRoom
     */
    protected var mLiveRoom: TRTCLiveRoom? = null

    /**
     * 是否进入房间
     */
    protected var mIsEnterRoom = false

    /**
     * 是否正在创建房间
     */
    protected var mIsCreatingRoom = false

    /**
     * 总时间
     */
    protected val LIVE_TOTAL_TIME = "live_total_time"

    /**
     * 主播点赞数
     */
    protected val ANCHOR_HEART_COUNT = "anchor_heart_count"

    /**
     * 观众数
     */
    protected val TOTAL_AUDIENCE_COUNT = "total_audience_count"

    /**
     * Filled in initView from the stored user; mSelfUserId also stands in for the name when the
     * chosen name is empty.
     */
    protected var mSelfUserId = ""
    protected var mSelfName = ""
    protected var mSelfNikeName = ""
    protected var mSelfAvatar: String = ""
    /**
     * Taken from the shared user model's avatar; enterRoom uses mSelfAvatar, not this field, as
     * the room cover.
     */
    protected var mCoverPicUrl: String = ""
    protected var mRoomName = ""

    /**
     * Both ids are empty until a subclass sets them, and they must be set before createRoom, since
     * enterRoom, onTRTCRoomCreateSuccess and exitRoom all pass them on.
     */
    protected var mRoomId = ""
    protected var mIMRoomId = ""
    /**
     * 直播计时
     */
    protected var mSecond = 0L
    /**
     * Created in initView; startTimer schedules this one task, so the timer can run once per
     * activity instance.
     */
    private var mBroadcastTimer: Timer? = null
    private var mBroadcastTimerTask: BroadcastTimerTask? = null

    /**
     * 播放器
     */
    var vPlayer : SuperPlayerView? = null
    /**
     * Assigned in initView, so handlePraiseMsg before initView would throw an
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLayoutHeart: TCHeartLayout

    /**
     * 直播间爱心数量
     */
    protected var mHeartCount = 0L

    /**
     * 直播间总人数
     */
    protected var mTotalMemberCount = 0L

    /**
     * 直播间在线人数
     */
    protected var mCurrentMemberCount = 0L


    private lateinit var vDanmakuRV: RecyclerView
    private lateinit var vDanmuAdapter: VDanmuAdapter

    protected var mDanmuMgr: TCDanmuMgr? = null


    /**
     * Kept in step with onResume and onPause so subclasses can tell whether the screen is in the
     * foreground.
     */
    protected var mIsPaused = false

    private val TAG = "VLiveRoomBaseActivity"
    private val mGson = Gson()

    /**
     * Error code from LiveRoomManager.createRoom that onTRTCRoomCreateSuccess treats as a success
     * rather than a failure.
     */
    val ERROR_ROOM_ID_EXIT = -1301

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The stored user is JSON parsed into UserBean below; the identical flag chooses the real
        // name over the nickname for display.
        val userInfo = getStorage().getString("user_info","")
        val identical = getStorage().getBoolean("identical", false)

        val userBean = mGson.fromJson<UserBean>(userInfo, UserBean::class.java)

        val model = UserModelManager.getInstance().userModel
        // Marks the shared user model as a room user before the room instance is taken.
        model.userType = UserModel.UserType.ROOM

        /**
         * 根据身份决定显示的名称
         * */
        mSelfUserId = userBean.id ?: ""
        mSelfName = if (identical) userBean.name else userBean.nickName
        mSelfNikeName = userBean.nickName ?: ""
        mSelfAvatar = userBean.icon ?: ""
        mCoverPicUrl = model.userAvatar
        VLog("userModel $model $mSelfUserId $mSelfName $mSelfAvatar")
        mIsEnterRoom = false
        // For example, with identical set and an empty real name, the user id is what other
        // members see.
        if (TextUtils.isEmpty(mSelfName)) {
            mSelfName = mSelfUserId;
        }
        mLiveRoom = TRTCLiveRoom.sharedInstance(this)

        mLayoutHeart = findViewById(R.id.heartLayout)

        vDanmakuRV = findViewById(R.id.vDanmakuRV)
        vDanmuAdapter = VDanmuAdapter()
        vDanmakuRV.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = vDanmuAdapter
        }

        // A daemon timer, so its thread does not keep the process alive.
        mBroadcastTimer = Timer(true)
        mBroadcastTimerTask = BroadcastTimerTask()
        vPlayer = findViewById(R.id.txPlayer)
        vPlayer?.setPlayerViewCallback(this)
        mDanmuMgr = TCDanmuMgr(this)
        // The danmaku manager draws on the player's own danmaku view and is paused, resumed and
        // destroyed with the activity lifecycle.
        mDanmuMgr!!.setDanmakuView(vPlayer?.danmakuView)

    }

    override fun initData() {
    }

    override fun initListener() {
    }

    /**
     * The flag is cleared in the createRoom callback after either success or failure.
     */
    protected fun createRoom() {
        mIsCreatingRoom = true
        enterRoom()
    }

    /**
     * 返回键事件
     */
    override fun onBackPressed() {

        // Window mode leaves the room, full screen only drops back to window mode, and any other
        // mode, including a null player, leaves and falls back to the default back action when no
        // room was entered.
        when (vPlayer?.playerMode) {
            SuperPlayerDef.PlayerMode.WINDOW -> {
                leaveRoom()
            }
            SuperPlayerDef.PlayerMode.FULLSCREEN -> {
                vPlayer?.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            }
            else -> {
                leaveRoom()
                if (!mIsEnterRoom) {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * In a room, the user must confirm in a dialog first; otherwise finishRoom runs at once, which
     * by default just finishes.
     */
    private fun leaveRoom() {
        if (mIsEnterRoom) {
            val tips = getString(R.string.trtcliveroom_warning_anchor_exit_room)
            showExitInfoDialog(tips)
        } else {
            finishRoom()
        }
    }

    override fun onStartFullScreenPlay() {
    }

    override fun onClickFloatCloseBtn() {
    }

    override fun onClickSmallReturnBtn() {
    }

    override fun onStopFullScreenPlay() {
    }

    override fun onStartFloatWindowPlay() {
    }

    override fun onResume() {
        super.onResume()
        mDanmuMgr?.resume()
        mIsPaused = false
        if (vPlayer?.playerState == SuperPlayerDef.PlayerState.PLAYING
            || vPlayer?.playerState == SuperPlayerDef.PlayerState.PAUSE
        ) {
            vPlayer?.onResume()

            // Returning to the screen brings a floating player back into its window.
            if (vPlayer?.playerMode === SuperPlayerDef.PlayerMode.FLOAT) {
                vPlayer?.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            }
        }

        // Hides the navigation and status bars again for a full-screen player; only API 19 and up
        // also get the sticky immersive flag.
        if (vPlayer?.playerMode === SuperPlayerDef.PlayerMode.FULLSCREEN) {
            val decorView = window.decorView ?: return
            if (Build.VERSION.SDK_INT < 19) {
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
            } else if (Build.VERSION.SDK_INT >= 19) {
                val uiOptions: Int = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                decorView.systemUiVisibility = uiOptions
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mDanmuMgr?.pause()
        mIsPaused = true
        // A floating player keeps playing while the activity is paused.
        if (vPlayer?.playerMode !== SuperPlayerDef.PlayerMode.FLOAT) {
            vPlayer?.onPause()
        }
    }

    /**
     * The timer stops first so no more ticks post to the UI; then the room is exited only if it
     * was entered.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
        mDanmuMgr?.destroy()
        vPlayer?.release()
        // resetPlayer is skipped for a floating player.
        if (vPlayer?.playerMode !== SuperPlayerDef.PlayerMode.FLOAT) {
            vPlayer?.resetPlayer()
        }
        finishRoom()
        if (mIsEnterRoom) {
            exitRoom()
        }
    }

    protected abstract fun onCreateRoomSuccess()

    /**
     * The delegate is set before the room is created so that room callbacks reach this activity;
     * without both permissions no room is created and only an error toast appears.
     */
    protected open fun enterRoom() {
        mLiveRoom?.setDelegate(this)

        val roomInfo = TRTCLiveRoomDef.TRTCCreateRoomParam().apply {
            roomName = mRoomName
            coverUrl = mSelfAvatar
        }
        VLog("enterRoom $mRoomName $mRoomId")
        PermissionX.init(this@VLiveRoomBaseActivity)
            .permissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "直播需要申请开启您的摄像头以及麦克风权限",
                    "允许",
                    "拒绝"
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Code 0 marks the room entered, runs the subclass hook, reports the room id
                    // to the backend and starts the clock, in that order.
                    mLiveRoom?.createRoom(
                        mRoomId,
                        mIMRoomId,
                        roomInfo
                    ) { code, message ->
                        if (code == 0) {
                            mIsEnterRoom = true
                            onCreateRoomSuccess()
                            onTRTCRoomCreateSuccess()
                            startTimer()
                        } else {
                            VLog("createRoom failed $code $message")
                            // Code -100013 shows the service-unavailable tip; any other failure
                            // shows the create error with its message and code appended, and both
                            // offer the quit dialog.
                            if (code == -100013) {
                                var tips = getString(
                                    R.string.trtcliveroom_tips_service_unavailable,
                                    code
                                )
                                showErrorAndQuit(tips)
                            } else {
                                var tips = getString(R.string.trtcliveroom_error_create_live_room, message) + "错误码：" + code
                                showErrorAndQuit(tips)
                            }
                        }
                        mIsCreatingRoom = false
                    }
                } else {
                    Log.e("---->", "onDenied  ${deniedList}")
                    showLiveToast(
                        getString(R.string.trtcliveroom_tips_start_camera_audio),
                        VTips.Error
                    )

                }
            }

    }


    /**
     * 创建房间成功后，上报房间id
     */
    private fun onTRTCRoomCreateSuccess(){
        // Errors other than ERROR_ROOM_ID_EXIT show a toast and finish the activity;
        // ERROR_ROOM_ID_EXIT is routed to onSuccess, which does nothing.
        LiveRoomManager.getInstance().createRoom(mRoomId,object : LiveRoomManager.ActionCallback{
            override fun onError(errorCode: Int, message: String) {

                if (errorCode == ERROR_ROOM_ID_EXIT) {
                    this.onSuccess()
                } else {
                    ToastUtils.showLong("create room failed[$errorCode]:$message")
                    finish()
                }
            }

            override fun onSuccess() {
            }
        })
    }

    /**
     * Default leave action when no room was entered; open so subclasses can add cleanup.
     */
    protected open fun finishRoom() {
        finish()
    }

    /**
     * The backend room and the room instance are destroyed by separate calls whose results are
     * only logged, and the local state is reset at once without waiting for either callback.
     */
    protected open fun exitRoom() {
        //后台销毁房间
        LiveRoomManager.getInstance().destroyRoom(mRoomId,object : LiveRoomManager.ActionCallback{
            override fun onSuccess() {
                Log.e(TAG,"onSuccess: 后台销毁房间成功")
            }

            override fun onError(code: Int, message: String) {
                Log.e(TAG,"onFailed: 后台销毁房间失败[$code")
            }

        })

        mLiveRoom?.destroyRoom(object : TRTCLiveRoomCallback.ActionCallback {
            override fun onCallback(code: Int, msg: String) {
                if (code == 0) {
                    Log.e(TAG,"IM销毁房间成功")
                } else {
                    Log.e(TAG,"IM销毁房间失败:$msg")
                }

            }
        })
        mIsEnterRoom = false;
        mLiveRoom?.setDelegate(null);
    }


    override fun onError(code: Int, message: String) {
    }

    override fun onWarning(code: Int, message: String) {
    }

    override fun onDebugLog(message: String) {

    }

    /**
     * Plain text messages become chat rows of type 0, with the sender name taken as the first item
     * of Live.getDanmuInfo on the user name.
     */
    protected open fun handleTextMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo, text: String){
        notifyMsg(TCChatEntity().apply {
            senderName = Live.getDanmuInfo(userInfo.userName)[0]
            content = text
            avatar = userInfo.userAvatar
            type = 0
        })
    }
    /**
     * The total count only grows and feeds the finish dialog, while the current count tracks who
     * is still present.
     */
    protected open fun handleMemberJoinMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo){
        mTotalMemberCount++
        mCurrentMemberCount++
        notifyMsg(TCChatEntity().apply {
            senderName = Live.getDanmuInfo(userInfo.userName)[0]
            content = getString(R.string.v_label_live_enter_room)
            avatar = userInfo.userAvatar
            type = 1
        })
    }
    protected open fun handleMemberQuitMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo){
        // Keeps the current count from going below zero when more exits than entries arrive.
        if (mCurrentMemberCount > 0) {
            mCurrentMemberCount--
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数")
        }
        notifyMsg(TCChatEntity().apply {
            senderName = Live.getDanmuInfo(userInfo.userName)[0]
            content = getString(R.string.v_label_live_leave_room)
            avatar = userInfo.userAvatar
            type = 2
        })
    }

    protected open fun handleMemberStopLink(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        notifyMsg(TCChatEntity().apply {
            senderName = Live.getDanmuInfo(userInfo.userName)[0]
            content = getString(R.string.v_label_live_link_stop)
            avatar = userInfo.userAvatar
            type = 7
        })
    }
    /**
     * Each praise plays one heart animation, adds one to the heart total and posts a row of type
     * 3.
     */
    protected open fun handlePraiseMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        mLayoutHeart.addFavor()
        mHeartCount++
        notifyMsg(TCChatEntity().apply {
            senderName = Live.getDanmuInfo(userInfo.userName)[0]
            content = getString(R.string.v_label_live_like_it)
            avatar = userInfo.userAvatar
            type = 3
        })
    }

    /**
     * Danmaku uses the same row type 0 as plain text, so both look alike in the chat list.
     */
    protected open fun handleDanmuMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo, text: String) {
        notifyMsg(TCChatEntity().apply {
            senderName = Live.getDanmuInfo(userInfo.userName)[0]
            content = text
            avatar = userInfo.userAvatar
            type = 0
        })
    }

    override fun onRoomDestroy(roomId: String) {

    }

    override fun onKickoutJoinAnchor() {

    }

    override fun onRequestRoomPK(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo, timeout: Int) {

    }

    override fun onAnchorRequestRoomPKTimeout(userId: String) {

    }

    override fun onQuitRoomPK() {

    }

    override fun onRoomInfoChange(roomInfo: TRTCLiveRoomDef.TRTCLiveRoomInfo) {
        Log.d(TAG, "onRoomInfoChange: $roomInfo")
    }

    override fun onAnchorEnter(userId: String) {

    }

    override fun onAnchorExit(userId: String) {

    }

    override fun onRequestJoinAnchor(
        userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo,
        reason: String,
        timeOut: Int,
    ) {

    }


    override fun onAudienceEnter(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        VLog("onAudienceEnter: $userInfo")
        handleMemberJoinMsg(userInfo)
    }

    override fun onAudienceExit(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        VLog("onAudienceExit: $userInfo")
        handleMemberQuitMsg(userInfo)
    }

    override fun onAudienceRequestJoinAnchorTimeout(userId: String) {

    }

    /**
     * Besides the chat row, posts a danmaku event code with an empty payload for other listeners.
     */
    override fun onRecvRoomTextMsg(
        message: String,
        userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo,
    ) {
        handleTextMsg(userInfo, message)
        VEvent.postEvent(VEvent.CODE_LIVE_DANMU_MSG, "")
        VLog("onRecvRoomTextMsg: $message $userInfo")
    }

    override fun onRecvRoomCustomMsg(
        cmd: String,
        message: String,
        userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo,
    ) {

        VLog("onRecvRoomCustomMsg: $cmd $message $userInfo")
        // The command string is parsed as an integer, and toInt throws NumberFormatException if it
        // is not one; 5 is danmaku, 4 praise, 7 end of a link, and others are only logged.
        when (cmd.toInt()) {
            5 -> {
                handleDanmuMsg(userInfo, message)
            }
            4 -> {
                handlePraiseMsg(userInfo)
            }
            7 -> {
                handleMemberStopLink(userInfo)
            }
            else ->{
                VLog("onRecvRoomCustomMsg: $cmd $message $userInfo")
            }
        }
    }


    /**
     * Runs on the UI thread because room callbacks and timer work may come from other threads.
     * Past 1000 rows the oldest are removed down to 900; for example, at 1001 rows, 101 are
     * removed, then the new row makes 901. The list scrolls to the newest row only once it holds
     * more than three.
     */
    protected fun notifyMsg(entity: TCChatEntity) {
        runOnUiThread {
            // 消息过多时裁剪到 900 条
            if (vDanmuAdapter.data.size > 1000) {
                while (vDanmuAdapter.data.size > 900) {
                    vDanmuAdapter.removeAt(0)
                }
            }
            vDanmuAdapter.addData(entity.toVDanmu())
            if (vDanmuAdapter.data.size > 3) {
                vDanmakuRV.scrollToPosition(vDanmuAdapter.data.size - 1)
            }
        }
    }

    /**
     * 展示结果
     */
    protected open fun showPublishFinishDetailsDialog() {
        // Passes the elapsed time, heart count and total audience as strings under the key
        // constants, in a dialog that cannot be cancelled.
        val dfResult = FinishDetailDialogFragment()
        val arg = Bundle()
        arg.putString(LIVE_TOTAL_TIME, TCUtils.formattedTime(mSecond))
        arg.putString(ANCHOR_HEART_COUNT, String.format(Locale.CHINA, "%d", mHeartCount))
        arg.putString(TOTAL_AUDIENCE_COUNT, String.format(Locale.CHINA, "%d", mTotalMemberCount))
        dfResult.arguments = arg
        dfResult.isCancelable = false
        if (dfResult.isAdded) {
            dfResult.dismiss()
        } else {
            dfResult.show(fragmentManager, "")
        }
    }

    protected open fun onBroadcasterTimeUpdate(second: Long) {

    }

    /**
     * With isError set the room is exited at once, and the only button dismisses and finishes;
     * otherwise the room is exited only on confirm, and the negative button just closes the
     * dialog.
     */
    open fun showExitInfoDialog(msg: String, isError : Boolean = false) {
        val exitConfirmDialogFragment = ExitConfirmDialogFragment()
        exitConfirmDialogFragment.setCancelable(false)
        exitConfirmDialogFragment.setMessage(msg)
        if (exitConfirmDialogFragment.isAdded) {
            exitConfirmDialogFragment.dismiss()
            return
        }
        if (isError) {
            exitRoom()
            exitConfirmDialogFragment.setPositiveClickListener {
                exitConfirmDialogFragment.dismiss()
                finish()
            }
            exitConfirmDialogFragment.show(fragmentManager, "ExitConfirmDialogFragment")
            return
        }
        exitConfirmDialogFragment.setPositiveClickListener {
            exitConfirmDialogFragment.dismiss()
            exitRoom()
            finish()
        }
        exitConfirmDialogFragment.setNegativeClickListener {
            exitConfirmDialogFragment.dismiss()
        }
        exitConfirmDialogFragment.show(fragmentManager, "ExitConfirmDialogFragment")
    }


    /**
     * Confirming stops the timer, exits the room and finishes; cancelling leaves the screen as it
     * is.
     */
    protected fun showErrorAndQuit(content: String){
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asConfirm("提示", content,"确定","退出",
                OnConfirmListener { stopTimer()
                    exitRoom()
                    finish() }, OnCancelListener {  }, false)
            .show()
    }
    private fun startTimer() {
        // First tick after one second, then every second; scheduling this task again, or after
        // stopTimer, throws IllegalStateException, so this may run only once.
        mBroadcastTimer?.schedule(mBroadcastTimerTask, 1000, 1000);
    }

    private fun stopTimer() {
        // Cancelling both stops any further ticks; the timer cannot be scheduled again afterward.
        mBroadcastTimerTask?.cancel();
        mBroadcastTimer?.cancel();
    }

    inner class BroadcastTimerTask : TimerTask() {
        override fun run() {
            // Counts seconds on the timer thread since the room was created; after 90 ticks
            // mSecond is 90, which the finish dialog formats through TCUtils.formattedTime, and
            // the hook gets the value on the UI thread.
            mSecond++
            var totalTime = mSecond
            runOnUiThread { onBroadcasterTimeUpdate(mSecond) }
        }
    }
}
