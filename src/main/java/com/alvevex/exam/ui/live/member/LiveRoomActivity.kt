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

class LiveRoomActivity : BaseActivity<VActivityLiveRoomBinding>(), V.IRefresh,
    VLiveBottomPopup.OnOperationListener,
    VLiveBottomMsgPopup.OnOperationListener,
    SuperPlayerView.OnSuperPlayerViewCallback,
    VLiveTopLayout.OnOperationListener,
    FullScreenPlayer.OnOperationListener,
    SuperPlayerView.OnSeekListener,
    SuperPlayerView.OnPlayListener {

    internal var codeCheckDialog: AlertDialog? = null
    private var currentDuring = 0L
    private var dlg: AlertDialog? = null
    private var evaluationFragment: LiveEvaluationFragment? = null
    private var hasCollected = false
    private var hasSigned = false
    internal var isAnchorSharing = false
    private var isEnterRoom = false
    private var isLinkBottomHide = false
    private var isLinkFullscreen = false
    private var isPlayingReplay = false
    internal var isUseCDNPlay = false
    private var lastPointTime = 0
    private var linkReqCount = 0
    private var liveDetail: VLiveDetail? = null
    private var mCurrentAudienceCount = 0L
    internal var mCurrentStatus = 0
    internal var mDanmuMgr: TCDanmuMgr? = null
    private var mDanmuView: IDanmakuView? = null
    private var mGetAudienceRunnable: Runnable? = null
    private var mIsBeingLinkMic = false
    private var mLastLinkMicTime = 0L
    private var mLikeCount = 0
    private var mLikeFrequencyControl: TCLikeFrequencyControl? = null
    private var mLikeRealClickCount = 0
    private var mLivePlayer: V2TXLivePlayerImpl? = null
    internal lateinit var mLiveRoom: TRTCLiveRoom
    private var mReplayStartTime = 0L
    private var mShowLog = false
    internal var mVideoViewMgr: TCVideoViewMgr? = null
    private var pgAdapter: VFragmentAdapter? = null
    private var playDuration = 0L
    private var practiceBean: PracticeBean? = null
    private var previewTimeTask: Job? = null
    private var startTime = 0L
    private var titles: List<String>? = null
    private var trainToLiveBean: TrainToLiveUpBean? = null
    private var vBottomMsgPopup: VLiveBottomMsgPopup? = null
    private var vLiveRoomDetail: VLiveRoomDetail? = null
    private var vLiveSettings: VLiveSettingsData? = null
    internal var vPlayer: SuperPlayerView? = null

    private val TAG = "TeacherLiveRoomActivity"

    /**
     * Falls back to an empty id when the intent has no extras.
     */
    private val LIVE_ID: String by lazy {
        intent.extras?.getString("LIVE_ID") ?: ""
    }
    private var LIVE_THUMB = ""
    /**
     * Defaults to 0 both when extras are missing and when the key is absent.
     */
    private val LIVE_IDENTITY by lazy {
        intent.extras?.getInt("LIVE_IDENTITY") ?: 0
    }

    private var isDanmaOn = true

    private lateinit var listFragment: ArrayList<Fragment>

    private val spModel by lazy { SuperPlayerModel() }

    internal var mIsAnchorEnter = false

    private var mIsBeingMute = false

    private val mUserInfoMap: ConcurrentMap<String, TRTCLiveRoomDef.TRTCLiveUserInfo> = ConcurrentHashMap()
    private var mDanmuOpen = true
    private var mEnableComment = true

    private var mRoomId = ""
    private var mStreamId = ""
    private var mAnchorStreamId = ""
    private var mAnchorAvatarURL = ""
    private var mAnchorNickname = ""
    internal var mAnchorId = ""
    internal var mSelfUserId = ""
    private var mSelfName = ""
    private var mSelfNikeName = ""
    private var mSelfAvatar = ""
    private var mCoverUrl = ""


    /**
     * Bound to the main looper, so posted runnables can touch views.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    internal val SHARE_PRE = "share_"
    private val vDanmuAdapter by lazy { VDanmuAdapter() }
    private val vAdapter by lazy { VChatAdapter() }
    internal var linkTimeTask: Job? = null
    internal var linkStatus: Live.LinkStatus = Live.LinkStatus.None
    private var currentLiveStatus: Live.Status = Live.Status.Online
    /**
     * This is in milliseconds, so 2000L means two seconds.
     */
    private val muteChekDuration = 2000L
    internal var mCurrentSpeed = 1.0f
    private var isIdle = true
    internal var verifyIdle = true
    private var faceIdle = true
    private var recordId = ""
    private var oldFaceIndex: Long? = 0L
    private var oldVerifyIndex: Long? = 0L
    private var oldPictureIndex: Long? = 0L
    private var faceCheck: Boolean? = false

    private var from = 0

    private val mGson = Gson()

    // 直播间事件回调
    private val mTRTCLiveRoomDelegate: TRTCLiveRoomDelegate = object : TRTCLiveRoomDelegate {
    }

    override fun initView() {
        // Defaults to 0 when the caller passes no "from" extra.
        from = intent.getIntExtra("from", 0)
        // The cast is nullable, so a missing extra gives null instead of throwing.
        trainToLiveBean = intent.getSerializableExtra("trainToLive") as TrainToLiveUpBean?
        initLayout()
        initRoom()
    }

    override fun initData() {
        val user = getStorage().getString("user_info", "")
        getStorage().getString("user_id", "-1")

        val bean = mGson.fromJson(user, UserBean::class.java)
        LIVE_THUMB = intent.extras?.getString("LIVE_THUMB") ?: ""

        mSelfAvatar = bean.icon ?: ""
        mSelfUserId = bean.id ?: ""
        mSelfNikeName = bean.nickName ?: ""

        // When the "identical" flag is stored as true, the real name is shown. Otherwise the
        // nickname is used.
        mSelfName =
            if (getStorage().getBoolean("identical", false)) bean.name else bean.nickName

        // A corner radius of 0 gives square corners.
        CircleGlideUtils.loadRoundedCornersImage(LIVE_THUMB, binding.ivThumb, 0)

        setLoginInfo()
        getLiveRoomDetail()
    }

    // 设置登录信息
    private fun setLoginInfo() {
        // 利用 launch 方法包装协程
        VLaunch {
            val result = VOperation.request(VOperation.liveApi.getUserSig(mSelfUserId))
            // Failed requests and a null VSig are dropped without any message.
            if (result is VResult.Success) {
                (result.r as VSig?)?.let {
                    val userSig = it.userSig
                    // An empty signature stops here before login. return@let leaves only the let
                    // block.
                    if (userSig.isNullOrEmpty()) {
                        VToast("IM 登录失败")
                        VLog("IM 登录失败 userSig 为空")
                        return@let
                    }
                    // mLiveRoom is lateinit and must already be assigned by initRoom(), or this
                    // throws UninitializedPropertyAccessException.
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

                            // The profile name packs four fields joined by "%*-+": name, avatar,
                            // identity, nickname. Anything that reads it back depends on this
                            // order, and no field may contain the delimiter or the split shifts.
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
        if (isFullScreen) {
            (binding.lLinkLayout.layoutParams as RelativeLayout.LayoutParams).let {
                // -1 is MATCH_PARENT, so the link area fills its parent in both directions.
                it.width = -1
                it.height = -1
                // The same params object is reused between modes, so the 60dp margin from windowed
                // mode must be cleared here.
                it.bottomMargin = 0

                // Assigning layoutParams again requests a relayout. Changing the fields alone
                // would not apply them.
                binding.lLinkLayout.layoutParams = it
            }

        } else {
            (binding.lLinkLayout.layoutParams as RelativeLayout.LayoutParams).let {
                it.width = -1
                // The link area has a fixed height of 280dp and sits 60dp above the bottom, both
                // converted to pixels for the screen density.
                it.height = RxImageTool.dip2px(280f)
                it.bottomMargin = RxImageTool.dip2px(60f)
                // Pins the link area's content to the bottom of its fixed height.
                binding.lLinkLayout.setVerticalGravity(Gravity.BOTTOM)
                binding.lLinkLayout.layoutParams = it
            }

        }
    }


}
