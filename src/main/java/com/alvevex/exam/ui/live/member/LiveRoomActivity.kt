/*
 * Runs the viewer's side of a live classroom: it reads the stored user profile, fetches a
 * signature to log into the live-room SDK, then asks the backend for room details, playback
 * settings and the last watch position, and uses the room status to show a countdown, join the
 * live stream or offer a replay. Incoming room events reach the handle* methods, which build chat
 * entities and pass them to notifyMsg; outgoing messages go through both the SDK and a backend
 * call. Co-hosting moves through LinkStatus: permission check, backend start request, a countdown
 * while waiting, camera preview and publish, then teardown in stopLinkMic. During playback opened
 * with from == 1, onPlayProgress pauses at configured positions to require a photo, an image code
 * or a face check. The isIdle, verifyIdle and faceIdle flags, together with the old*Index fields,
 * keep each checkpoint from firing again while it is still pending.
 */
package com.alvevex.exam.ui.live.member

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.tamsiree.rxkit.RxImageTool
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate
import com.tencent.liteav.liveroom.ui.audience.TCLikeFrequencyControl
import com.tencent.liteav.liveroom.ui.widget.danmaku.TCDanmuMgr
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoViewMgr
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.TrainToLiveUpBean
import com.alvevex.exam.bean.VLiveDetail
import com.alvevex.exam.bean.VLiveRoomDetail
import com.alvevex.exam.bean.VLiveSettingsData
import com.alvevex.exam.bean.VSig
import com.alvevex.exam.bean.login.UserBean
import com.alvevex.exam.bean.part2.PracticeBean
import com.alvevex.exam.databinding.VActivityLiveRoomBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.adapter.VFragmentAdapter
import com.alvevex.exam.ui.live.adapter.VChatAdapter
import com.alvevex.exam.ui.live.adapter.VDanmuAdapter
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.member.fragment.LiveEvaluationFragment
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup
import com.alvevex.exam.ui.view.VLiveBottomPopup
import com.alvevex.exam.util.glide.CircleGlideUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.Job
import master.flame.danmaku.controller.IDanmakuView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.alvevex.exam.R
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beGoneIf
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.ext.beVisibleIf
import com.alvevex.exam.ext.fadeInOrOut
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.toggleDrawable
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.showLiveToast
import com.alvevex.exam.ui.view.VLiveSelfLinkLayout
import android.annotation.SuppressLint
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoView
import com.alvevex.exam.bean.VDanmuData
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ui.view.VLiveSpeedChangePopup
import org.greenrobot.eventbus.Subscribe
import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider
import com.tencent.liteav.demo.superplayer.v.VPlayType
import com.alvevex.exam.ext.VTimeUtil
import com.alvevex.exam.ext.getLiveRoomTitles
import com.alvevex.exam.ext.ifYesOrNo
import com.alvevex.exam.ext.setDrawable
import com.alvevex.exam.ui.live.ext.countDownCoroutines
import com.alvevex.exam.ui.live.member.fragment.LiveAttachmentFragment
import com.alvevex.exam.ui.live.member.fragment.LiveInteractionFragment
import com.alvevex.exam.ui.live.member.fragment.LiveIntroductionFragment
import java.util.ArrayList
import android.widget.Toast
import com.alvevex.exam.ui.live.ext.Live.LinkStatus
import kotlinx.coroutines.delay
import com.tencent.liteav.liveroom.ui.common.msg.TCChatEntity
import com.alvevex.exam.bean.VLiveMsgReq
import com.tencent.liteav.basic.UserModel
import com.tencent.liteav.basic.UserModelManager
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerMode
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState
import com.alvevex.exam.bean.VLiveShareData
import com.alvevex.exam.bean.VReplayStudyReq
import com.alvevex.exam.ext.Exam
import com.alvevex.exam.ui.view.VLiveSharePopup
import com.alvevex.exam.util.TimeUtils
import kotlinx.coroutines.launch
import android.graphics.Color
import android.util.Log
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.impl.ConfirmPopupView
import com.tencent.liteav.demo.beauty.BeautyParams
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef.TRTCLiveUserInfo
import com.alvevex.exam.ui.live.ext.toVDanmu
import com.alvevex.exam.ui.view.VLiveConnectTipsPopup
import android.graphics.drawable.BitmapDrawable
import com.allen.library.interceptor.Transformer
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tamsiree.camera.RxCameraView
import com.alvevex.exam.base.api.ApiHelper
import com.alvevex.exam.bean.ImageUpBean
import com.alvevex.exam.ext.getVStorage
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ui.activity.home.PracticeActivity
import com.alvevex.exam.util.StringUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import android.content.Context
import android.content.Intent
import com.alvevex.exam.ui.live.member.verifyImgCode as checkImgCode
import android.widget.ImageView
import com.alvevex.exam.base.MyBaseData
import com.alvevex.exam.base.MyDataObserver
import com.alvevex.exam.bean.FaceCheckBean
import com.alvevex.exam.bean.FaceUrlParam
import com.alvevex.exam.bean.LiveRecordsParam
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.ext.*
import com.alvevex.exam.ui.activity.exam.FaceExamActivity
import com.alvevex.exam.ui.activity.login.IdentifyActivity
import io.reactivex.functions.Consumer

/**
 * The activity itself is the listener for the bottom popups, both top layouts, the fullscreen
 * player and the player's seek and play callbacks, so the handlers for all of them read and change
 * the same fields below.
 */
