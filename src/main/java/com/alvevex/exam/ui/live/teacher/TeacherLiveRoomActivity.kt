/*
 * Runs the teacher's side of a live class. It loads the room detail and settings from the server,
 * shows a layout for the current status (countdown before the start, publishing while live, ended
 * or replay afterwards), and handles camera, microphone, chat, danmaku and link-mic requests.
 * Starting goes through startLive, then onCreateRoomSuccess and startPush. A successful publish
 * sends the server start request and posts an Online status event, which onEvent turns into the
 * live layout and a five-second poll of pending link requests. Many handlers and server requests
 * read currentLiveStatus, and exitRoom stops the poll and sends the stop requests before the base
 * class leaves the room.
 */
package com.alvevex.exam.ui.live.teacher

import android.Manifest
import android.app.AlertDialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.permissionx.guolindev.PermissionX
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.liteav.basic.UserModelManager
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.tencent.liteav.demo.superplayer.v.VPlayType
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef
import com.tencent.liteav.liveroom.ui.common.msg.TCChatEntity
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoView
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoViewMgr
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.bean.VLinkAudience
import com.alvevex.exam.bean.VLinkAudienceReq
import com.alvevex.exam.bean.VLiveRoomDetail
import com.alvevex.exam.bean.VLiveShareData
import com.alvevex.exam.bean.VTeacherLive
import com.alvevex.exam.databinding.VActivityTeacherLiveRoomBinding
import com.alvevex.exam.ext.Exam
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.VTimeUtil
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.ext.beVisibleIf
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.setDrawable
import com.alvevex.exam.ext.teacherLiveRoomTitles
import com.alvevex.exam.ext.vStorage
import com.alvevex.exam.ui.adapter.VFragmentAdapter
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.countDownCoroutines
import com.alvevex.exam.ui.live.ext.onTabSelectedListener
import com.alvevex.exam.ui.live.ext.showLiveToast
import com.alvevex.exam.ui.live.teacher.fragment.TeacherLiveAttachmentFragment
import com.alvevex.exam.ui.live.teacher.fragment.TeacherLiveInteractionFragment
import com.alvevex.exam.ui.live.teacher.fragment.TeacherLiveIntroductionFragment
import com.alvevex.exam.ui.live.teacher.fragment.TeacherLiveMembersFragment
import com.alvevex.exam.ui.view.VLiveBottomLinkPopup
import com.alvevex.exam.ui.view.VLiveLinkKickPopup
import com.alvevex.exam.ui.view.VLiveLinkManagerPopup
import com.alvevex.exam.ui.view.VLiveSettingsPopup
import com.alvevex.exam.ui.view.VLiveSharePopup
import com.alvevex.exam.ui.view.VLiveSpeedChangePopup
import com.alvevex.exam.ui.view.VLiveTipsPopup
import com.alvevex.exam.ui.view.VTeacherLiveBottomPopup
import com.alvevex.exam.util.glide.CircleGlideUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe

/**
 * The activity implements the listeners of the player top bars, the link manager popup, the bottom
 * menu popup and the full-screen player, and passes itself as that listener in initPlayer,
 * showLinkManager and showBottomView. Link state is kept in two maps: requests that arrive through
 * the room callbacks go into mLinkedUserInfoMap, while requests accepted from the polled server
 * list go into mLinkedAudienceMap.
 */
