package com.alvevex.exam.ui.live.member

import android.annotation.SuppressLint
import android.os.Handler
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate
import com.tencent.liteav.liveroom.ui.audience.TCLikeFrequencyControl
import com.tencent.liteav.liveroom.ui.widget.danmaku.TCDanmuMgr
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoView
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoViewMgr
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.VDanmuData
import com.alvevex.exam.databinding.VActivityLiveRoomBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.beVisibleIf
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup
import com.alvevex.exam.ui.view.VLiveBottomPopup
import com.alvevex.exam.ui.view.VLiveSpeedChangePopup
import master.flame.danmaku.controller.IDanmakuView
import org.greenrobot.eventbus.Subscribe

class LiveRoomActivity : BaseActivity<VActivityLiveRoomBinding>(),
    V.IRefresh,
    VLiveBottomPopup.OnOperationListener,
    VLiveBottomMsgPopup.OnOperationListener,
    SuperPlayerView.OnSuperPlayerViewCallback,
    VLiveTopLayout.OnOperationListener,
    FullScreenPlayer.OnOperationListener,
    SuperPlayerView.OnSeekListener,
    SuperPlayerView.OnPlayListener {
    private var lastPointTime: Int = 0
    private var isPlayingReplay: Boolean = false

    private lateinit var vBottomMsgPopup: VLiveBottomMsgPopup
    var vPlayer: SuperPlayerView? = null

    //直播间 领域层 类
    lateinit var mLiveRoom: TRTCLiveRoom
    private lateinit var mLikeFrequencyControl: TCLikeFrequencyControl
    private var startTime: Long = 0L // 进行回放的起始时间
    lateinit var mVideoViewMgr: TCVideoViewMgr // 视频窗口 管理类
    lateinit var mDanmuMgr: TCDanmuMgr // 弹幕 管理工具类
    private lateinit var mDanmuView: IDanmakuView // 直播间 弹幕
    private var isDanmaOn: Boolean = false

    var mCurrentSpeed: Float = 0f
    private var faceIdle: Boolean = false
    private var oldFaceIndex: Long? = 0L
    private var faceCheck: Boolean? = false

    private fun initRoom() {
        val videoList = ArrayList<TCVideoView>()
        videoList.add(binding.linkMic1)
        videoList.add(binding.linkMic2)
        videoList.add(binding.linkMic3)
        videoList.add(binding.linkMic4)
        videoList.add(binding.linkMic5)
        videoList.add(binding.linkMic6)
        // Six fixed link-mic views are handed to the manager in this order.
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
        // The danmaku manager drives the player's own danmaku view rather than a separate one.
        mDanmuMgr = TCDanmuMgr(this@LiveRoomActivity)
        mDanmuMgr.setDanmakuView(mDanmuView)
    }

    private fun initRecyclerView() {
        with(binding.vRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            //通过翻转整体输出顺序，造成最新的数据直接被刷新出来的假象
            scaleY = -1f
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
        // The screen stays on while this window is shown, so playback is not cut by screen
        // timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        vPlayer = binding.txPlayer
        vPlayer?.apply {
            hideDanmuButton(true) // 侧边播控栏 弹幕按钮
            setPlayerViewCallback(this@LiveRoomActivity) // 播放器 各状态回调函数
            windowTopLayout?.setListener(this@LiveRoomActivity)
            fullTopLayout?.setListener(this@LiveRoomActivity)
        }
        binding.vLiveTopLayout.setListener(this@LiveRoomActivity)
        vPlayer?.apply {
            setOnOperationListener(this@LiveRoomActivity)
            setOnSeekListener(this@LiveRoomActivity)
            // The popup is destroyed on dismiss, so each click builds a new one seeded with
            // mCurrentSpeed, which starts at 0f.
            windowSpeedBtn()?.onClick {
                VLiveSpeedChangePopup(this@LiveRoomActivity).also {
                    it.setCurrent(mCurrentSpeed)
                    it.setListener(object : VLiveSpeedChangePopup.OnOperationListener {
                        override fun onSpeedChange(speed: Float) {
                            mCurrentSpeed = speed
                            // The speed is stored for the next popup and applied to the running
                            // player at once.
                            vPlayer?.getmSuperPlayer()?.setRate(speed)
                        }
                    })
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
        spModel.appId = 1400654519
    }

    // 进行 回放
    private fun playReplayVideo() {
        vPlayer?.playWithModel(spModel)
        isPlayingReplay = true
        // Seeking waits 1000 ms after playWithModel starts the replay. A lastPointTime of 0 skips
        // the seek, so playback starts from the beginning. startTime records when this delayed
        // step ran, not when playback was requested.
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
        // The danmaku list is visible only while isDanmaOn is true; the icon follows the same
        // flag.
        binding.vDanmakuRV.beVisibleIf(isDanmaOn)
        if (isDanmaOn) {
            binding.ivDanmaOperation.setImageResource(R.mipmap.v_icon_live_danma_on)
        } else {
            binding.ivDanmaOperation.setImageResource(R.mipmap.v_icon_live_danma_off)
        }
    }

    /**
     * 上课推流 相关回调
     */
    private val mTRTCLiveRoomDelegate = object : TRTCLiveRoomDelegate() {


    }

    //    请求移动端 回放的弹幕数据
    private fun getReplayDanmuData(success: (data: List<VDanmuData>) -> Unit) {
        VLaunch(this@LiveRoomActivity) {
            val result = VOperation.request(VOperation.api.getLiveRoomDanmuList(LIVE_ID))
            if (result is VResult.Success) {
                // The callback runs only on success; a failed request leaves the caller with no
                // data.
                success.invoke(result.r)
            }
        }
    }


    //监听 弹幕更新 与 人脸验证结果
    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        VLog("onEvent ${payload.code}")
            when (payload.code) {
                // Event 3013 reloads the whole chat list and scrolls to its newest item.
                3013 -> getDanmuList(true)
                // 人脸验证 成功
                5265 -> {
                    // Only results for the current check are handled. payload.data must equal
                    // oldFaceIndex, so a Long is required; an Int with the same number does not
                    // match a Long.
                    if(payload.data == oldFaceIndex){
                        vPlayer?.onResume()
                        // Face check passed: playback resumes and both flags record the pass.
                        faceIdle = true
                        faceCheck = true
                    }

                }
                // 人脸验证 失败，重新验证
                190005 -> {
                    if(payload.data == oldFaceIndex) {
                        faceCheck = false
                        // A failed check starts a new one straight away and repeats until a
                        // success event arrives.
                        startFaceCheck()
                    }
                }
            }

    }

    //首次进入 获取所有数据
    private fun getDanmuList(needScroll: Boolean = true) {
        VLaunch(this@LiveRoomActivity) {
            val result = VOperation.request(VOperation.api.getLiveRoomChatList(LIVE_ID))
            if (result is VResult.Success) {
                val data = result.r
                // A null or empty list shows the empty view instead of rows.
                if (data.isNullOrEmpty()) {
                    vAdapter.setList(emptyList())
                    vAdapter.setEmptyView(R.layout.empty_layout)
                } else {
                    vAdapter.setList(data)
                    if (needScroll)
                        // The list is not empty here, so size - 1 is a valid last index.
                        binding.vRecyclerView.smoothScrollToPosition(data.size - 1)
                }
                // The whole chat list comes from one request, so load-more is closed with no
                // further pages.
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
        // One message popup is created and reused, with this activity as its listener.
        vBottomMsgPopup = VLiveBottomMsgPopup(this)
        vBottomMsgPopup.setListener(this)
    }
}