class LiveRoomActivity : BaseActivity<VActivityLiveRoomBinding>(), V.IRefresh,
    VLiveBottomPopup.OnOperationListener,
    VLiveBottomMsgPopup.OnOperationListener,
    SuperPlayerView.OnSuperPlayerViewCallback,
    VLiveTopLayout.OnOperationListener,
    FullScreenPlayer.OnOperationListener,
    SuperPlayerView.OnSeekListener,
    SuperPlayerView.OnPlayListener {

    /**
     * Set by showImageCodeCheckDialog. It is internal rather than private, so code elsewhere in
     * this module can reach the dialog.
     */
    internal var codeCheckDialog: AlertDialog? = null
    /**
     * Last playback position reported by onPlayProgress. uploadRecods and onBackPressed send it as
     * the learning time and compare it with playDuration to set the end flag.
     */
    private var currentDuring = 0L
    /**
     * Photo dialog built by showTakePicDialog. The compression success callback dismisses it with
     * !!, so it must already be built by then.
     */
    private var dlg: AlertDialog? = null
    private var evaluationFragment: LiveEvaluationFragment? = null
    /**
     * Only toCollectIt changes this, and only after the server accepts the request. It also picks
     * the "1"/"0" value sent on the next toggle.
     */
    private var hasCollected = false
    /** 默认已签到 */
    private var hasSigned = true
    internal var isAnchorSharing = false
    /**
     * Set only when SDK enterRoom succeeds. It stops enterRoom from running twice and lets
     * exitRoom skip the SDK exit when the room was never joined.
     */
    private var isEnterRoom = false
    /**
     * Toggled by ivLinkOp. true hides the link control layout and shows the up-arrow icon.
     */
    private var isLinkBottomHide = false
    /**
     * Flipped on each fullscreen request from the link layout. joinPusher reads it so a newly
     * published link view opens in the current mode.
     */
    private var isLinkFullscreen = false
    /**
     * true while replay is playing. It is set when a replay starts or resumes and cleared on pause
     * or stop, and onBackPressed sends a replay record only while it is true.
     */
    private var isPlayingReplay = false
    internal var isUseCDNPlay = false
    /** 上次观看时间点 */
    private var lastPointTime = 0
    /**
     * Incremented each time the anchor refuses a link request. onConnectClick blocks new requests
     * once it exceeds 3, so the fourth refusal blocks further requests, and nothing here resets
     * it.
     */
    private var linkReqCount = 0
    private var liveDetail: VLiveDetail? = null
    /**
     * Raised for each new user id, whether it comes from the polled audience list or a join
     * message, and lowered on quit messages without going below zero.
     */
    private var mCurrentAudienceCount = 0L
    internal var mCurrentStatus = 0
    internal lateinit var mDanmuMgr: TCDanmuMgr // 弹幕 管理工具类
    private lateinit var mDanmuView: IDanmakuView // 直播间 弹幕
    private var mGetAudienceRunnable: Runnable? = null
    /**
     * true only after startPublish succeeds. stopLinkMic tears down the camera and stream only
     * when it is set, and the fullscreen callbacks use it to hide or show the link layout.
     */
    private var mIsBeingLinkMic = false
    private var mLastLinkMicTime = 0L
    /**
     * Displayed like total. It counts both this viewer's accepted taps and praise messages from
     * others.
     */
    private var mLikeCount = 0
    /**
     * Configured in initRoom. canTrigger decides which like taps are counted, although the heart
     * animation plays on every tap.
     */
    private lateinit var mLikeFrequencyControl: TCLikeFrequencyControl
    /**
     * Local like taps not yet reported. syncLikeCount sends this value and resets it to zero.
     */
    private var mLikeRealClickCount = 0
    private var mLivePlayer: V2TXLivePlayerImpl? = null
    //直播间 领域层 类
    internal lateinit var mLiveRoom: TRTCLiveRoom
    //回放开始时间
    private var mReplayStartTime = 0L
    private var mShowLog = false
    private var imSdkListener: V2TIMSDKListener? = null
    /**
     * view管理器
     */
    internal var mVideoViewMgr: TCVideoViewMgr? = null
    private var pgAdapter: VFragmentAdapter? = null
    /**
     * Total playback length from onPlayProgress. When it is 0, the end-of-video check in
     * onPlayProgress is skipped.
     */
    private var playDuration = 0L
    /** 练习参数 */
    private var practiceBean: PracticeBean? = null
    /**
     * Countdown job for the preview state. onDestroy cancels it.
     */
    private var previewTimeTask: Job? = null
    /**
     * Wall-clock milliseconds, formatted as learnStartTime in records. A value of 0 means playback
     * never started, and onPauseClick and onStopPlayClick check for that before uploading.
     */
    private var startTime = 0L // 进行回放的起始时间
    private lateinit var titles: List<String>
    /** 记录直播时间点 */
    private var trainToLiveBean: TrainToLiveUpBean? = null
    private lateinit var vBottomMsgPopup: VLiveBottomMsgPopup
    private var vLiveRoomDetail: VLiveRoomDetail? = null
    private var vLiveSettings: VLiveSettingsData? = null
    internal var vPlayer: SuperPlayerView? = null

    private val TAG = "TeacherLiveRoomActivity"

    /**
     * Read lazily from the intent extras. It is an empty string when the extra is missing, and
     * every backend request in this class keys on it.
     */
    private val LIVE_ID: String by lazy {
        intent.extras?.getString("LIVE_ID") ?: ""
    }
    /**
     * Starts empty, is set from the intent in initData, and is replaced by the detail's image URL
     * once getLiveDetail returns. The share popup uses it for both image fields.
     */
    private var LIVE_THUMB = ""
    /**
     * Defaults to 0 without the extra. It is embedded in the SDK profile string and sent with each
     * backend danmu.
     */
    private val LIVE_IDENTITY by lazy {
        intent.extras?.getInt("LIVE_IDENTITY") ?: 0
    }

    /**
     * Controls both the visibility of the right-side danmu list and whether messages are also
     * drawn over the video by mDanmuMgr.
     */
    private var isDanmaOn = true//弹幕是否开启

    private lateinit var listFragment: ArrayList<Fragment>

    /**
     * Created on first use. initPlayerLayout sets its appId and setPlayerData sets its url for
     * replays, and playReplayVideo passes it to the player.
     */
    private val spModel by lazy { SuperPlayerModel() }

    internal var mIsAnchorEnter = false

    private var mIsBeingMute = false//是否被禁言

    /**
     * Keyed by user id so each audience member is counted once, whether they first appear through
     * getAudienceList or through a join message.
     */
    private val mUserInfoMap: ConcurrentMap<String, TRTCLiveRoomDef.TRTCLiveUserInfo> = ConcurrentHashMap()
    private var mDanmuOpen = true
    /**
     * Refreshed every minute by getLiveSettings. When false, the send button shows a warning
     * instead of sending.
     */
    private var mEnableComment = true

    /**
     * Taken from the detail's onlineCode in setPlayerData and used as the first argument to SDK
     * enterRoom.
     */
    private var mRoomId = ""
    /**
     * Built in joinPusher from LIVE_ID and the viewer's id just before publishing.
     */
    private var mStreamId = ""
    private var mAnchorStreamId = ""
    private var mAnchorAvatarURL = ""
    private var mAnchorNickname = ""
    /**
     * Owner id of the first room returned by getRoomInfos. startPlay pulls this user's stream.
     */
    internal var mAnchorId = ""
    /**
     * Comes from the stored user JSON. It is used for the signature request, the SDK login, the
     * stream id and filtering this viewer out of join messages.
     */
    internal var mSelfUserId = ""
    private var mSelfName = ""
    private var mSelfNikeName = ""
    private var mSelfAvatar = ""
    private var mCoverUrl = ""
    // 回放地址
    private val mShareUrl get() = vLiveRoomDetail?.playBackUrl ?: ""


    /**
     * Bound to the main looper. notifyMsg posts list updates here, and the audience polling
     * Runnable is scheduled and removed through it.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    internal val SHARE_PRE = "share_"
    private val vDanmuAdapter by lazy { VDanmuAdapter() }
    private val vAdapter by lazy { VChatAdapter() }
    internal var linkTimeTask: Job? = null
    /**
     * Moves None → Start when the backend accepts a link request and Start → Success when the
     * anchor accepts. Refusal, a failed poll or a successful stopLinkReq returns it to None.
     */
    internal var linkStatus: Live.LinkStatus = Live.LinkStatus.None
    /**
     * Starts as Online and is replaced first in setPlayerData and later by the startPlay result.
     * Message sending, tab handling and the record events all branch on it.
     */
    private var currentLiveStatus: Live.Status = Live.Status.Online
    /**
     * Milliseconds that getLiveSettings waits between polls (one minute).
     */
    private val muteChekDuration: Long = 60000
    internal var mCurrentSpeed = 1.0f
    /**
     * Cleared when the photo dialog opens and set again when the upload succeeds or playback
     * starts or resumes. While it is false, no further photo checkpoint can trigger.
     */
    private var isIdle = true //是否待机界面
    /**
     * Cleared when the image-code dialog opens. onStartPlay and onResumePlayClick set it back to
     * true.
     */
    internal var verifyIdle = true
    /**
     * Cleared when a face check starts. A matching success event, onStartPlay or onResumePlayClick
     * sets it back.
     */
    private var faceIdle = true //是否播放人脸识别待机界面
    /**
     * Empty until the first uploadRecods success stores the server's reply. It is then sent with
     * later records and with the back-press replay event.
     */
    private var recordId = ""
    /**
     * Playback position of the last face checkpoint. onEvent compares incoming result payloads
     * with it, and goFaceRegActivity passes it along as "point".
     */
    private var oldFaceIndex: Long? = 0L
    private var oldVerifyIndex: Long? = 0L
    private var oldPictureIndex: Long? = 0L
    /**
     * Result of the last face check at oldFaceIndex. false lets the same position trigger the
     * check again in onPlayProgress.
     */
    private var faceCheck: Boolean? = false

    /**
     * Taken from the intent, default 0. A value of 1 enables the progress checkpoints and the
     * back-press record, and 0 lets onResume resume the player.
     */
    private var from = 0

    private val mGson = Gson()

    // 直播间事件回调
    /**
     * 上课推流 相关回调
     */
    private val mTRTCLiveRoomDelegate: TRTCLiveRoomDelegate = LiveRoomTrtcDelegate(this)

    /**
     * Reads the launch extras before building the layout. initRoom assigns the lateinit mLiveRoom
     * that setLoginInfo and every later room call use.
     */
    override fun initView() {
        from = intent.getIntExtra("from", 0)
        trainToLiveBean = intent.getSerializableExtra("trainToLive") as TrainToLiveUpBean?
        initLayout()
        initRoom()
    }

    override fun initData() {
        // The stored profile is a JSON string parsed into UserBean below. The id, avatar and names
        // all come from it.
        val user = getStorage().getString("user_info", "")
        getStorage().getString("user_id", "-1")

        val bean = mGson.fromJson(user, UserBean::class.java)
        LIVE_THUMB = intent.extras?.getString("LIVE_THUMB") ?: ""

        mSelfAvatar = bean.icon ?: ""
        mSelfUserId = bean.id ?: ""
        mSelfNikeName = bean.nickName ?: ""

        // When the "identical" flag is stored as true, the real name is shown in the room;
        // otherwise the nickname is used.
        mSelfName =
            if (getStorage().getBoolean("identical", false)) bean.name else bean.nickName

        CircleGlideUtils.loadRoundedCornersImage(LIVE_THUMB, binding.ivThumb, 0)

        // Both calls only launch work. The SDK login and the detail requests then run at the same
        // time, with no ordering between them.
        setLoginInfo()
        getLiveRoomDetail()
    }

    // 设置登录信息
    private fun setLoginInfo() {
        // 利用 launch 方法包装协程
        VLaunch {
            // The signature for the SDK login comes from the backend, keyed by the viewer's id.
            val result = VOperation.request(VOperation.liveApi.getUserSig(mSelfUserId))
            if (result is VResult.Success) {
                (result.r as VSig?)?.let {
                    val userSig = it.userSig
                    // Without a signature the login is never attempted, so room calls that need a
                    // logged-in user will not work.
                    if (userSig.isNullOrEmpty()) {
                        VToast("IM 登录失败")
                        VLog("IM 登录失败 userSig 为空")
                        return@let
                    }
                    // Logs in with a fixed app id, the viewer id and the fetched signature. A
                    // callback code of 0 means success, and only then is the profile set.
                    mLiveRoom.login(
                        1400654519,
                        mSelfUserId,
                        userSig,
                        TRTCLiveRoomDef.TRTCLiveRoomConfig(
                            false,
                            "http://trtc.live.example/trtc_YOUR_SDK_APP_ID"
                        )
                    ) { code, message ->
                        if (code == 0) {
                            VLog("IM 登录成功 $code $message")

                            // Packs name, avatar, identity and nickname into one user-name string,
                            // separated by "%*-+". For example, name A, avatar u, identity 0 and
                            // nickname B give "A%*-+u%*-+0%*-+B". The message handlers read
                            // element 0 of Live.getDanmuInfo for the display name.
                            mLiveRoom.setSelfProfile(
                                "$mSelfName%*-+$mSelfAvatar%*-+$LIVE_IDENTITY%*-+$mSelfNikeName",
                                mSelfAvatar
                            ) { code2, msg2 ->
                                VLog("IM 设置信息 $code2 $msg2")
                            }
                        } else {
                            VToast("IM 登录失败 $code $message")
                            VLog("IM 登录失败 $code $message")
                        }
                    }
                }

            }

        }
    }


    // 全屏时连麦区域铺满，否则固定高度并贴底
    private fun setLinkLayout(isFullScreen: Boolean) {
        // A width or height of -1 is MATCH_PARENT. Fullscreen fills the parent with no margin;
        // otherwise the layout is 280dp tall, 60dp above the bottom and aligned to the bottom.
        if (isFullScreen) {
            (binding.lLinkLayout.layoutParams as RelativeLayout.LayoutParams).let {
                it.width = -1
                it.height = -1
                it.bottomMargin = 0

                binding.lLinkLayout.layoutParams = it
            }

        } else {
            (binding.lLinkLayout.layoutParams as RelativeLayout.LayoutParams).let {
                it.width = -1
                it.height = RxImageTool.dip2px(280f)
                it.bottomMargin = RxImageTool.dip2px(60f)
                binding.lLinkLayout.setVerticalGravity(Gravity.BOTTOM)
                binding.lLinkLayout.layoutParams = it
            }

        }
    }

    /**
     * Registers the IM SDK listener and wires every control of the screen. The listener is kept in
     * imSdkListener so onDestroy can unregister the same instance.
     */
    override fun initListener() {
        //设置im监听
        V2TIMManager.getInstance().addIMSDKListener(object : V2TIMSDKListener() {
            override fun onConnectFailed(code: Int, error: String?) {
                super.onConnectFailed(code, error)
                VLog("IM连接失败 code = $code error = $error")
            }

            // Being kicked offline only shows an error toast. The activity stays open and does not
            // log in again.
            override fun onKickedOffline() {
                super.onKickedOffline()
                VLog("IM被踢下线")
                this@LiveRoomActivity.showLiveToast(
                    this@LiveRoomActivity.getString(R.string.v_live_im_login_failed),
                    VTips.Error
                )
            }
        }.also { imSdkListener = it })
        
        //互动设置
        binding.vLinkLayout.setListener(object : VLiveSelfLinkLayout.ILiveRenderViewSwitchCallback {
            // true stops the camera preview. false restarts it on the link layout's own video
            // view, with the front camera flag set to true.
            override fun onMuteVideo(isMute: Boolean) {
                //摄像头采集 true 关闭
                VLog("onMuteVideo $isMute")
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
            
            // Each call flips the mode, hides the link top bar in fullscreen and resizes the
            // layout through setLinkLayout.
            override fun onFullScreenChange(view: TextView) {
                isLinkFullscreen = !isLinkFullscreen
                binding.lLinkTop.beGoneIf(isLinkFullscreen)
                setLinkLayout(isLinkFullscreen)
            }

            // Cancels the wait countdown before stopLinkMic so no later tick or timeout acts on
            // the link. It then hides the layout and sends custom room message "7" with a text
            // note.
            override fun onClose() {
                linkTimeTask?.cancel()
                stopLinkMic()
                binding.lLinkLayout.beGone()
                mLiveRoom.sendRoomCustomMsg("7", "用户端断开连麦") { _, _ -> }
            }

            override fun onRestart() {
            
            }
        })

        binding.ivLinkOp.onClick {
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
            // Sending needs three things: the room is Online, comments are enabled and the viewer
            // is not muted. Each failed condition shows its own warning.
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
            // Only the send action sends. Because the listener always returns true, every editor
            // action is consumed, including ones that are not send.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val text = binding.etMsg.text.toString()
                if (TextUtils.isEmpty(text)) {
                    VToast("不能发送空白消息")
                } else {
                    sendMsg(text, isDanmaOn)
                }
            }
            true
        }

        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Having any text swaps the like button for the send button. Clearing the field swaps
            // them back.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                VLog("count $count")
                val hasContent = (s?.length
                    ?: 0) > 0
                binding.tvSend.beVisibleIf(hasContent)
                binding.lLike.beGoneIf(hasContent)
            }
        })

        // The heart animation runs on every tap, but the counters grow only when the frequency
        // control allows it. Only counted taps are later reported by syncLikeCount.
        binding.lLike.onClick {
            binding.heartLayout.addFavor()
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
        // The status label is clickable only as a replay entry point. In any other status a tap
        // does nothing.
        binding.tvLiveStatus.onClick {
            //回放
            if (currentLiveStatus is Live.Status.Replay) {
                // The replay URL is filled in setPlayerData from playBackUrl. Empty means the
                // recording is not ready yet.
                if (spModel.url.isNullOrEmpty()) {
                    showLiveToast("直播回放生成中")
                } else {
                    mReplayStartTime = System.currentTimeMillis()
                    // The danmu request finishes on its coroutine, so the list is handed to the
                    // chat layout through runOnUiThread.
                    getReplayDanmuData { danmuList ->
                        runOnUiThread {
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

    /**
     * The player callbacks, the message popup, the flipped discussion list and both RecyclerViews
     * must be set up before any data arrives.
     */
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

    /**
     * Six link-mic views are handed to TCVideoViewMgr. joinPusher returns early when this manager
     * is missing, and stopLinkMic returns this viewer's view to it.
     */
    private fun initRoom() {
        val videoList = ArrayList<TCVideoView>()
        videoList.add(binding.linkMic1)
        videoList.add(binding.linkMic2)
        videoList.add(binding.linkMic3)
        videoList.add(binding.linkMic4)
        videoList.add(binding.linkMic5)
        videoList.add(binding.linkMic6)
        mVideoViewMgr = TCVideoViewMgr(videoList, null)

        // 1 创建 房间
        mLiveRoom = TRTCLiveRoom.sharedInstance(this)
        // 2 监听 房间声明周期 以及 课程推流相关事件
        mLiveRoom.setDelegate(mTRTCLiveRoomDelegate)
        // 能够收到其他用户 点赞点击 频率的 控制工具类
        mLikeFrequencyControl = TCLikeFrequencyControl()
        // 控制点赞 发送频率
        mLikeFrequencyControl.init(2, 1)

        // 设置弹幕视图
        mDanmuView = binding.txPlayer.danmakuView
        // Danmu drawn over the video go to the player's own danmaku view. onResume, onPause and
        // onDestroy keep the manager in step with the activity lifecycle.
        mDanmuMgr = TCDanmuMgr(this@LiveRoomActivity)
        mDanmuMgr.setDanmakuView(mDanmuView)
    }

    private fun initRecyclerView() {
        with(binding.vRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = vAdapter
        }
        with(binding.vDanmakuRV) {
            layoutManager = LinearLayoutManager(
                this@LiveRoomActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = vDanmuAdapter
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initPlayerLayout() {
        // The screen stays on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        vPlayer = binding.txPlayer
        vPlayer?.apply {
            hideDanmuButton(true) // 侧边播控栏 弹幕按钮
            setPlayerViewCallback(this@LiveRoomActivity) // 播放器 各状态回调函数
            // The activity listens to both the windowed and the fullscreen top bar, so collect,
            // share and back act the same in either mode.
            windowTopLayout?.listener = this@LiveRoomActivity
            fullTopLayout?.listener = this@LiveRoomActivity
        }
        binding.vLiveTopLayout.listener = this@LiveRoomActivity
        vPlayer?.apply {
            setOnOperationListener(this@LiveRoomActivity)
            setOnSeekListener(this@LiveRoomActivity)
            // The popup is destroyed on dismiss, so each click builds a new one seeded with
            // mCurrentSpeed, which starts at 1.0f.
            windowSpeedBtn()?.onClick {
                // The chosen speed is applied at once with setRate and saved in mCurrentSpeed,
                // which seeds the next popup.
                VLiveSpeedChangePopup(this@LiveRoomActivity).also {
                    it.current = mCurrentSpeed
                    it.listener = object : VLiveSpeedChangePopup.OnOperationListener {
                        override fun onSpeedChange(speed: Float) {
                            mCurrentSpeed = speed
                            vPlayer?.getmSuperPlayer()?.setRate(speed)
                        }
                    }
                }.let { popup ->
                    XPopup.Builder(this@LiveRoomActivity)
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(true)
                        .asCustom(popup)
                        .show()
                }
            }
            setOnPlayListener(this@LiveRoomActivity)
        }
        // The replay model carries the same app id used for the SDK login.
        spModel.appId = 1400654519
    }

    // 进行 回放
    private fun playReplayVideo() {
        // Playback starts at once, but the seek to lastPointTime and the reset of startTime wait
        // one second. The record's start time therefore excludes that second.
        vPlayer?.playWithModel(spModel)
        isPlayingReplay = true
        Handler().postDelayed(
            {
                // 进行 视频回放 跳转
                if (lastPointTime != 0) {
                    vPlayer?.getmSuperPlayer()?.seek(lastPointTime)
                }
                startTime = System.currentTimeMillis()
            }, 1000
        )
    }

    //改变弹幕 UI样式
    private fun changeDanmuUIStyle() {
        // Turning danmu off hides the right-side list, and sendMsg and handleTextMsg also stop
        // drawing over the video.
        binding.vDanmakuRV.beVisibleIf(isDanmaOn)
        if (isDanmaOn) {
            binding.ivDanmaOperation.setImageResource(R.mipmap.v_icon_live_danma_on)
        } else {
            binding.ivDanmaOperation.setImageResource(R.mipmap.v_icon_live_danma_off)
        }
    }


    //    请求移动端 回放的弹幕数据
    private fun getReplayDanmuData(success: (data: List<VDanmuData>) -> Unit) {
        // Only a successful response calls success. A failure calls nothing, so the replay simply
        // starts without danmu.
        VLaunch(this@LiveRoomActivity) {
            val result = VOperation.request(VOperation.api.getLiveRoomDanmuList(LIVE_ID))
            if (result is VResult.Success) {
                success.invoke(result.r)
            }
        }
    }


    //监听 弹幕更新 与 人脸验证结果
    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        // Events arrive through the event bus, which useEventBus enables. A danmu event reloads
        // the chat list, and the two face-result codes act only when payload.data equals
        // oldFaceIndex, so a result for an earlier checkpoint is ignored.
        VLog("onEvent ${payload.code}")
            when (payload.code) {
                VEvent.CODE_LIVE_DANMU_MSG -> getDanmuList(true)
                // 人脸验证 成功
                5265 -> {
                    if(payload.data == oldFaceIndex){
                        // A matching success resumes playback and records the pass. A later
                        // progress tick at the same position then does not start another check.
                        vPlayer?.onResume()
                        faceIdle = true
                        faceCheck = true
                    }

                }
                // 人脸验证 失败，重新验证
                190005 -> {
                    if(payload.data == oldFaceIndex) {
                        faceCheck = false
                        startFaceCheck()
                    }
                }
            }

    }

    //首次进入 获取所有数据
    private fun getDanmuList(needScroll: Boolean = true) {
        // Replaces the whole chat list instead of appending. After a success the refresh layout is
        // marked as having no more data, so load-more stops after the first page.
        VLaunch(this@LiveRoomActivity) {
            val result = VOperation.request(VOperation.api.getLiveRoomChatList(LIVE_ID))
            if (result is VResult.Success) {
                val data = result.r
                if (data.isNullOrEmpty()) {
                    vAdapter.setList(emptyList())
                    vAdapter.setEmptyView(R.layout.empty_layout)
                } else {
                    vAdapter.setList(data)
                    if (needScroll)
                        binding.vRecyclerView.smoothScrollToPosition(data.size - 1)
                }
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (result is VResult.Failed) {
                val failure = result.l as Failure.ServerError
                vAdapter.setList(emptyList())
                vAdapter.setEmptyView(R.layout.empty_layout)
                binding.refreshLayout.finishLoadMore(false)
                showMsg(failure.msg)
            }
        }
    }

    private fun initPopup() {
        vBottomMsgPopup = VLiveBottomMsgPopup(this)
        vBottomMsgPopup.listener = this
    }

    /**
     * Applies the room's playback rules. For dragging, audioVideoDrag 1 allows it unless firstType
     * is 1, 2 always allows it, and any other value disables it. For example, drag 1 with
     * firstType 1 gives a progress bar that cannot be dragged.
     */
    private fun setPlayerData(detail: VLiveRoomDetail) {
        mRoomId = detail.onlineCode
        //进度条拖动设置
        if (detail.audioVideoDrag == 1) {
            if (detail.firstType!! == 1) vPlayer?.enableProgress(false)
            else vPlayer?.enableProgress(true)
        } else if (detail.audioVideoDrag == 2) vPlayer?.enableProgress(true) else vPlayer?.enableProgress(false)
        //倍速播放设置
        if (detail.audioVideoSpeedPlay == 1) {
            if (detail.firstType!! == 1) vPlayer?.enableSpeed(false)
            else vPlayer?.enableSpeed(true)
        } else if (detail.audioVideoDrag == 2) vPlayer?.enableSpeed(true) else vPlayer?.enableSpeed(false)

        // The collected state comes from the room detail, and updatePlayerUI sets it on all three
        // top bars together with the room name.
        hasCollected = ifYesOrNo(detail.isCollection)
        updatePlayerUI(detail.onlineName, hasCollected)

        val liveStatus = Live.getLiveStatus(detail.onlineStatus)
        currentLiveStatus = liveStatus
        when (liveStatus) {
            is Live.Status.Preview -> {
                // Works in whole seconds. For example, a start 90 s ahead gives delaySecTime 90
                // and a 90-second countdown. An unparsable start time counts as 0, gives a
                // negative delay and enters the room at once.
                val startSecTime = (VTimeUtil.ParseStringToDate(detail.startTime)?.time ?: 0L) / 1000
                val nowSecTime = System.currentTimeMillis() / 1000
                val delaySecTime = startSecTime - nowSecTime
                if (delaySecTime > 0) {
                    previewTimeTask =
                        countDownCoroutines(delaySecTime, lifecycleScope, { millisTime ->
                            binding.tvLiveStatus.text = "距离直播开始还有" + VTimeUtil.getDayFormat(millisTime)
                        }, {
                        })
                } else {
                    binding.tvLiveStatus.text = "距离直播开始还有0时0分0秒"
                    showRightDanmuList()
                    hidePreviewLayout()
                    enterRoomSettings()
                }
                VLog("直播预告时间：" + delaySecTime + " " + startSecTime + " " + nowSecTime)
            }
            is Live.Status.Online -> {
                vPlayer?.showSendMsgLayout(true)
                vPlayer?.hideSeekProgress(true)//直播没有进度条
                vPlayer?.setPlayType(VPlayType.LIVE)
                showRightDanmuList()
                hidePreviewLayout()
                enterRoomSettings()
            }
            is Live.Status.Offline -> {
                binding.tvLiveStatus.text = "直播已结束"
            }
            is Live.Status.Replay -> {
                binding.tvLiveStatus.apply {
                    text = "查看回放"
                    setDrawable(R.mipmap.v_icon_live_status_replay)
                }
                vPlayer?.hideSpeed(false)
                spModel.url = detail.playBackUrl
            }
        }
    }

    /**
     * Builds four fragments in a fixed order, and each tab title is titles[position], so
     * getLiveRoomTitles must return at least four entries. offscreenPageLimit 4 keeps all four
     * pages alive.
     */
    private fun setViewPageLayout() {
        titles = getLiveRoomTitles()
        listFragment = ArrayList()
        pgAdapter = VFragmentAdapter(this, listFragment)
        listFragment.add(LiveInteractionFragment.newInstance(LIVE_ID))
        listFragment.add(LiveAttachmentFragment.newInstance(LIVE_ID, liveDetail?.mediaInfoId))
        evaluationFragment = LiveEvaluationFragment.newInstance(
            LIVE_ID,
            trainToLiveBean?.trainId,
            liveDetail?.isComment,
            liveDetail?.onlineStatus
        )
        listFragment.add(evaluationFragment!!)
        listFragment.add(LiveIntroductionFragment.newInstance(LIVE_ID))
        binding.viewPager.adapter = pgAdapter
        binding.viewPager.offscreenPageLimit = 4
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The right-side danmu panel shows only on the first tab, and only while the room
                // is Online.
                if (tab.position == 0) {
                    if (currentLiveStatus is Live.Status.Online) {
                        binding.llSysOperation.visibility = View.VISIBLE
                    } else binding.llSysOperation.visibility = View.GONE
                } else binding.llSysOperation.visibility = View.GONE
                // Takes the tab view's second child as its title TextView to switch between the
                // bold selected style and the normal style.
                val child: View = tab.view.getChildAt(1)
                val tv_tab = child as TextView
                // setTextAppearance with only a style id exists from API 23. Older devices get
                // only the typeface change.
                if (Build.VERSION.SDK_INT >= 23) {
                    tv_tab.setTextAppearance(R.style.VTabStyleSelected)
                }
                tv_tab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val child: View = tab.view.getChildAt(1)
                val tv_tab = child as TextView
                if (Build.VERSION.SDK_INT >= 23) {
                    tv_tab.setTextAppearance(R.style.VTabStyleUnSelected)
                }
                tv_tab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Sets up the discussion list, where refresh is off and only load-more fetches, through
     * VLoadData → getDanmuList(false).
     */
    private fun setDiscussLayout() {
        binding.refreshLayout.apply {
            setOnLoadMoreListener(this@LiveRoomActivity::VLoadMore)
            setEnableRefresh(false)
            setEnableAutoLoadMore(true)
            setEnableNestedScroll(false)
            setEnableScrollContentWhenLoaded(false)
            layout.scaleY = -1f
            // The layout is flipped, so older messages load at the content's end
            setScrollBoundaryDecider(object : ScrollBoundaryDecider {
                override fun canRefresh(content: View): Boolean = false

                // Because the layout is flipped, load-more is allowed once the content cannot
                // scroll further down.
                override fun canLoadMore(content: View): Boolean = !content.canScrollVertically(1)
            })
            setOnLoadMoreListener { refreshLayout ->
                VLoadData(refreshLayout, true)
            }
            // Starts a load as soon as the layout is set up, so the chat list fills without user
            // action.
            autoLoadMore()
        }
    }

    /**
     * A new popup is built on each open and given the current sign, live, link and settings state,
     * so it always shows the latest values.
     */
    private fun showBottomView() {
        val bottomPopup = VLiveBottomPopup(this)
        bottomPopup.listener = this
        bottomPopup.hasSign = hasSigned
        bottomPopup.status = currentLiveStatus
        bottomPopup.linkstatus = linkStatus
        bottomPopup.settingsDetail = vLiveSettings
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(bottomPopup)
            .show()
    }

    /**
     * Opening the discussion panel hides the side danmu (only while Online), reloads the chat list
     * and hides the interaction area. Closing reverses the visibility.
     */
    private fun showDiscussLayout(show: Boolean) {
        if (currentLiveStatus is Live.Status.Online) {
            binding.llSysOperation.beGoneIf(show)
        }
        if (show) {
            getDanmuList(true)
        }
        binding.llDiscuss.beVisibleIf(show)
        binding.llInteraction.beGoneIf(show)
    }

    private fun ifLiveNotExist() {
        binding.lBottom.beGone()
        binding.tvLiveStatus.beGone()
    }

    /**
     * 获取直播间信息
     */
    fun getLiveRoomDetail() {
        // Launched from a training item, the saved position comes from the media record; otherwise
        // the live study time for LIVE_ID is used.
        if (trainToLiveBean != null) {
            VLaunch {
                val result = VOperation.request(VOperation.api.getMediaRecord(trainToLiveBean!!.mediaInfoId))
                if (result is VResult.Success) {
                    lastPointTime = result.r?.toInt() ?: 0
                }
            }
        } else {
            VLaunch {
                val result = VOperation.request(VOperation.liveApi.getStudyTime(LIVE_ID))
                if (result is VResult.Success) {
                    lastPointTime = result.r ?: 0
                }
            }
        }

        VLaunch {
            val result = VOperation.request(VOperation.api.getLiveDetail(LIVE_ID))
            if (result is VResult.Success) {
                val liveRoom = result.r
                if (liveRoom != null) {
                    liveDetail = liveRoom
                    binding.vFollowerLayout
                        .setOnlineId(liveRoom.id)
                        .setAvatar(liveRoom.teacherHead ?: "")
                        .setTeacherName(liveRoom.teacherName ?: "")
                        .setTeacherId(liveRoom.teacherId ?: "")
                        .setFollowersNum(liveRoom.lookTotal.toString())
                        .setFollowState(!ifYesOrNo(liveRoom.isFocus))
                    LIVE_THUMB = liveRoom.imageUrl ?: ""
                    CircleGlideUtils.loadRoundedCornersImage(liveRoom.imageUrl, binding.ivThumb, 0)
                    // The tabs are built only once the detail is known, because the attachment and
                    // evaluation fragments need its ids and status.
                    setViewPageLayout()
                }

                /** 直播未开始不显示聊天输入框 */
                when (liveRoom?.onlineStatus) {
                    // The chat input bar shows only when onlineStatus is 1 and is hidden for any
                    // other value, including a null detail.
                    1 -> binding.lBottom.beVisible()
                    else -> binding.lBottom.beGone()
                }
            }
            if (result is VResult.Failed) {
                val error = result.l
                when (error.code) {
                    /** 直播间不存在 */
                    -1 -> {
                        ifLiveNotExist()
                        showLiveToast(error.msg ?: "获取直播间详情失败", VTips.Error)
                    }
                }
            }
        }

        VLaunch {
            val result = VOperation.request(VOperation.api.enterRoomReq(LIVE_ID))
            if (result is VResult.Success) {
                val detail = result.r
                vLiveRoomDetail = detail
                if (detail != null) {
                    hasSigned = ifYesOrNo(detail.haveSign)
                    // The practice paper and its time come from the entry response.
                    // onPracticeClick opens practice only when paperId is present.
                    practiceBean = PracticeBean() .apply {
                        paperId = detail.paperId
                        practiceTime = detail.practiceTime
                    }
                    // setPlayerData runs only from this response, so the live/preview/replay
                    // handling waits for room entry to succeed.
                    setPlayerData(detail)
                }
            }
            if (result is VResult.Failed) {
                val error = result.l
                when (error.code) {
                    /** 进入直播间失败，提示后退出 */
                    -1 -> {
                        Toast.makeText(this@LiveRoomActivity, error.msg, Toast.LENGTH_LONG).show()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * 获取消息列表
     */
    private fun getInteractionList() {
        VLaunch {
            val result = VOperation.request(VOperation.api.getLiveRoomInteractionList(LIVE_ID))
            if (result is VResult.Success) {
                binding.refreshLayout.finishLoadMore()
                if (!result.r.isNullOrEmpty()) {
                    //recyclerView 滚动到底部
                    binding.vRecyclerView.scrollToPosition(vAdapter.data.size - 1)
                } else {
                    vAdapter.setEmptyView(R.layout.empty_layout)
                }
            }
            if (result is VResult.Failed) {
                vAdapter.setEmptyView(R.layout.empty_layout)
                V.ifLoadDataErr(binding.refreshLayout, false)
            }
        }
    }

    /**
     * After the backend accepts, a 86400-second countdown starts and its tick handler runs on
     * every tick while the request is pending.
     */
    private fun startLinkReq() {
        VLaunch(this) {
            val result = VOperation.request(VOperation.api.startLink(LIVE_ID))
            if (result is VResult.Success) {
                linkStatus = LinkStatus.Start
                linkTimeTask = countDownCoroutines(
                    86400L,
                    lifecycleScope,
                    LinkResultTick(this@LiveRoomActivity),
                    {
                        // 倒计时结束仍未连麦成功时取消连麦请求
                        if (linkStatus != LinkStatus.Success) {
                            stopLinkReq()
                        }
                        // The timeout action runs whether or not the link succeeded. stopLinkReq
                        // is sent only when the link did not reach Success.
                        LinkTimeoutAction(this@LiveRoomActivity)()
                    }
                )
            }
            if (result is VResult.Failed) {
                val e = result.l
                linkStatus = LinkStatus.None
                showLiveToast(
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
        // Polls forever with a 60-second pause, and ends only when the coroutine is cancelled.
        // vLiveSettings also feeds the bottom popup in showBottomView.
        VLaunch(this) {
            while (true) {
                val result = VOperation.request(VOperation.liveApi.getLiveSettings(LIVE_ID))
                if (result is VResult.Success) {
                    val settings = result.r
                    vLiveSettings = settings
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
        // Acceptance (1) starts publishing only if the link is not already Success, so repeated
        // polls do not publish twice. Refusal (2) cancels the wait, counts the refusal and tears
        // down. Any other value changes nothing.
        VLaunch(this) {
            val result = VOperation.request(VOperation.api.linkResultReq(LIVE_ID))
            if (result is VResult.Success) {
                when (result.r) {
                    1 -> {
                        if (linkStatus != LinkStatus.Success) {
                            //主播接受连麦,进行连麦操作
                            showLiveToast(getString(R.string.trtcliveroom_anchor_accept_link_mic))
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
                            getString(R.string.trtcliveroom_anchor_refuse_link_request_closed),
                            VTips.Error
                        )
                        stopLinkMic()
                    }
                }
            }
            // A failed poll cancels the countdown and returns to None without telling the backend.
            if (result is VResult.Failed) {
                linkTimeTask?.cancel()
                linkStatus = LinkStatus.None
            }
        }
    }

    private fun stopLinkReq() {
        VLaunch(this) {
            val result = VOperation.request(VOperation.api.stopLink(LIVE_ID))
            if (result is VResult.Success) {
                linkStatus = LinkStatus.None
            }
            if (result is VResult.Failed) {
                VToast("取消连麦失败")
            }
        }
    }

    /**
     * Checks run in order: empty text is dropped, then text over 160 bytes when encoded as UTF-8
     * is rejected. For example, 53 Chinese characters are 159 bytes and are sent, while 54 are 162
     * bytes and are rejected.
     */
    private fun sendMsg(content: String, danmuOpen: Boolean) {

        if (content.isEmpty()) {
            return
        }
        if (content.toByteArray().size > 160) {
            Toast.makeText(this, R.string.trtcliveroom_tips_input_content, Toast.LENGTH_SHORT).show()
            return
        }

        val entity = TCChatEntity()
        entity.senderName = getString(R.string.trtcliveroom_me)
        entity.content = content
        entity.avatar = mSelfAvatar
        entity.type = 0
        // The message is shown locally before either network call, so it appears even if both
        // sends fail.
        notifyMsg(entity)

        // The SDK send reaches the other viewers. The overlay danmu is added only after the SDK
        // reports success.
        mLiveRoom.sendRoomTextMsg(content) { code, errorMsg ->
            if (code == 0) {
                if (danmuOpen) {
                    mDanmuMgr.addDanmu(mSelfAvatar, entity.senderName, content)
                }
                binding.etMsg.setText("")
            } else {
                // This error code shows the IM login failure message. Any other code shows the
                // code and text together.
                if (code ==6014) {
                    showLiveToast(getString(R.string.v_live_im_login_failed), VTips.Error)
                } else {
                    VLog("sendMsg error: $code, $errorMsg")
                    showLiveToast(
                        getString(R.string.trtcliveroom_message_send_fail, code, errorMsg),
                        VTips.Error
                    )
                }
            }
        }

        // The backend call stores the message. Its success posts a danmu event, which onEvent
        // turns into a full chat reload.
        VLaunch {
            VOperation.request(VOperation.api.addDanmu(LIVE_ID, content, LIVE_IDENTITY))
                .onSuccess {
                    VEvent.postEvent(VEvent.CODE_LIVE_DANMU_MSG, "")
                    binding.etMsg.setText(null)
                }
                .onFailure {
                    VToast("发送失败")
                }
        }
        // The input is cleared right away, without waiting for either callback.
        binding.etMsg.setText("")
    }





    /**
     * A successful sign-in sets hasSigned, so the sign action is not shown again and onSignClick
     * stops sending.
     */
    private fun signIt() {
        VLaunch {
            VOperation.request(VOperation.api.signIt(LIVE_ID))
                .onSuccess {
                    VToast("签到成功")
                    hasSigned = true
                }
                .onFailure {
                    VToast("签到失败")
                }
        }
    }

    /**
     * The message popup is dismissed only on success, so the text stays in it when sending fails.
     */
    private fun toLeaveMessage(msg:String) {
        VLaunch {
            VOperation.request(VOperation.api.leaveMessage(VLiveMsgReq(LIVE_ID, msg)))
                .onSuccess {
                    vBottomMsgPopup.dismiss()
                    VToast("留言成功")
                }
                .onFailure {
                    VToast("留言失败")
                }
        }
    }





    /**
     * Sends "1" when the room is already collected and "0" when it is not. The local state flips
     * and the top bars update only on success, so a failed request leaves the state as it was.
     */
    private fun toCollectIt() {
        VLaunch {
            VOperation.request(VOperation.api.collectIt(
                LIVE_ID,
                if (hasCollected) {
                    "1" //已关注
                } else {
                    "0" //关注
                }
            ))
                .onSuccess {
                    hasCollected = !hasCollected
                    updatePlayerUI(collected = hasCollected)
                }
        }
    }









    /**
     * Nothing is sent for a zero count; the counter is reset once its value is sent.
     */
    private fun syncLikeCount() {
        // Called from onBackPressed. For example, 5 counted taps send "5" once, and the counter is
        // zeroed before the request returns.
        if (mLikeRealClickCount > 0) {
            val count = mLikeRealClickCount
            mLikeRealClickCount = 0
            VLaunch {
                VOperation.request(VOperation.api.likeIt(LIVE_ID, count.toString()))
            }
        }
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onLikeClick() {
        toCollectIt()
    }

    /**
     * Builds a fresh share popup from vLiveRoomDetail. Missing detail fields become empty strings,
     * and LIVE_THUMB fills both image fields.
     */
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


    /**
     * A null argument leaves that part unchanged. Otherwise the windowed, fullscreen and page top
     * bars all receive the same title or collected state.
     */
    private fun updatePlayerUI(
        title: String? = null,
        collected: Boolean? = null
    ) {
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

    /**
     * The replay record is posted only for a replay that is playing, opened with from == 1. The
     * chapter and media ids are read from trainToLiveBean with !!.
     */
    override fun onBackPressed() {
        if (currentLiveStatus is Live.Status.Replay && isPlayingReplay && from == 1) {
            VEvent.postEvent(
                VEvent.CODE_LIVE_REPLAY_RECORD, VReplayStudyReq(
                    LIVE_ID,
                    TimeUtils.formatWholeTime(startTime),
                    TimeUtils.formatWholeTime(System.currentTimeMillis()),
                    currentDuring, if (currentDuring == playDuration) 1 else 0,
                    trainToLiveBean!!.chapterId, trainToLiveBean!!.mediaInfoId, Exam.tenantId(),
                    recordId
                )
            )
        }
        // Runs before the mode check, so pending likes are reported even when back only leaves
        // fullscreen.
        syncLikeCount()
        // In window mode back closes the screen; in fullscreen it returns to window mode and the
        // screen stays open.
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


    /**
     * Playback resumes here only when from == 0. A floating player is brought back to window mode
     * whether it was playing or paused.
     */
    override fun onResume() {
        super.onResume()
        mDanmuMgr.resume()
        vPlayer?.run {
            when (playerState) {
                PlayerState.PLAYING -> {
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
        // When returning in fullscreen, the navigation and status bars are hidden again in sticky
        // immersive mode.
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

    /**
     * The danmu manager always pauses. The player pauses unless it is in floating mode, so a
     * floating window keeps playing.
     */
    override fun onPause() {
        super.onPause()
        mDanmuMgr.pause()
        if (vPlayer?.playerMode != PlayerMode.FLOAT) vPlayer?.onPause()
    }

    /**
     * Posts the add-record event only while Online, then stops timers, the player, the audience
     * polling, the danmu manager and the IM listener, and then leaves the room and ends any active
     * link.
     */
    override fun onDestroy() {
        if (currentLiveStatus is Live.Status.Online) VEvent.postEvent(VEvent.CODE_LIVE_ADD_RECORD, LIVE_ID)
        previewTimeTask?.cancel()
        vPlayer?.release()
        if (vPlayer?.playerMode != PlayerMode.FLOAT) vPlayer?.resetPlayer()
        UserModelManager.getInstance().userModel.userType = UserModel.UserType.NONE
        mLiveRoom.showVideoDebugLog(false)
        mGetAudienceRunnable?.let { mHandler.removeCallbacks(it) }
        mDanmuMgr.destroy()
        imSdkListener?.let { V2TIMManager.getInstance().removeIMSDKListener(it) }
        exitRoom()
        mVideoViewMgr?.recycleVideoView()
        stopLinkMic()
        super.onDestroy()
    }


    override fun onFullScreenSendMsg(msg: String?) {
        // A null fullscreen message becomes empty, which sendMsg drops.
        sendMsg(msg ?: "", isDanmaOn)

    }

    override fun onFullScreenSpeedChange(speedLevel: Float?) {
        // A null level falls back to normal speed (1.0).
        mCurrentSpeed = speedLevel ?: 1.0f
        vPlayer?.changeSpeed(mCurrentSpeed)
    }

    /**
     * The link video is hidden during fullscreen playback and shown again on exit, but only while
     * actually publishing.
     */
    override fun onStartFullScreenPlay() {
        if (mIsBeingLinkMic) binding.lLinkLayout.beGone()
    }

    override fun onStopFullScreenPlay() {
        if (mIsBeingLinkMic) binding.lLinkLayout.beVisible()
    }


    /**
     * Looks up the room by LIVE_ID and takes the anchor from the first result. An error or an
     * empty list leaves the preview cover visible with a "not started" toast.
     */
    private fun enterRoomSettings() {
        mLiveRoom.getRoomInfos(listOf(LIVE_ID)) { code, message, roomInfos ->
            VLog("房间详细信息getRoomInfos() $code $message $roomInfos")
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

    /**
     * Returns at once if already entered. On success it records the learning start time, pulls the
     * anchor's stream into the player and starts the settings and audience polling without waiting
     * for startPlay.
     */
    private fun enterRoom() {
        if (isEnterRoom) {
            return
        }
        mLiveRoom.enterRoom(mRoomId, LIVE_ID) { code, msg ->
            VLog("观众进入房间enterRoom() $mRoomId $code $msg")
            if (code == 0) {
                showLiveToast(getString(R.string.trtcliveroom_tips_enter_room_success))
                isEnterRoom = true

                // Stored in local storage as a "yyyy-MM-dd HH:mm:ss" string.
                storage.putString("learnStartTime", TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))

                mLiveRoom.startPlay(mAnchorId, vPlayer?.getTXCloudVideoView()) { code2, msg2 ->
                    currentLiveStatus = when (code2) {
                        0 -> {
                            vPlayer?.hideWaitingProgress()
                            binding.cPreviewLayout.background = null
                            // The cover background is cleared at once, and the whole cover is
                            // hidden one second later in the activity's lifecycle scope.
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
                            // Leaves the room and plays playBackUrl through mShareUrl. It also
                            // sets isPlayingReplay and startTime, so back-press and pause records
                            // apply to this replay.
                            binding.cPreviewLayout.beGone()
                            vPlayer?.hideWaitingProgress()
                            showLiveToast(msg2, VTips.Error)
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
                    // The title comes from the status tips; the collected state is the room's own.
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
                        hasCollected
                    )

                }
                // Both polls start as soon as room entry succeeds, whatever startPlay later
                // returns.
                getLiveSettings()
                getAudienceList()
            } else {
                // This code shows the service-unavailable message; any other failure shows the
                // generic entry failure. Either way the room is left and the screen closes.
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

    // 直播状态对应的标题；预告带开始时间，直播已结束时执行 finishSpeed
    private fun Live.Status.getLiveTips(context: Context, startTime: String, finishSpeed: () -> Unit): String = when (this) {
        is Live.Status.Preview -> "${Live.Status.Preview.title} $startTime"
        is Live.Status.Online -> Live.Status.Online.title
        is Live.Status.Offline -> Live.Status.Offline.title.also { finishSpeed() }
        is Live.Status.Replay -> Live.Status.Replay.title
    }

    /**
     * The first fetch runs 2 s after entry. A failed fetch posts the same Runnable again after 2
     * s, and a success does not reschedule. Only ids that putIfAbsent newly adds raise the count;
     * for example, 3 users with 1 already known add 2.
     */
    private fun getAudienceList() {
        mGetAudienceRunnable = Runnable {
            mLiveRoom.getAudienceList(object : TRTCLiveRoomCallback.AudienceListCallback {
                override fun onCallback(code: Int, msg: String?, list: List<TRTCLiveUserInfo?>?) {
                    VLog("getAudienceList() $code $msg $list")
                    if (code == 0) {
                        for (userInfo in list!!) {
                            if (mUserInfoMap.putIfAbsent(userInfo!!.userId, userInfo) == null) {
                                mCurrentAudienceCount++
                            }
                        }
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

    /**
     * Stops the separate player if one is set, and calls SDK exitRoom only when entered. Calling
     * it twice is harmless because isEnterRoom is reset.
     */
    private fun exitRoom() {
        if (mLivePlayer != null) {
            mLivePlayer!!.stopPlay()
        }
        if (isEnterRoom) {
            mLiveRoom.exitRoom(null)
            isEnterRoom = false
        }
    }

    /**
     * 开始连麦的逻辑
     */
    private fun startLinkMic() {
        // Asks for the camera and microphone groups. The backend request starts only when both
        // come back granted; any denial shows a toast and nothing is sent.
        PermissionUtils.permission("CAMERA", "MICROPHONE")
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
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

    /**
     * Publishes this viewer's camera as a link stream. Default beauty values are applied first,
     * and publishing starts only after the camera preview succeeds. A failed preview leaves
     * nothing visible.
     */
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
        mLiveRoom.startCameraPreview(true, binding.vLinkLayout.getTXVideo()) { i: Int, s: String? ->
            if (i == 0) {
                // Only a successful publish shows the link layout and sets mIsBeingLinkMic. A
                // failure runs the full teardown and shows the SDK message.
                mLiveRoom.startPublish(mStreamId) { i, s ->
                    if (i == 0) {
                        setLinkLayout(isLinkFullscreen)
                        binding.lLinkLayout.beVisible()
                        mIsBeingLinkMic = true
                    } else {
                        stopLinkMic()
                        showLiveToast(getString(R.string.trtcliveroom_fail_link_mic, s),
                                VTips.Error)
                    }
                }
            }
        }
    }

    /**
     * Always hides the link layout. Camera, stream, video view and the backend stop request are
     * released only while publishing, so repeated calls do nothing more.
     */
    fun stopLinkMic() {
        if (binding != null) {
            if (binding.lLinkLayout != null) {
                binding.lLinkLayout.beGone()
            }
        }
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
        // Join messages from this viewer, or from a user already counted, are ignored. Each new
        // user adds one to the count and one enter notice to the list.
        if (!mUserInfoMap.containsKey(userInfo.userId) && !TextUtils.equals(mSelfUserId, userInfo.userId)) {
            mUserInfoMap[userInfo.userId] = userInfo
            mCurrentAudienceCount++
            val entity = TCChatEntity()
            entity.senderName = Live.getDanmuInfo(userInfo.userName)[0]
            entity.content = getString(R.string.v_label_live_enter_room)
            entity.avatar = userInfo.userAvatar
            entity.type = 1
            notifyMsg(entity)
        }
    }

    fun handleAudienceQuitMsg(userInfo: TRTCLiveUserInfo) {
        // The count never drops below zero. A surplus quit message is only logged, but its leave
        // notice is still shown.
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount--
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数")
        }
        mUserInfoMap.remove(userInfo.userId)
        val entity = TCChatEntity()
        entity.senderName = Live.getDanmuInfo(userInfo.userName)[0]
        entity.content = getString(R.string.v_label_live_leave_room)
        entity.avatar = userInfo.userAvatar
        entity.type = 2
        notifyMsg(entity)
    }

    /**
     * Remote praise raises the shown like count and plays the heart animation. It is not added to
     * mLikeRealClickCount, so it is never reported back.
     */
    fun handlePraiseMsg(userInfo: TRTCLiveUserInfo) {
        VLog("收到点赞消息 " + userInfo.userName)
        mLikeCount++
        binding.heartLayout.addFavor()
        binding.tvLikeCount.text = mLikeCount.toString()
        val entity = TCChatEntity()
        entity.senderName = Live.getDanmuInfo(userInfo.userName)[0]
        entity.content = getString(R.string.v_label_live_like_it)
        entity.avatar = userInfo.userAvatar
        entity.type = 3
        notifyMsg(entity)
    }

    fun handleDanmuMsg(userInfo: TRTCLiveUserInfo, text: String?) {
        handleTextMsg(userInfo, text)
    }

    /**
     * Every text message goes to the side list. It is also drawn over the video only while danmu
     * is on.
     */
    fun handleTextMsg(userInfo: TRTCLiveUserInfo, text: String?) {
        VLog("收到消息，$userInfo")
        val entity = TCChatEntity()
        entity.senderName = Live.getDanmuInfo(userInfo.userName)[0]
        entity.content = text
        entity.avatar = userInfo.userAvatar
        entity.type = 0
        notifyMsg(entity)
        mDanmuMgr.apply {
            if (isDanmaOn) {
                addDanmu(userInfo.userAvatar, Live.getDanmuInfo(userInfo.userName)[0], text)
            }
        }
    }

    /**
     * Runs on the main looper. Past 1000 items the oldest are removed until 900 remain; for
     * example, 1001 items lose 101 before the new one is added, giving 901. The list scrolls to
     * the end only when it holds more than three items.
     */
    private fun notifyMsg(entity: TCChatEntity) {
        mHandler.post {
            if (vDanmuAdapter.data.size > 1000) {
                while (vDanmuAdapter.data.size > 900) {
                    vDanmuAdapter.removeAt(0)
                }
            }
            vDanmuAdapter.addData(entity.toVDanmu())
            if (vDanmuAdapter.data.size > 3) {
                binding?.apply {
                    vDanmakuRV?.scrollToPosition(vDanmuAdapter.data.size - 1)
                }
            }
        }
    }

    /**
     * Does nothing once the activity is finishing. The first listener belongs to the confirm
     * button, labelled "退出", which leaves the room and closes the screen; the other button only
     * closes the popup.
     */
    internal fun showErrorAndQuit(content: String) {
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

    /**
     * Checks the refusal limit first, then allows a new request only from None. The tips popup
     * starts the permission check when confirmed.
     */
    override fun onConnectClick() {
        if (linkReqCount > 3) {
            showLiveToast("连麦请求过多，请稍后再试", VTips.Error)
            return
        }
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
        // Signing is sent only when not yet signed, so repeated taps after success do nothing.
        if(!hasSigned){
            signIt()
        }
    }

    /**
     * Needs both the practice bean from room entry and a non-empty paperId. The bean is passed to
     * the practice screen as JSON under "data".
     */
    override fun onPracticeClick() {
        val empty = practiceBean?.paperId.isNullOrEmpty()
        if (practiceBean == null || empty) {
            showLiveToast("暂无练习", VTips.Warning)
            return
        }

        val d1 = Gson().toJson(practiceBean)
        internalStartActivity(PracticeActivity::class.java, "data" to d1)
    }


    /**
     * The same vBottomMsgPopup instance is reused because it is not destroyed on dismiss.
     * toLeaveMessage can therefore dismiss it after sending.
     */
    override fun onMsgClick() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .hasShadowBg(true)
            .asCustom(vBottomMsgPopup)
            .show()
    }

    override fun onSendMsg(msg: String) {
        toLeaveMessage(msg)
    }


    /**
     * Both the refresh and load-more paths end here. The flags are ignored and the chat list is
     * reloaded without scrolling.
     */
    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        getDanmuList(false)
    }

    override fun VRefresh(refresh: RefreshLayout) {
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }

    /**
     * SeekBar 拖动回调
     * @param position 拖动位置
     */
    override fun onSeekChanged(position: Long) {
        VLog("onSeekChanged position: $position")

        // Fails if the danmaku view has not been initialized yet
        mDanmuView.let {
        }

    }


  //拍照时弹出提示框
    fun showTakePicDialog() {
        // Shows a dialog that cannot be cancelled by back or an outside tap, with a live camera.
        // The confirm button takes a picture only once the camera reports it is open, and
        // dismissing the dialog stops the camera.
        dlg = AlertDialog.Builder(this).create()
        dlg?.show()
        val dialogWindow = dlg?.window
        dialogWindow?.setBackgroundDrawable(BitmapDrawable())
        dialogWindow?.setGravity(Gravity.CENTER_HORIZONTAL)

        dialogWindow?.setContentView(R.layout.dialog_take_picture)
        dlg?.setCanceledOnTouchOutside(false)
        dlg?.setCancelable(false) //不响应back键
        val title = dialogWindow?.findViewById<TextView>(R.id.tv_title)
        val btnQuery = dialogWindow?.findViewById<TextView>(R.id.btn_confirm)
        val rxCameraView = dialogWindow?.findViewById<RxCameraView>(R.id.camera)
        rxCameraView?.addCallback(object : RxCameraView.Callback() {
            override fun onCameraOpened(rxCameraView2: RxCameraView) {
                super.onCameraOpened(rxCameraView2)
                Log.e("<<<<<<<<", "打开相机")
            }

            override fun onCameraClosed(rxCameraView2: RxCameraView) {
                super.onCameraClosed(rxCameraView2)
                Log.e("<<<<<<<<", "关闭相机")
            }

            override fun onPictureTaken(rxCameraView: RxCameraView, data: ByteArray) {
                super.onPictureTaken(rxCameraView, data)
                Log.e("<<<<<<<<", "拍照成功")
                takePictureAndUpload(data)
            }
        })
        rxCameraView?.start();
        btnQuery?.setOnClickListener {
            if (rxCameraView != null) {
                if (rxCameraView.isCameraOpened) {
                    rxCameraView.takePicture()
                }
            }
        }
        // 设置弹窗消失的监听事件
        dlg?.setOnDismissListener {
            if (rxCameraView != null) {
                rxCameraView.stop()
            }
        }
    }

    // 压缩图片并上传
    private fun takePictureAndUpload(data: ByteArray) {
        // Writes the raw bytes to an "img" folder under the app's external files directory as
        // <millis>tmp.jpg. Luban then compresses the file, skipping files under 100 KB and any
        // .gif path. Success closes the dialog and uploads, and any failure hides loading and asks
        // for a retry.
        try {
            showLoading()
            val sdcardDir: File? = super.getApplicationContext().getExternalFilesDir(null)
            if (sdcardDir == null) {
                showMsg("sdcardDir is null")
                hideLoading()
                return
            }
            val externalPath = sdcardDir.path

            //文件夹
            val imageDirectory = File(externalPath + "/img")
            if (!imageDirectory.exists()) imageDirectory.mkdirs()
            val photo = File(externalPath + "/img", System.currentTimeMillis().toString() + "tmp.jpg")

            FileOutputStream(photo).use { fos ->
                fos.write(data)
                fos.flush()
            }
            // 压缩图片，忽略100kb以下的图片
            Luban.with(this)
                .load(photo)
                .ignoreBy(100)
                .filter {
                    (!TextUtils.isEmpty(it)
                            && (it.lowercase(Locale.getDefault()).endsWith(".gif").not()))
                }
                .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    Log.e("<<<<<<<<", "拍照成功,上传图片")
                    dlg!!.dismiss()
                    uploadPicture(file.path)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    hideLoading()
                    showMsg("头像识别失败，请重试")
                }
            }).launch()
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoading()
            showMsg("头像识别失败，请重试")
        }
    }

    /**
     * Uploads only when launched from a training item, because the course, chapter and media ids
     * come from trainToLiveBean. The image goes as a Base64 string inside a JSON body with type
     * "2".
     */
    private fun uploadPicture(imgPath: String) {
        if (trainToLiveBean == null) {
            return
        }

        // 构建请求的参数
        val imageUpBean = ImageUpBean()
        imageUpBean.trainId = trainToLiveBean?.trainId
        imageUpBean.courseInfoId = trainToLiveBean?.courseInfoId
        imageUpBean.chapterId = trainToLiveBean?.chapterId
        imageUpBean.mediaInfoId = trainToLiveBean?.mediaInfoId

        imageUpBean.type = "2"
        val sp = getVStorage()
        imageUpBean.createUserId = sp?.getString("user_id", "1")
        imageUpBean.fileUrl = StringUtils.fileToBase64(imgPath)
        val requestBody = RequestBody
            .create(
                "application/json".toMediaTypeOrNull(), Gson()
                    .toJson(imageUpBean)
            )
        ApiHelper.getLoginApi()
            .uploadImageApi(requestBody)
            .compose(Transformer.switchSchedulers())
            .`as`(RxLife.`as`(this))
            .subscribe({ data ->
                Log.e("<<<<<<<<", "拍照上传结果" + data.isSuccess)
                hideLoading()
                // Only a successful upload resumes playback and re-arms isIdle. Otherwise the
                // photo checkpoint stays blocked until playback starts or resumes.
                if (data.isSuccess) {
                    showMsg("拍照成功")
                    vPlayer?.onResume()
                    isIdle = true
                }
            }) { throwable ->
                throwable.printStackTrace()
                hideLoading()
                showMsg("网络连接失败")
            }
    }

    /**
     * Each start re-arms all three checkpoint flags and clears the old positions, so checkpoints
     * already passed can trigger again. Drag and speed rules are then applied again from the room
     * detail.
     */
    override fun onStartPlay() {
        Log.e("<<<<<<<<", "开始播放onStartPlay")
        isPlayingReplay = true
        startTime = System.currentTimeMillis()
        isIdle = true
        verifyIdle = true
        faceIdle = true
        oldFaceIndex = 0
        oldVerifyIndex = 0
        oldPictureIndex = 0
        val dragOptionOn = vLiveRoomDetail?.audioVideoDrag == 1  //是否开启拖动进度条
        if (dragOptionOn) {
            if (vLiveRoomDetail?.firstType!! == 1){
                vPlayer?.enableProgress(false)
            }else{
                vPlayer?.enableProgress(true)
            }
        }else{
            val audioVideoDrag = vLiveRoomDetail?.audioVideoDrag == 2  //是否开启快进功能
            if (audioVideoDrag){
                vPlayer?.enableProgress(true)
            }else{
                vPlayer?.enableProgress(false)
            }
        }

        val speedOptionOn = vLiveRoomDetail?.audioVideoSpeedPlay == 1 //是否开启可变倍速播放
        if (speedOptionOn){
            if (vLiveRoomDetail?.firstType!! == 1){
                vPlayer?.enableSpeed(false)
            }else{
                vPlayer?.enableSpeed(true)
            }
        }else{
            if (vLiveRoomDetail?.audioVideoDrag == 2){
                vPlayer?.enableSpeed(true)
            }else{
                vPlayer?.enableSpeed(false)
            }
        }
    }

    /**
     * A replay pause uploads a study record, but only when playback began more than a second ago.
     */
    override fun onPauseClick() {
        isPlayingReplay = false
        Log.e("<<<<<<<<", "暂停播放onPauseClick")
        when {
            currentLiveStatus is Live.Status.Replay -> {
                if (startTime != 0L && System.currentTimeMillis() - startTime > 1000 ) {
                    uploadRecods()
                }
            }
            else -> {}
        }
    }

    override fun onStopPlayClick() {
        Log.e("<<<<<<<<", "停止播放onStopPlayClick")
        isPlayingReplay = false
        when {
            currentLiveStatus is Live.Status.Replay -> {
                if (startTime != 0L && System.currentTimeMillis() - startTime > 1000 ) {
                    uploadRecods()
                }
            }
            else -> {}
        }
    }

    override fun useEventBus(): Boolean = true
    override fun onClickFloatCloseBtn() {
    }

    override fun onClickSmallReturnBtn() {
    }

    override fun onStartFloatWindowPlay() {
    }

    /**
     * Stores position and length on every tick. Reaching the end (current equals a non-zero
     * duration) sets firstType to 0, and every checkpoint below requires firstType == 1, so none
     * trigger after the end has been reached.
     */
    override fun onPlayProgress(current: Long, duration: Long) {
        Log.e("<<<<<<<<","播放中Progress-->current: $current  duration: $duration")
        this.currentDuring = current
        this.playDuration = duration
        if (currentDuring == playDuration && playDuration != 0L) {
            vLiveRoomDetail?.firstType = 0
        }
        if (from == 1){
            // Photo checkpoints need an exact match between current and a list entry parsed as a
            // double and truncated, so "120.0" matches position 120. A position fires once while
            // isIdle holds and it differs from the last photo position.
            if (trainToLiveBean!=null&&trainToLiveBean?.untimedPhotoStatus == 1){
                //是否有播放下课时拍照
                if (vLiveRoomDetail?.firstType == 1){
                    val list2 = trainToLiveBean!!.list
                    if (list2 != null && list2.size > 0) {
                        for (item in list2) {
                            if ((current) == ((item.toDouble()).toLong()) ) {
                                if (isIdle && (oldPictureIndex == null || current != oldPictureIndex)) {
                                    vPlayer?.onPause()
                                    isIdle = false
                                    oldPictureIndex = current
                                    showTakePicDialog()
                                }
                            }
                        }
                    }
                }
            }
            // Image-code checkpoints compare current with each computerVOS entry. A match pauses
            // playback and opens the code dialog unless one is pending or this position was the
            // last one.
            if (vLiveRoomDetail?.mmVerification == 1){
                //是否有图形验证
                if (vLiveRoomDetail?.firstType == 1){
                    val computerVOS = vLiveRoomDetail?.computerVOS
                    if (computerVOS != null && computerVOS.isNotEmpty()) {
                        for (item in computerVOS) {
                            if ((current) == ((item.toLong())) ) {
                                if (verifyIdle&& (oldVerifyIndex == null || current != oldVerifyIndex)) {
                                    vPlayer?.onPause()
                                    verifyIdle = false
                                    oldVerifyIndex = current
                                    showImageCodeCheckDialog()
                                }
                            }
                        }
                    }
                }

            }
            // Face checkpoints fire at a new position, or when oldFaceIndex is 0. At the same
            // position they fire again only if the last result there was a failure.
            if (vLiveRoomDetail?.untimedScanStatus == 1){
                //是否有扫脸
                if (vLiveRoomDetail?.firstType == 1){
                    val faceVOS = vLiveRoomDetail?.faceVOS
                    if (faceVOS != null && faceVOS.isNotEmpty()) {
                        for (item in faceVOS) {
                            if ((current) == ((item.toLong())) && faceIdle) {
                                if (oldFaceIndex == null || current != oldFaceIndex || oldFaceIndex == 0L) {
                                    vPlayer?.onPause()
                                    faceIdle = false
                                    oldFaceIndex = current
                                    startFaceCheck()
                                } else {
                                    if (faceCheck == false) {
                                        vPlayer?.onPause()
                                        faceIdle = false
                                        oldFaceIndex = current
                                        startFaceCheck()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * startTime moves to now only if more than a second has passed since it was set. For example,
     * a resume 500 ms after starting keeps the original start. All checkpoint flags are re-armed.
     */
    override fun onResumePlayClick() {
        Log.e("<<<<<<<<","恢复播放onResumePlayClick")
        isPlayingReplay = true
        if ((System.currentTimeMillis() - startTime) > 1000) {
            startTime = System.currentTimeMillis()
        }
        isIdle = true
        verifyIdle = true
        faceIdle = true

    }

    override fun configToolbar(): BaseActivity.Builder? = null


    fun addToCourses(id:String){
        this.VLaunch { addToCoursesAndRefresh(id) }
    }

    /**
     * Builds a replay study record from startTime to now with the current position. isEnd is 1
     * when position equals duration. The server's reply becomes recordId for later uploads.
     */
    fun uploadRecods(){
        val learnStartTime = TimeUtils.formatWholeTime(startTime)
        val learnEndTime = TimeUtils.formatWholeTime(System.currentTimeMillis())
        val isEnd = if (currentDuring == playDuration) 1 else 0
        //上报学习记录
        val recordsParam = LiveRecordsParam()
        recordsParam.courseInfoId = LIVE_ID
        recordsParam.learnStartTime = learnStartTime
        recordsParam.learnEndTime = learnEndTime
        recordsParam.learningTime = currentDuring
        recordsParam.isEnd = isEnd
        recordsParam.tenantId = Exam.tenantId()
        recordsParam.id = recordId
        if (trainToLiveBean !=null) recordsParam.courseChapterId = trainToLiveBean?.chapterId
        if (trainToLiveBean !=null) recordsParam.mediaInfoId = trainToLiveBean?.mediaInfoId

        ApiHelper.getMineApi()
            .addReplayStudyRecord(recordsParam)
            .compose(Transformer.switchSchedulers())
            .`as`(RxLife.`as`(this))
            .subscribe(object : MyDataObserver<String>() {
                override fun onError(errorMsg: String, isLogin: Boolean) {
                    hideLoading()
                }
                override fun onSuccess(data: String?) {
                    hideLoading()
                    recordId = data.toString()
                }
            })
    }
    /**
     * Opens the face page at the returned URL. from 1 marks this entry point, and point carries
     * the checkpoint position that onEvent later matches.
     */
    private fun goFaceRegActivity(url: String) {
        val intent = Intent(this@LiveRoomActivity, FaceExamActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("from", 1) // 区分身份验证入口
        intent.putExtra("point", oldFaceIndex)
        startActivity(intent)
    }
    private fun goIdentify(){
        val intent = Intent(this@LiveRoomActivity, IdentifyActivity::class.java)
        intent.putExtra("from",3)
        startActivity(intent)
    }

    /**
     * Shows an image-code dialog that cannot be cancelled by back or an outside tap. Clearing
     * FLAG_ALT_FOCUSABLE_IM lets the code field raise the soft keyboard, a code is loaded at once,
     * and tapping the image loads a new one.
     */
    fun showImageCodeCheckDialog(){
        val builder = AlertDialog.Builder(this@LiveRoomActivity)
        codeCheckDialog = builder.create()
        val dialog = codeCheckDialog
        dialog?.show()
        val window = codeCheckDialog?.window
        window!!.setBackgroundDrawable(BitmapDrawable())
        window.setGravity(Gravity.CENTER_HORIZONTAL)
        window.setContentView(R.layout.dialog_verification_code_check)
        //弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        codeCheckDialog?.setCanceledOnTouchOutside(false)
        codeCheckDialog?.setCancelable(false)

        val codeImage = window.findViewById<ImageView>(R.id.code_image)
        val codeEdt = window.findViewById<TextView>(R.id.code_txt)
        val codeSubmit = window.findViewById<TextView>(R.id.btn_commit)
        getImgCode(codeImage)
        codeImage.setOnClickListener {
            getImgCode(codeImage)
        }
        codeSubmit.setOnClickListener {
            // Blank input only prompts. The trimmed code is checked through the imported
            // verifyImgCode extension, aliased as checkImgCode.
            if (TextUtils.isEmpty(codeEdt.text.toString().trim())){
                showMsg("请输入验证码")
            }else{
                verifyImgCode(codeEdt.text.toString().trim())
            }
        }

    }
    fun getImgCode(codeImage:ImageView){
        this.VLaunch { loadImgCode(codeImage) }
    }
    fun verifyImgCode(code:String){
        this.VLaunch { checkImgCode(code) }
    }

    /**
     * Fetches the user's info first. The face flow starts only when an ID-card value is present;
     * otherwise nothing happens and playback stays paused.
     */
    private fun startFaceCheck(){
        //先获取用户信息，有身份证信息时再开始人脸验证
        ApiHelper.getLoginApi().userInfoApi().compose(Transformer.switchSchedulers<MyBaseData<*>>())
            .`as`(RxLife.`as`(this))
            .subscribe(
                Consumer { baseData: MyBaseData<*> ->
                    if (baseData.isSuccess) {
                        if (!TextUtils.isEmpty((baseData.data as UserInfo).materialIdCard)) {
                            startFaceReg((baseData.data as UserInfo).materialName,
                                (baseData.data as UserInfo).materialId)
                        }
                    } else {
                        showMsg(baseData.msg)
                    }
                },
                Consumer { t: Throwable ->
                    hideLoading()
                    t.printStackTrace()
                })
    }

    //开始人脸验证
    private fun startFaceReg(name: String, id: String) {
        val faceUrlParam = FaceUrlParam()
        faceUrlParam.useEquip = 0
        faceUrlParam.faceType = 4
        faceUrlParam.name = name
        faceUrlParam.bizId = id
        faceUrlParam.useEquip = 0
        faceUrlParam.url = "/live/LiveRoomActivity"

        if(trainToLiveBean!=null){
            faceUrlParam.chapterId = trainToLiveBean?.chapterId
            faceUrlParam.courseInfoId = trainToLiveBean?.courseInfoId
            faceUrlParam.mediaInfoId = trainToLiveBean?.mediaInfoId
            faceUrlParam.trainId = trainToLiveBean?.trainId
        }
        ApiHelper.getExamApi().getFaceUrlApi(faceUrlParam)
            .compose(Transformer.switchSchedulers<MyBaseData<*>>())
            .`as`(RxLife.`as`(this))
            .subscribe(
                Consumer { baseData: MyBaseData<*> ->
                    hideLoading()
                    if (baseData.isSuccess) {
                        if (!TextUtils.isEmpty((baseData.data as FaceCheckBean).url)) {
                            val url = (baseData.data as FaceCheckBean).url
                            goFaceRegActivity(url)
                        } else {
                            showMsg("人脸验证失败，请重试！")
                        }
                    } else {
                        hideLoading()
                        if (baseData.code == 401) {
                            jump2Login()
                        } else {
                            showMsg(baseData.msg)
                        }
                    }
                },
                Consumer { t: Throwable ->
                    hideLoading()
                    t.printStackTrace()
                })
    }
}