class TeacherLiveRoomActivity :
    VLiveRoomBaseActivity<VActivityTeacherLiveRoomBinding>(),
    VLiveTopLayout.OnOperationListener, VLiveLinkManagerPopup.OnOperationListener,
    VTeacherLiveBottomPopup.OnOperationListener,
    FullScreenPlayer.OnOperationListener {
    private val TAG = "TeacherLiveRoomActivity"
    private var pgAdapter: VFragmentAdapter? = null
    /**
     * The insertion order in setViewPageLayout fixes the page positions: 0 interaction, 1
     * attachment, 2 introduction, 3 members.
     */
    private var listFragment: ArrayList<Fragment> = ArrayList()
    private var membersFragment: TeacherLiveMembersFragment? = null
    /**
     * Kept so the media id from the room detail response can be passed to this page after the
     * pager is built.
     */
    private var attachmentFragmen: TeacherLiveAttachmentFragment? = null
    private lateinit var titles: List<String>
    /**
     * Built in initRoom over the six link-mic views; onAudienceReady, onAnchorExit and
     * removeLinkedAudience take views from it and return them by user id.
     */
    private var mVideoViewMgr: TCVideoViewMgr? = null

    /**
     * Read once from the launching intent. A missing extra becomes the empty string, which is then
     * passed as-is to the fragments and server requests.
     */
    private val liveId by lazy { intent?.extras?.getString("LIVE_ID") ?: "" }
    /**
     * Null when the extra is missing; initViewWithType then sets no room fields, and the share
     * popup falls back to empty strings.
     */
    private val liveDetail by lazy { intent.extras?.getSerializable("LIVE_DETAIL") as VTeacherLive? }
    /**
     * Replay model: appId is set in initRoom and url is set from playBackUrl in setPlayerData. An
     * empty url makes the replay button show a toast instead of playing.
     */
    private val spModel by lazy { SuperPlayerModel() }
    /**
     * Main-thread handler that carries the link-request polling runnable; exitRoom removes its
     * callbacks.
     */
    private val mMainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * User ids whose streams are being played in link views; entries are added in onAudienceReady
     * and removed in onAnchorExit.
     */
    private val mAnchorUserIdList: ArrayList<String> = ArrayList()
    /**
     * Cap checked in onRequestJoinAnchor. It equals the number of link views given to
     * TCVideoViewMgr in initRoom.
     */
    private val LINK_MIC_MEMBER_MAX = 6
    /**
     * Passed to sendMsg by the send button and the keyboard send action; nothing in this class
     * changes it.
     */
    private var mDanmuOpen = true
    /**
     * Controls whether the danmaku list is visible, and is the flag the full-screen send path
     * passes to sendMsg.
     */
    private var isDanmaOn = true
    /**
     * This flag and isMicOn mirror the stored ENABLE_CAMERA and ENABLE_AUDIO values, which the
     * change methods write back.
     */
    private var isCameraOn = true
    private var isMicOn = true
    /**
     * Own avatar from the cached profile, used in chat messages and link popups. It stays empty
     * when the profile is missing or can't be parsed.
     */
    private var mSmallAvatar: String = ""
    /**
     * Built by Live.generateStreamId from liveId and mSelfUserId; startPush publishes under it.
     */
    private var mStreamId: String = ""
    /**
     * Polling interval in milliseconds: 5000 means one link-request poll every five seconds while
     * live.
     */
    private val linkReqDuration = 5000L
    /**
     * Countdown job for the Preview status; onDestroy cancels it.
     */
    private var previewTimeTask: Job? = null
    private var linkAudienceTask: Job? = null
    /**
     * Taken from onlineTeacherSetVO?.id, or "" when absent, and handed to the start-live popup.
     */
    private var teacherSettingId = ""
    /**
     * The open link manager popup, kept so each poll can refresh its list while it is shown.
     */
    private var linkManager: VLiveLinkManagerPopup? = null
    private var linkAudienceList: ArrayList<VLinkAudience> = ArrayList()
    /**
     * Count of pending link requests seen in the last successful poll. A larger count in the next
     * poll triggers a system message and opens the link manager.
     */
    private var linkReqNum = 0
    /**
     * Sent with every danmaku request in sendMsg. It stays 1 until the room detail supplies
     * teacherTitle.
     */
    private var mTeacherTitle = 1

    private var mUserInfoMap: ConcurrentMap<String, TRTCLiveRoomDef.TRTCLiveUserInfo> = ConcurrentHashMap()                      //房间内的所有观众列表
    /**
     * Its size is compared with LINK_MIC_MEMBER_MAX. Entries are added when the teacher agrees in
     * onRequestJoinAnchor and removed by removeLinkedAudience.
     */
    private var mLinkedUserInfoMap: ConcurrentMap<String, TRTCLiveRoomDef.TRTCLiveUserInfo> = ConcurrentHashMap()                //连麦观众列表
    /**
     * Keyed by userId; filled when a request from the polled list is accepted in onLinkClick.
     */
    private var mLinkedAudienceMap: ConcurrentMap<String, VLinkAudience> = ConcurrentHashMap()              //本地维护的连麦观众信息
    /**
     * Starts as Online, but getLiveRoomDetail and status events replace it. The send button, tab
     * callback, replay button and the mix-stop, stop, destroy and poll requests all check it.
     */
    private var currentLiveStatus: Live.Status = Live.Status.Online
    private val mGson = Gson()

    /**
     * The pager is built first, so attachmentFragmen and membersFragment exist before the detail
     * response and member callbacks use them. initViewWithType sets mStreamId, which startPush
     * publishes later.
     */
    override fun initView() {
        super.initView()
        setViewPageLayout()
        initRoom()
        initViewWithType()
        setUserCacheInfo()
    }

    override fun useEventBus(): Boolean = true
    /**
     * Handles two event codes. A live-status payload that is a Live.Status replaces
     * currentLiveStatus and switches the layout. A settings event rereads ENABLE_CAMERA and
     * ENABLE_AUDIO and applies only the values that differ from the current flags, so an unchanged
     * setting causes no camera restart or toast.
     */
    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        when (payload.code) {
            VEvent.CODE_LIVE_STATUS -> {
                payload.data?.let {
                    if (it is Live.Status) {
                        currentLiveStatus = it
                        when (it) {
                            is Live.Status.Online -> {
                                vPlayer?.setPlayType(VPlayType.LIVE)
                                binding.lBottom.beVisible()
                                hidePreviewLayout()
                                binding.lOnlineOperation.beVisible()
                                binding.lStartLive.beGone()
                                // Starts the self-rescheduling chain: mTimeCounterRunnable calls
                                // getAudienceNum, which posts the runnable again every 5 s until
                                // exitRoom removes it.
                                mMainHandler.postDelayed(mTimeCounterRunnable, linkReqDuration)
                            }
                            is Live.Status.Preview -> {
                                binding.cPreviewLayout.beVisible()
                                binding.tvLiveStatus.beGone()
                            }
                            is Live.Status.Offline -> {
                                // Same layout as the Offline branch in getLiveRoomDetail, which
                                // handles the status read from the server; keep the two branches
                                // in step.
                                binding.lPreview.beGone()
                                binding.lStartLive.beVisible()
                                binding.tvLiveStatus.text = "直播已结束"
                                binding.tvLiveStatus.setDrawable(R.mipmap.v_icon_live_finish)
                            }
                            is Live.Status.Replay -> {
                                binding.lPreview.beGone()
                                binding.lStartLive.beVisible()
                                binding.tvLiveStatus.text = "查看回放"
                                binding.tvLiveStatus.setDrawable(R.mipmap.v_icon_live_status_replay)
                            }
                        }
                    }
                }

            }
            VEvent.CODE_LIVE_SETTINGS -> {
                // Defaults to true when storage or the key is missing, which matches the initial
                // isCameraOn.
                val cam = vStorage?.getBoolean("ENABLE_CAMERA", true) ?: true
                if (isCameraOn != cam) {
                    isCameraOn = cam
                    // changeCameraOperation writes the value back to storage, so the stored value
                    // and the in-memory value stay equal.
                    changeCameraOperation()
                    VLog("直播设置，摄像头：${isCameraOn}")
                }
                val mic = vStorage?.getBoolean("ENABLE_AUDIO", true) ?: true
                if (isMicOn != mic) {
                    isMicOn = mic
                    changeMicOperation()
                    VLog("直播设置，麦：${isMicOn}")
                }
            }
        }

    }

    override fun initData() {
        // Loads the room detail. getLiveSettings is started from inside it in its own coroutine,
        // so the two responses may arrive in either order.
        getLiveRoomDetail()
    }

    /**
     * Last roomStatus reported by onRoomInfoChange; in this class it is only logged.
     */
    private var mCurrentStatus = 0
    /**
     * Kept so onDestroy can remove the same listener object that was registered.
     */
    private var imSdkListener: V2TIMSDKListener? = null
    override fun initListener() {
        // Connection failures are only logged. Being kicked offline shows the IM login-failed
        // error toast.
        V2TIMManager.getInstance().addIMSDKListener(object : V2TIMSDKListener() {
            override fun onConnectFailed(code: Int, error: String?) {
                super.onConnectFailed(code, error)
                VLog("onConnectFailed code = $code error = $error")
            }

            override fun onKickedOffline() {
                super.onKickedOffline()
                VLog("onKickedOffline")
                this@TeacherLiveRoomActivity.showLiveToast(
                    getString(R.string.v_live_im_login_failed),
                    VTips.Error
                )
            }
        }.also { imSdkListener = it })
        binding.ivMenu.onClick {
            showBottomView()
        }
        binding.tvSend.onClick {
            // Chat sends only while the status is Online. In any other status a warning toast
            // appears and the text stays in the box.
            if (currentLiveStatus is Live.Status.Online) {
                sendMsg(binding.etMsg.text.toString(), mDanmuOpen)
            } else {
                showLiveToast("直播已结束，无法发送消息", VTips.Warning)
            }
        }
        binding.etMsg.setOnEditorActionListener { v, actionId, event ->
            VLog("actionId $actionId")
            // Other IME actions are ignored, but the listener returns true for every action and so
            // consumes them all.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val msg = binding.etMsg.text.toString()
                if (TextUtils.isEmpty(msg)) {
                    VToast("不能发送空白消息")
                } else {
                    sendMsg(msg, mDanmuOpen)
                }
            }
            true
        }
        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                VLog("count $count")
                // The send button is visible only while the box holds at least one character.
                val visible = if ((s?.length ?: 0) > 0) true else false
                binding.tvSend.beVisibleIf(visible)
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.ivCameraOperation.onClick {
            // The flag is flipped first because changeCameraOperation applies whatever isCameraOn
            // currently holds.
            isCameraOn = !isCameraOn
            changeCameraOperation()
        }
        binding.ivMicOperation.onClick {
            isMicOn = !isMicOn
            changeMicOperation()
        }
        binding.ivDanmaOperation.onClick {
            changeDanmuOperation()
        }
        // Acts only in Replay status. In Offline the same view shows the ended label, and clicks
        // do nothing.
        binding.tvLiveStatus.onClick {
            //播放回放
            if (currentLiveStatus is Live.Status.Replay) {
                if (spModel.url.isNullOrEmpty()) {
                    showLiveToast("直播回放生成中")
                } else {
                    // Hides the preview and link-mic areas, then plays spModel in the player.
                    hidePreviewLayout()
                    hideLinkLayout()
                    playReplayVideo()
                }
            }
        }
        binding.tvPreviewStart.onClick {
            showStartLivePopup()
        }
        binding.lStartLive.onClick {
            internalStartActivity(this@TeacherLiveRoomActivity, TeacherStartLiveActivity::class.java)
        }
    }

    /**
     * createRoom is called before the camera preview. Publishing and the server start request
     * follow later, from onCreateRoomSuccess and startPush.
     */
    private fun startLive() {
        createRoom()
        startPreview()
    }

    private fun initViewWithType() {
        liveDetail?.let {
            // The room name is the first five characters plus "(v)": "Physics Lesson" gives
            // "Physi(v)", and a name shorter than five characters is kept whole.
            mRoomName = it.onlineName.take(5) + "(v)"
            // The room id comes from onlineCode, while the IM room id and the stream id both
            // derive from liveId.
            mRoomId = it.onlineCode
            mIMRoomId = liveId
            mStreamId = Live.generateStreamId(liveId, mSelfUserId)
            VLog("mStreamId $mStreamId")
            updatePlayerUI(it.onlineName)
            CircleGlideUtils.loadRoundedCornersImage(it.imageUrl, binding.ivThumb, 0)
        }
    }

    private fun initRoom() {
        // Keeps the screen on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Fixed application id set on the replay player model.
        spModel.appId = 1400654519
        initPlayer()
        // These six views, in slot order, are the only ones given to the manager, so at most six
        // linked streams can be shown at once.
        val views = java.util.ArrayList<TCVideoView>().apply {
            add(binding.linkMic1)
            add(binding.linkMic2)
            add(binding.linkMic3)
            add(binding.linkMic4)
            add(binding.linkMic5)
            add(binding.linkMic6)
        }
        mVideoViewMgr = TCVideoViewMgr(views, null)
        // The profile name joins mSelfName, mSelfAvatar, the literal 0 and mSelfNikeName with the
        // separator "%*-+". Any code that reads it must split on that exact separator and keep the
        // same field order.
        mLiveRoom?.setSelfProfile(mSelfName+"%*-+"+ mSelfAvatar+"%*-+0%*-+"+ mSelfNikeName, mSelfAvatar) { errCode, errInfo ->
            VLog("IM 设置信息 $errCode $errInfo")
        }
    }

    private fun initPlayer() {
        // Registers this activity on the player, on both of its top layouts and on the in-page top
        // layout, and hides their collect buttons.
        vPlayer?.let {
            it.setPlayerViewCallback(this)
            it.hideMuteButton(true)
            it.hideDanmuButton(true)
        }
        vPlayer?.setOnOperationListener(this)
        vPlayer?.windowTopLayout?.let {
            it.listener = this
            it.setCollectVisible(false)
        }
        vPlayer?.fullTopLayout?.let {
            it.listener = this
            it.setCollectVisible(false)
        }
        binding.vLiveTopLayout.listener = this
        binding.vLiveTopLayout.setCollectVisible(false)
        vPlayer?.let {
            it.windowSpeedBtn()?.onClick {
                // The popup opens on mCurrentSpeed and writes the chosen level back to it, so the
                // windowed speed popup and the full-screen speed change share one value.
                val popup = VLiveSpeedChangePopup(this).apply {
                    current = mCurrentSpeed
                    listener = (object : VLiveSpeedChangePopup.OnOperationListener {
                        override fun onSpeedChange(level: Float) {
                            mCurrentSpeed = level
                            vPlayer?.changeSpeed(level)
                        }
                    })
                }
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(true)
                    .asCustom(popup)
                    .show()
            }
        }
    }

    private fun playReplayVideo() {
        vPlayer?.playWithModel(spModel)
    }

    private fun hideLinkLayout() {
        binding.scrollView.beGone()
    }

    private fun hidePreviewLayout() {
        binding.cPreviewLayout.beGone()
    }

    /**
     * A null title leaves all three title bars unchanged.
     */
    private fun updatePlayerUI(title: String? = null) {
        title?.let {
            vPlayer?.windowTopLayout?.setTitle(it)
            vPlayer?.fullTopLayout?.setTitle(it)
            binding.vLiveTopLayout.setTitle(it)
        }
    }

    /**
     * Applies isCameraOn: on starts the local preview into the player's video view, off stops it.
     * The value is then saved as ENABLE_CAMERA and a toast reports it. Callers set isCameraOn
     * before calling.
     */
    private fun changeCameraOperation() {
        if (isCameraOn) {
            binding.ivCameraOperation.setImageResource(R.mipmap.v_icon_live_camera_on)
            mLiveRoom?.startCameraPreview(true, vPlayer?.txCloudVideoView, null)
        } else {
            binding.ivCameraOperation.setImageResource(R.mipmap.v_icon_live_camera_off)
            mLiveRoom?.stopCameraPreview()
        }
        vStorage?.putBoolean("ENABLE_CAMERA", isCameraOn)
        VToast(if (isCameraOn) "摄像头已开启" else "摄像头已关闭")
    }

    /**
     * Applies isMicOn by muting or unmuting local audio rather than stopping capture, then saves
     * ENABLE_AUDIO and shows a toast.
     */
    private fun changeMicOperation() {
        if (isMicOn) {
            binding.ivMicOperation.setImageResource(R.mipmap.v_icon_live_mic_on)
            mLiveRoom?.muteLocalAudio(false)
        } else {
            binding.ivMicOperation.setImageResource(R.mipmap.v_icon_live_mic_off)
            mLiveRoom?.muteLocalAudio(true)
        }
        vStorage?.putBoolean("ENABLE_AUDIO", isMicOn)
        VToast(if (isMicOn) "音频已开启" else "音频已关闭")
    }

    /**
     * Changes only the visibility of the danmaku list and its icon; sending messages does not
     * depend on it.
     */
    private fun changeDanmuOperation() {
        isDanmaOn = !isDanmaOn
        binding.vDanmakuRV.beVisibleIf(isDanmaOn)
        if (isDanmaOn) {
            binding.ivDanmaOperation.setImageResource(R.mipmap.v_icon_live_danma_on)
        } else {
            binding.ivDanmaOperation.setImageResource(R.mipmap.v_icon_live_danma_off)
        }
    }

    /**
     * The preview countdown is cancelled and the IM listener removed here. The polling callbacks
     * are removed in exitRoom.
     */
    override fun onDestroy() {
        super.onDestroy()
        previewTimeTask?.cancel()
        imSdkListener?.let { V2TIMManager.getInstance().removeIMSDKListener(it) }
    }

    /**
     * Sets the titles and the replay url. A null or empty playBackUrl makes the replay button show
     * its "being generated" toast.
     */
    private fun setPlayerData(data: VLiveRoomDetail) {
        updatePlayerUI(data.onlineName)
        spModel.url = data.playBackUrl
    }

    /**
     * Creates the four pages in a fixed order. onSignClick relies on that order to jump to the
     * members page at position 3.
     */
    private fun setViewPageLayout() {
        titles = teacherLiveRoomTitles
        listFragment = ArrayList()
        pgAdapter = VFragmentAdapter(this, listFragment)
        listFragment.add(TeacherLiveInteractionFragment.newInstance(liveId))
        attachmentFragmen = TeacherLiveAttachmentFragment.newInstance(liveId)
        listFragment.add(attachmentFragmen!!)
        listFragment.add(TeacherLiveIntroductionFragment.newInstance(liveId))
        membersFragment = TeacherLiveMembersFragment.newInstance(liveId)
        listFragment.add(membersFragment!!)
        binding.viewPager.apply {
            adapter = pgAdapter
            // A limit of 3 keeps all four pages alive, so membersFragment and attachmentFragmen
            // can be called while they are off-screen.
            offscreenPageLimit = 3
        }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // While live, the bottom input bar shows only on the first page. In any other
                // status, page changes leave the bar as it is.
                if (currentLiveStatus is Live.Status.Online) {
                    binding.lBottom.beVisibleIf(position == 0)
                }
            }
        })
        // Tab text is read from titles by position, so titles needs an entry for each of the four
        // pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        //监听导航栏
        binding.tabLayout.onTabSelectedListener()
    }

    /**
     * Fetches the settings flags, then the room detail. On success it stores the detail fields,
     * sets currentLiveStatus from onlineStatus and builds that status's layout. A failed request
     * changes nothing.
     */
    private fun getLiveRoomDetail() {
        getLiveSettings()
        VLaunch(this) {
            val result = VOperation.request(VOperation.liveApi.getLiveRoomDetail(liveId))
            if (result is VResult.Success) {
                result.r?.run {
                    // teacherTitle is later sent with each danmaku, and teacherSettingId is passed
                    // to the start-live popup.
                    mTeacherTitle = teacherTitle
                    teacherSettingId = (onlineTeacherSetVO?.id ?: "")
                    setPlayerData(this)
                    attachmentFragmen?.setMediaId(this.mediaId)
                    // Set before the branch, because startLive and the requests it leads to read
                    // currentLiveStatus.
                    currentLiveStatus = Live.getLiveStatus(onlineStatus)
                    when (currentLiveStatus) {
                        is Live.Status.Online -> {
                            binding.lBottom.beVisible()
                            binding.lOnlineOperation.beVisible()
                            binding.lStartLive.beGone()
                            // An Online status on load starts the room and preview straight away,
                            // without the start-live popup.
                            startLive()
                        }
                        is Live.Status.Preview -> {
                            binding.tvLiveStatus.beGone()
                            // startTime is parsed to milliseconds and cut to seconds, then the
                            // current time in seconds is subtracted. A start 90 s from now gives
                            // countDownTime 90. A time that fails to parse gives a timestamp of 0
                            // and a large negative count.
                            val startTimeStamp =
                                (VTimeUtil.ParseStringToDate(startTime)?.time ?: 0L) / 1000L
                            val countDownTime = startTimeStamp - (System.currentTimeMillis() / 1000)
                            // The tick shows the time left; the finish callback is empty, so
                            // reaching zero does not change the status.
                            previewTimeTask = countDownCoroutines(countDownTime, lifecycleScope,
                                PreviewTimeUpdater(this@TeacherLiveRoomActivity), {})
                        }
                        is Live.Status.Offline -> {
                            // The Offline and Replay branches hide the preview area and show the
                            // start-live entry, then label the status view. Only the Replay label
                            // is clickable, in the tvLiveStatus handler.
                            binding.lPreview.beGone()
                            binding.lStartLive.beVisible()
                            binding.tvLiveStatus.text = "直播已结束"
                            binding.tvLiveStatus.setDrawable(R.mipmap.v_icon_live_finish)
                        }
                        is Live.Status.Replay -> {
                            binding.lPreview.beGone()
                            binding.lStartLive.beVisible()
                            binding.tvLiveStatus.text = "查看回放"
                            binding.tvLiveStatus.setDrawable(R.mipmap.v_icon_live_status_replay)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each stored flag is true when its server field is 0; for example memberLin = 0 stores
     * ENABLE_CONNECT = true. A failed request leaves the values stored earlier untouched.
     */
    private fun getLiveSettings() {
        VLaunch(this) {
            val result = VOperation.request(VOperation.liveApi.getLiveSettings(liveId))
            if (result is VResult.Success) {
                result.r?.run {
                    vStorage?.putBoolean("ENABLE_COMMENT", interactiveComment == 0)
                    vStorage?.putBoolean("ENABLE_CONNECT", memberLin == 0)
                    vStorage?.putBoolean("ENABLE_MSG", memberMessage == 0)
                    vStorage?.putBoolean("ENABLE_SIGN", membersCheck == 0)
                }
            }
            if (result is VResult.Failed) {
                VLog("checkIFMute onFailure")
            }
        }
    }

    /**
     * Suspends inside the startLiveReq coroutine, so it completes before startMixStream is
     * launched. Its result is only logged.
     */
    private suspend fun saveAnchorId() {
        val result = VOperation.request(VOperation.liveApi.saveAnchorId(liveId, mSelfUserId))
        if (result is VResult.Success) {
            VLog("saveAnchorId success")
        }
        if (result is VResult.Failed) {
            VLog("saveAnchorId failure")
        }
    }

    private fun startMixStream() {
        VLaunch(this) {
            val result = VOperation.request(VOperation.liveApi.startMixStream(liveId))
            if (result is VResult.Success) {
                VLog("startMixStream 开始混流 onSuccess")
            }
            if (result is VResult.Failed) {
                VLog("startMixStream 开始混流 onFailure")
            }
        }
    }

    /**
     * Sent only while currentLiveStatus is Online; the result is only logged.
     */
    private fun stopMixStream() {
        if (currentLiveStatus is Live.Status.Online) {
            VLaunch(this) {
                val result = VOperation.request(VOperation.liveApi.stopMixStream(liveId))
                if (result is VResult.Success) {
                    VLog("stopMixStream 停止混流 onSuccess")
                }
                if (result is VResult.Failed) {
                    VLog("stopMixStream 停止混流 onFailure")
                }
            }
        }
    }

    /**
     * Only after the start request succeeds does it record this user as anchor and then start
     * mixing. On failure neither follow-up runs.
     */
    private fun startLiveReq() {
        VLaunch(this) {
            val result = VOperation.request(VOperation.liveApi.startOrStopLive(liveId))
            if (result is VResult.Success) {
                saveAnchorId()
                startMixStream()
                VLog("startLiveReq()---------开始直播------------")
            }
            if (result is VResult.Failed) {
                VLog("startLiveReq  onFailure")
            }
        }
    }

    /**
     * Sent only while Online; called from exitRoom, and the result is only logged.
     */
    private fun destroyRoomReq() {
        if (currentLiveStatus is Live.Status.Online) {
            VLaunch(this) {
                val result = VOperation.request(VOperation.liveApi.destroyRoomCloud(liveId))
                if (result is VResult.Success) {
                    VLog("destroyRoomCloud  success $liveId")
                }
                if (result is VResult.Failed) {
                    VLog("destroyRoomCloud failed $liveId")
                }
            }
        }
    }

    /**
     * Uses the same startOrStopLive request as startLiveReq, sent only while Online. Its result is
     * not inspected.
     */
    private fun stopLiveReq() {
        if (currentLiveStatus is Live.Status.Online) {
            VLaunch(this) {
                VOperation.request(VOperation.liveApi.startOrStopLive(liveId))
            }
            VLog("stopLiveReq()---------结束直播------------")
        }
    }

    /**
     * Maps the decision to a server code: agree sends 1, refuse sends 2. linkId is the link record
     * id (VLinkAudience.id), not the user id, and the result is not inspected.
     */
    private fun answerLinkReq(linkId: String, agree: Boolean) {
        val answer = if (agree) 1 else 2
        VLaunch(this) {
            VOperation.request(VOperation.api.answerLinkReq(linkId, answer, Exam.tenantId()))
        }
    }

    /**
     * Wrapper posted to mMainHandler; getAudienceNum posts it again after each run.
     */
    private val mTimeCounterRunnable: Runnable = Runnable { getAudienceNum() }

    //定时请求观众列表和申请连麦人数
    private fun getAudienceNum() {
        // Only the link-request list is fetched here. The next run is queued on every call,
        // whatever the status, because getLinkAudienceList checks the status itself.
        getLinkAudienceList()
        mMainHandler.postDelayed(mTimeCounterRunnable, linkReqDuration)
    }

    /**
     * Runs only while Online. A success replaces linkAudienceList with the returned records and
     * pushes them to the open link manager. An empty or null response resets linkReqNum to 0.
     */
    private fun getLinkAudienceList() {
        if (currentLiveStatus is Live.Status.Online) {
            VLaunch(this) {
                // The request is built from the arguments 1, 10 and liveId.
                val result = VOperation.request(VOperation.api.getLinkAudience(VLinkAudienceReq(1, 10, liveId)))
                if (result is VResult.Success) {
                    val data = result.r
                    // The list is refilled on each success, and this same list object is what the
                    // link manager displays.
                    linkAudienceList.clear()
                    if (data == null || data.records.isEmpty()) {
                        linkReqNum = 0
                        linkManager?.setData(listOf())
                    } else {
                        linkAudienceList.addAll(data.records)
                        linkManager?.setData(linkAudienceList)
                        val size = data.records.size
                        // Only growth triggers an alert: going from 2 to 3 records gives differ 1,
                        // so a system message is added and the manager opens. Going from 3 to 1
                        // gives -1, so nothing is shown. In both cases linkReqNum takes the new
                        // size.
                        val differ = size - linkReqNum
                        if (differ > 0) {
                            val message = TCChatEntity().apply {
                                setSenderName("系统消息")
                                setContent(getString(R.string.v_label_live_link_req))
                                setAvatar(null)
                                // Type 6 marks this as a system message; sendMsg uses type 0 for
                                // the teacher's own text.
                                setType(6)
                            }
                            notifyMsg(message)
                            showLinkManager()
                        }
                        linkReqNum = size
                    }
                }
                if (result is VResult.Failed) {
                    // A failed poll empties the popup list but keeps linkReqNum, so the next good
                    // poll is compared with the last good count.
                    linkManager?.setData(listOf())
                }
            }
        }
    }

    /**
     * Posts the total count as CODE_LIVE_LINK_NUM, or 0 when the body is missing; it runs only
     * while Online.
     */
    private fun getLinkAudienceNum() {
        if (currentLiveStatus is Live.Status.Online) {
            VLaunch(this) {
                val result = VOperation.request(VOperation.api.getLinkAudienceNum(liveId))
                if (result is VResult.Success) {
                    VEvent.postEvent(VEvent.CODE_LIVE_LINK_NUM, result.r?.total ?: 0)
                }
            }
        }
    }

    /**
     * Wraps getLinkAudienceNum; exitRoom removes it from mMainHandler together with the list poll.
     */
    private val mLinkNumReqRunnable: Runnable = Runnable { getLinkAudienceNum() }

    /**
     * Sends one text in two ways: as a room text message and as a danmaku stored through the
     * server. Empty text is dropped without a toast.
     */
    private fun sendMsg(content: String, danmuOpen: Boolean = false) {
        if (content.isEmpty()) return
        // The limit counts encoded bytes, not characters. toByteArray uses UTF-8, so 160 ASCII
        // letters pass, while 60 Chinese characters (180 bytes) are rejected with a toast.
        if (content.toByteArray().size > 160) {
            Toast.makeText(this, R.string.trtcliveroom_tips_input_content, Toast.LENGTH_SHORT).show()
            return
        }
        // The message is added to the local list before the room send completes, so it stays shown
        // even if the send fails.
        val message = TCChatEntity().apply {
            setSenderName(getString(R.string.trtcliveroom_me))
            setContent(content)
            setAvatar(mSmallAvatar)
            setType(0)
        }
        notifyMsg(message)

        mLiveRoom?.sendRoomTextMsg(content) { errCode, errInfo ->
            if (errCode == 0) {
                binding.etMsg.setText("")
            } else if (errCode == 6014) {
                this@TeacherLiveRoomActivity.showLiveToast(getString(R.string.v_live_im_login_failed), VTips.Error)
            } else {
                VLog("sendMsg error: $errCode, $errInfo")
                this@TeacherLiveRoomActivity.showLiveToast(
                    getString(R.string.trtcliveroom_message_send_fail, errCode, errInfo),
                    VTips.Error
                )
            }
        }

        // Runs independently of the room message. It stores the text with mTeacherTitle and, on
        // success, posts CODE_LIVE_DANMU_MSG with an empty payload; a failure shows a "send
        // failed" toast.
        VLaunch(this) {
            val result = VOperation.request(VOperation.api.addDanmu(liveId, content, mTeacherTitle))
            if (result is VResult.Success) {
                VEvent.postEvent(VEvent.CODE_LIVE_DANMU_MSG, "")
                binding.etMsg.setText("")
            }
            if (result is VResult.Failed) {
                this@TeacherLiveRoomActivity.VToast("发送失败")
            }
        }
        // The box is cleared right away, before either asynchronous result arrives.
        binding.etMsg.setText("")
    }

    /**
     * 开始预览
     */
    protected fun startPreview() {
        // Asks for camera and microphone together. Only when both are granted is isCameraOn set
        // and the preview started into the player's video view; a denial shows an error toast and
        // starts no preview.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "直播需要申请开启您的摄像头以及麦克风权限", "允许", "拒绝")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    Log.e("---->", "onGranted  $grantedList")
                    isCameraOn = true
                    mLiveRoom?.startCameraPreview(true, vPlayer?.txCloudVideoView) { errCode, errInfo ->
                        Log.e("---->", "startCameraPreview  $errCode $errInfo")
                    }
                } else {
                    Log.e("---->", "onDenied  $deniedList")
                    this@TeacherLiveRoomActivity.showLiveToast(
                        getString(R.string.trtcliveroom_tips_start_camera_audio),
                        VTips.Error
                    )
                }
            }
    }

    /**
     * Shared by the windowed speed popup and onFullScreenSpeedChange; 1f is normal speed.
     */
    var mCurrentSpeed = 1f

    override fun enterRoom() {
        super.enterRoom()
    }

    /**
     * Order matters here: polling stops, then the mix-stop, stop and destroy requests are
     * launched, and only then does the base class leave the room.
     */
    override fun exitRoom() {
        VLog("主播退出房间---------exitRoom------------")
        // Removing the runnables first means no further link-list request is launched during
        // teardown.
        mMainHandler.removeCallbacks(mTimeCounterRunnable)
        mMainHandler.removeCallbacks(mLinkNumReqRunnable)
        // Each of these three checks currentLiveStatus itself, so they are sent only if the status
        // is still Online at this point.
        stopMixStream()
        stopLiveReq()
        destroyRoomReq()
        super.exitRoom()
    }

    /**
     * Copies the avatar into the shared user model, shows the first-entry notice when required,
     * sets audio quality level 2 and starts publishing.
     */
    override fun onCreateRoomSuccess() {
        UserModelManager.getInstance().getUserModel().userAvatar = mSelfAvatar
        checkNeedShowSecurityTips()
        mLiveRoom?.setAudioQuality(2)
        startPush()
    }

    /**
     * Publishes under mStreamId. Success sends the server start request and posts an Online status
     * event, which onEvent turns into the live layout and the poll. Failure only shows a toast and
     * logs, leaving currentLiveStatus unchanged.
     */
    private fun startPush() {
        mLiveRoom?.startPublish(mStreamId) { errCode, errMsg ->
            if (errCode == 0) {
                startLiveReq()
                VEvent.postEvent(VEvent.CODE_LIVE_STATUS, Live.Status.Online)
                this@TeacherLiveRoomActivity.showLiveToast("开播成功", VTips.Success)
                VLog("startPush success 开播成功")
            } else {
                this@TeacherLiveRoomActivity.showLiveToast("开播失败", VTips.Error)
                VLog("开播失败$errMsg")
            }
        }
    }

    private fun checkNeedShowSecurityTips() {
        // Shown only when the user model asks for it and the activity is not finishing. The dialog
        // can't be cancelled and has only an OK button.
        if (UserModelManager.getInstance().needShowSecurityTips() && !isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(resources.getString(R.string.trtcliveroom_first_enter_room_tips))
            builder.setCancelable(false)
            builder.setPositiveButton(resources.getString(R.string.trtcliveroom_ok), null)
            builder.show()
        }
    }

    /**
     * Records the user, takes a link view for them from the manager and plays their stream into
     * it.
     */
    override fun onAudienceReady(userId: String) {
        //拉观众音视频（请确保render可用）
        mAnchorUserIdList.add(userId)
        mVideoViewMgr?.run {
            playStream(userId, applyVideoView(userId))
        }
    }

    override fun onAnchorEnter(userId: String) {
        VLog("主播收到连麦观众--> userId：${userId}")
    }

    //播放连麦画面
    private fun playStream(userId: String, view: TCVideoView?, retry: Boolean = true) {
        // Retries at most once: the first failure calls again with retry = false, and a second
        // failure only hides the view. Success makes the view visible.
        mLiveRoom?.startPlay(userId, view?.playerVideo) { errCode, errInfo ->
            VLog("播放连麦画面 userId:${userId}   play stream-> code:${errCode} msg:${errInfo} ")
            if (errCode == 0) {
                view?.beVisible()
            } else {
                view?.beGone()
                //连麦失败，重试一遍
                if (retry) playStream(userId, view, false)
            }
        }
    }


    /**
     * Stores the reported roomStatus in mCurrentStatus after the base handling.
     */
    override fun onRoomInfoChange(roomInfo: TRTCLiveRoomDef.TRTCLiveRoomInfo) {
        VLog("onRoomInfoChange $roomInfo")
        super.onRoomInfoChange(roomInfo)
        mCurrentStatus = roomInfo.roomStatus
        Log.d(TAG, "onRoomInfoChange: $mCurrentStatus")
    }

    /**
     * Reverses onAudienceReady: the id is removed from the list, playback stops and the view goes
     * back to the manager.
     */
    override fun onAnchorExit(userId: String) {
        VLog("主播退出房间anchor----> userId: $userId")
        mAnchorUserIdList.remove(userId)
        mLiveRoom?.stopPlay(userId, null)
        mVideoViewMgr?.recycleVideoView(userId)
    }

    override fun onQuitRoomPK() {
        ToastUtils.showShort(R.string.trtcliveroom_tips_quit_pk)
    }

    /**
     * Besides the base handling, it frees the user's link slot and view and refreshes the members
     * page.
     */
    override fun onAudienceExit(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        super.onAudienceExit(userInfo)
        VLog("观众退出 userInfo: $userInfo")
        removeLinkedAudience(userInfo.userId)
        membersFragment?.getMembers()
    }

    /**
     * A null id is ignored. Otherwise it frees the user's slot counted against LINK_MIC_MEMBER_MAX
     * and returns their view to the manager.
     */
    private fun removeLinkedAudience(userId: String?) {
        VLog("移除连麦观众-->userId: $userId")
        userId?.let {
            if (mLinkedUserInfoMap.containsKey(it)) {
                mLinkedUserInfoMap.remove(it)
            }
            mVideoViewMgr?.recycleVideoView(it)
        }
    }

    /**
     * Handles a link request that arrives through the room. If the limit is not reached, it shows
     * an accept/refuse popup and passes the answer back through responseJoinAnchor.
     */
    override fun onRequestJoinAnchor(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo, reason: String, timeout: Int) {
        // With six or more linked users, the request is refused at once with an empty reason and
        // no popup.
        if (mLinkedUserInfoMap.size >= LINK_MIC_MEMBER_MAX) {
            mLiveRoom?.responseJoinAnchor(userInfo.userId, false, "")
            return
        }
        //接受
        VLog("onRequestJoinAnchor:" + userInfo.userId + " " + userInfo.getUserName() + " " + userInfo.userAvatar)
        val popup = VLiveBottomLinkPopup(this).apply {
            hisAvatar = userInfo.userAvatar
            hisName = userInfo.getUserName()
            myAvatar = mSmallAvatar
            myName = "我"
            setListener(object : VLiveBottomLinkPopup.OnOperationListener {
                override fun onAgree(agreed: Boolean) {
                //    接受或拒绝连麦
                    if (agreed) {
                        // Only accepted users are recorded, so refused requests don't count toward
                        // the limit.
                        mLinkedUserInfoMap[userInfo.userId] = userInfo
                    }
                    val reason =
                        if (agreed) "" else getString(R.string.trtcliveroom_anchor_refuse_link_request)
                    mLiveRoom?.responseJoinAnchor(userInfo.userId, agreed, reason)
                }
            })
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(popup).show()
    }

    /**
     * A request that times out is cleared like a user who stopped linking.
     */
    override fun onAudienceRequestJoinAnchorTimeout(userId: String) {
        removeLinkedAudience(userId)
    }

    /**
     * Only the first join of each user, and never the teacher's own id, is recorded, refreshes the
     * members page and reaches the base handler; repeated joins are ignored.
     */
    override fun handleMemberJoinMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        if (!mUserInfoMap.containsKey(userInfo.userId)
            && !TextUtils.equals(mSelfUserId, userInfo.userId)
        ) {
            mUserInfoMap[userInfo.userId] = userInfo
            membersFragment?.getMembers()
            super.handleMemberJoinMsg(userInfo)
        }
    }

    /**
     * Quits from users not recorded in mUserInfoMap skip the base handler, which mirrors the
     * filter in handleMemberJoinMsg.
     */
    override fun handleMemberQuitMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        if (mUserInfoMap.containsKey(userInfo.userId)) {
            mUserInfoMap.remove(userInfo.userId)
            super.handleMemberQuitMsg(userInfo)
        }
    }


    override fun configToolbar(): BaseActivity.Builder? = null

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onAnchorRequestRoomPKTimeout(userId: String) {
    }

    /**
     * The live name fills both title fields and imageUrl fills both image fields. A missing detail
     * gives empty strings.
     */
    override fun onShareClick() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(
                VLiveSharePopup(this).setShareValues(
                    VLiveShareData(
                        liveDetail?.onlineName ?: "",
                        liveDetail?.onlineName ?: "",
                        liveDetail?.startTime ?: "",
                        liveDetail?.imageUrl ?: "",
                        liveDetail?.imageUrl ?: "",
                        liveDetail?.teacherName ?: "",
                        ""
                    )
                )
            )
            .show()
    }

    override fun onLikeClick() {
    }

    override fun onRequestRoomPK(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo, timeout: Int) {
    }

    /**
     * While live, the button asks to confirm leaving the room; in any other status it opens the
     * start-live popup.
     */
    override fun onLiveOperationClick() {
        if (currentLiveStatus is Live.Status.Online) {
            showExitInfoDialog(getString(R.string.trtcliveroom_warning_anchor_exit_room))
        } else {
            showStartLivePopup()
        }
    }

    /**
     * Dismisses any open manager and opens a new one on linkAudienceList. The reference is kept so
     * later polls can call setData on it.
     */
    private fun showLinkManager() {
        linkManager?.dismiss()
        linkManager = VLiveLinkManagerPopup(this).apply {
            setListener(this@TeacherLiveRoomActivity)
            setData(linkAudienceList)
        }
        linkManager?.let {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .asCustom(it)
                .show()
        }
    }

    /**
     * The popup gets currentLiveStatus and linkReqNum as they are when it opens; later polls don't
     * update an open popup.
     */
    private fun showBottomView() {
        val popup = VTeacherLiveBottomPopup(this).apply {
            setListener(this@TeacherLiveRoomActivity)
            liveStatus = currentLiveStatus
            linkNum = linkReqNum
        }
        VLog("showBottomView:${currentLiveStatus}")
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(
                popup
            ).show()
    }

    override fun onLinkClick() {
        showLinkManager()
    }

    /**
     * Position 3 is the members page in the order set by setViewPageLayout.
     */
    override fun onSignClick() {
        binding.viewPager.setCurrentItem(3,true)
    }

    /**
     * Does nothing while the activity is finishing. Confirming leaves the room and closes the
     * activity, and cancelling does nothing.
     */
    protected fun showStopLivePopup(content: String) {
        if (isFinishing) {
            return
        }
        val view = ConfirmPopupView(this, 0)
            .setTitleContent("提示", content, null)
            .setCancelText("取消")
            .setConfirmText("确定")
            .setListener(
                {
                    // exitRoom runs before finish, so its stop requests are launched while the
                    // activity is still alive.
                    exitRoom()
                    finish()
                }, {})
        view.confirmTextView.setTextColor(Color.parseColor("#FF6344"))
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(view).show()
    }


    /**
     * The popup gets liveId and teacherSettingId. Its ready action shows the live controls and
     * calls startLive.
     */
    private fun showStartLivePopup() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(
                VLiveTipsPopup(this, object : VLiveTipsPopup.OnOperationListener {
                    override fun onReadyClick() {
                        binding.lOnlineOperation.beVisible()
                        binding.lStartLive.beGone()
                        startLive()
                    }
                }).apply {
                    onlineId = liveId
                    teacherSettingId = this@TeacherLiveRoomActivity.teacherSettingId
                }
            )
            .show()
    }


    override fun onSettingClick() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(VLiveSettingsPopup(this).apply { mOnlineId = liveId }).show()
    }

    /**
     * Parses the cached USER_PROFILE JSON, defaulting to "{}". A parse failure gives null through
     * runCatching and leaves mSmallAvatar as it was; a null icon gives "".
     */
    private fun setUserCacheInfo() {
        storage.getString("USER_PROFILE", "{}").run {
            val result: UserInfo? = Gson().runCatching { fromJson(this@run, UserInfo::class.java) }.getOrNull()
            result?.run {
                mSmallAvatar = this.icon ?: ""
            }
        }
    }

    /**
     * Handles a request picked from the polled server list. The decision goes both to the server,
     * through answerLinkReq, and to the room, through responseJoinAnchor.
     */
    override fun onLinkClick(user: VLinkAudience) {
        val popup = VLiveBottomLinkPopup(this).apply {
            hisAvatar = user.icon
            // Falls back to nickName when name is null or empty.
            hisName = if (user.name.isNullOrEmpty()) user.nickName else user.name
            myAvatar = mSmallAvatar
            myName = "我"
            setListener(object : VLiveBottomLinkPopup.OnOperationListener {
                override fun onAgree(agreed: Boolean) {
                    //   接受连麦
                    answerLinkReq(user.id, agreed)
                    if (agreed) {
                        mLinkedAudienceMap[user.userId] = user
                    }
                    val reason =
                        if (agreed) "" else getString(R.string.trtcliveroom_anchor_refuse_link_request)
                    mLiveRoom?.responseJoinAnchor(user.userId, agreed, reason)
                }
            })
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(popup)
            .show()
    }

    /**
     * After the base handling, frees the user's link slot and returns their view to the manager.
     */
    override fun handleMemberStopLink(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        super.handleMemberStopLink(userInfo)
        removeLinkedAudience(userInfo.userId)
    }

    /**
     * Shows a confirm popup for removing a linked user.
     */
    private fun kickOutJoinAnchor(userName: String?, avatar: String?, userId: String?, linkId: String) {
        val popup = VLiveLinkKickPopup(this).apply {
            hisName = userName ?: ""
            hisAvatar = avatar ?: ""
            setListener(object : VLiveLinkKickPopup.OnOperationListener {
                override fun onAgree(agreed: Boolean) {
                    // Confirming calls answerLinkReq with false, which sends code 2 for the link
                    // record; cancelling sends nothing.
                    if (agreed) answerLinkReq(linkId, !agreed)
                }
            })
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(popup).show()
    }

    /**
     * Uses name when present, otherwise nickName, and passes the link record id as linkId.
     */
    override fun onKickClick(user: VLinkAudience) {
        kickOutJoinAnchor(
            if (user.name.isNullOrEmpty()) user.nickName else user.name,
            user.icon,
            user.userId, user.id
        )
    }

    /**
     * A null message becomes "", which sendMsg drops. The full-screen path passes isDanmaOn, not
     * mDanmuOpen.
     */
    override fun onFullScreenSendMsg(msg: String?) {
        sendMsg(msg ?: "", isDanmaOn)
    }

    /**
     * A null level resets the speed to 1f, normal speed.
     */
    override fun onFullScreenSpeedChange(speedLevel: Float?) {
        mCurrentSpeed = speedLevel ?: 1f
        vPlayer?.changeSpeed(mCurrentSpeed)
    }
}
