package com.alvevex.exam.ui.live.member

import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.tencent.liteav.demo.superplayer.v.VPlayType
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.TrainToLiveUpBean
import com.alvevex.exam.bean.VLiveDetail
import com.alvevex.exam.bean.VLiveRoomDetail
import com.alvevex.exam.bean.VLiveSettingsData
import com.alvevex.exam.databinding.VActivityLiveRoomBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.VTimeUtil
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beGoneIf
import com.alvevex.exam.ext.beVisibleIf
import com.alvevex.exam.ext.getLiveRoomTitles
import com.alvevex.exam.ext.ifYesOrNo
import com.alvevex.exam.ext.setDrawable
import com.alvevex.exam.ui.adapter.VFragmentAdapter
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.ext.countDownCoroutines
import com.alvevex.exam.ui.live.member.fragment.LiveAttachmentFragment
import com.alvevex.exam.ui.live.member.fragment.LiveEvaluationFragment
import com.alvevex.exam.ui.live.member.fragment.LiveInteractionFragment
import com.alvevex.exam.ui.live.member.fragment.LiveIntroductionFragment
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup
import com.alvevex.exam.ui.view.VLiveBottomPopup
import kotlinx.coroutines.Job
import java.util.ArrayList

// This file shows part of the LiveRoomActivity class. This part covers setting up the player
// from room details, the fragment tabs, the discussion panel and the bottom operation view.
// Members used here and declared elsewhere in the class:
//   private val LIVE_ID: String
//   private val spModel: SuperPlayerModel
//   private fun showRightDanmuList()
//   private fun hidePreviewLayout()
//   private fun getDanmuList(needScroll: Boolean)
//   private fun updatePlayerUI(title: String?, collected: Boolean?)
//   private fun enterRoomSettings()
//   override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean)
//   override fun VLoadMore(refresh: RefreshLayout)
class LiveRoomActivity : BaseActivity<VActivityLiveRoomBinding>(), V.IRefresh,
    VLiveBottomPopup.OnOperationListener, VLiveBottomMsgPopup.OnOperationListener,
    SuperPlayerView.OnSuperPlayerViewCallback, VLiveTopLayout.OnOperationListener,
    FullScreenPlayer.OnOperationListener, SuperPlayerView.OnSeekListener,
    SuperPlayerView.OnPlayListener {

    private var mRoomId: String? = null
    private var liveDetail: VLiveDetail? = null
    private var trainToLiveBean: TrainToLiveUpBean? = null
    internal var vPlayer: SuperPlayerView? = null
    internal var linkStatus: Live.LinkStatus? = null
    private var currentLiveStatus: Live.Status? = null
    private var hasSigned = false
    private var previewTimeTask: Job? = null
    private var vLiveSettings: VLiveSettingsData? = null

    private lateinit var titles: List<String>
    private lateinit var listFragment: ArrayList<Fragment>
    private lateinit var pgAdapter: VFragmentAdapter
    private var evaluationFragment: LiveEvaluationFragment? = null

    private fun setPlayerData(detail: VLiveRoomDetail) {
        mRoomId = detail.onlineCode
        //进度条拖动设置
        if (detail.audioVideoDrag == 1) {
            // When audioVideoDrag is 1, dragging is allowed only if firstType is not 1; 2 always
            // allows it and any other value blocks it. firstType must be non-null here or the !!
            // throws.
            if (detail.firstType!! == 1) vPlayer?.enableProgress(false)
            else vPlayer?.enableProgress(true)
        } else if (detail.audioVideoDrag == 2) vPlayer?.enableProgress(true) else vPlayer?.enableProgress(false)
        //倍速播放设置
        if (detail.audioVideoSpeedPlay == 1) {
            // When audioVideoSpeedPlay is 1, the speed control follows firstType the same way;
            // firstType must be non-null here too.
            if (detail.firstType!! == 1) vPlayer?.enableSpeed(false)
            else vPlayer?.enableSpeed(true)
        } else if (detail.audioVideoDrag == 2) vPlayer?.enableSpeed(true) else vPlayer?.enableSpeed(false)

        updatePlayerUI(detail.onlineName, ifYesOrNo(detail.isCollection()))

        val liveStatus = Live.getLiveStatus(detail.onlineStatus)
        currentLiveStatus = liveStatus
        when (liveStatus) {
            is Live.Status.Preview -> {
                // An unparseable or null start time becomes 0, which makes the delay negative, so
                // the room opens as if the start had passed. Example: start 10:00:00, now 09:59:30
                // gives a delay of 30 seconds of countdown.
                val startSecTime = (VTimeUtil.ParseStringToDate(detail.startTime)?.time ?: 0L) / 1000
                val nowSecTime = System.currentTimeMillis() / 1000
                val delaySecTime = startSecTime - nowSecTime
                // A delay of exactly 0 seconds takes the else branch, so the room opens at once
                // rather than counting down from zero.
                if (delaySecTime > 0) {
                    // The job is kept so the countdown can be cancelled later. It runs in
                    // lifecycleScope, so it stops when the activity is destroyed. The finish
                    // callback does nothing, so reaching zero only stops the text from updating.
                    previewTimeTask =
                        delaySecTime.countDownCoroutines(lifecycleScope, { millisTime ->
                            binding.tvLiveStatus.text = "距离直播开始还有" + VTimeUtil.getDayFormat(millisTime)
                        }, {
                        })
                } else {
                    // The start time has passed but the status is still Preview, so the room is
                    // entered the same way as for Online.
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
                // Replay plays the playback URL instead of a live stream.
                spModel.url = detail.playBackUrl
            }
        }
    }

    private fun setViewPageLayout() {
        titles = getLiveRoomTitles()
        listFragment = ArrayList()
        pgAdapter = VFragmentAdapter(this, listFragment)
        // The order of fragments must match the order of titles, because the mediator labels tab i
        // with titles[i]. titles needs at least four entries.
        listFragment.add(LiveInteractionFragment.newInstance(LIVE_ID))
        listFragment.add(LiveAttachmentFragment.newInstance(LIVE_ID, liveDetail?.mediaInfoId))
        evaluationFragment = LiveEvaluationFragment.newInstance(
            LIVE_ID,
            trainToLiveBean?.trainId,
            liveDetail?.isComment(),
            liveDetail?.onlineStatus
        )
        // Kept in a field so the evaluation page can be reached after setup.
        listFragment.add(evaluationFragment!!)
        listFragment.add(LiveIntroductionFragment.newInstance(LIVE_ID))
        binding.viewPager.adapter = pgAdapter
        // With four pages, this limit keeps every page alive once created.
        binding.viewPager.offscreenPageLimit = 4
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    // The system operation row shows only on the first tab while the room is
                    // online.
                    if (currentLiveStatus is Live.Status.Online) {
                        binding.llSysOperation.visibility = View.VISIBLE
                    } else binding.llSysOperation.visibility = View.GONE
                } else binding.llSysOperation.visibility = View.GONE
                // This assumes the tab's second child is its TextView; the cast throws if the tab
                // layout differs.
                val child: View = tab.view.getChildAt(1)
                val tv_tab = child as TextView
                // setTextAppearance(int) needs API 23. The typeface below is still set on older
                // devices.
                if (Build.VERSION.SDK_INT >= 23) {
                    tv_tab.setTextAppearance(R.style.VTabStyleSelected)
                }
                // This is set after the appearance so that bold is not reset by the style.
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

                // Because of the flip, "cannot scroll down" means the visual top has been reached,
                // which is where older messages load.
                override fun canLoadMore(content: View): Boolean = !content.canScrollVertically(1)
            })
            setOnLoadMoreListener { refreshLayout ->
                VLoadData(refreshLayout, true)
            }
            // This loads the first page as soon as the panel is set up.
            autoLoadMore()
        }
    }

    private fun showBottomView() {
        val bottomPopup = VLiveBottomPopup(this)
        bottomPopup.setListener(this)
        // A new popup is built on each call and destroyed on dismiss, so it always receives the
        // current sign, status, link and settings values.
        bottomPopup.setHasSign(hasSigned)
        bottomPopup.setStatus(currentLiveStatus)
        bottomPopup.setLinkstatus(linkStatus)
        bottomPopup.setSettingsDetail(vLiveSettings)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(bottomPopup)
            .show()
    }

    private fun showDiscussLayout(show: Boolean) {
        if (currentLiveStatus is Live.Status.Online) {
            // When the room is not online, the operation row is left as it is.
            binding.llSysOperation.beGoneIf(show)
        }
        if (show) {
            getDanmuList(true)
        }
        binding.llDiscuss.beVisibleIf(show)
        // The discussion and interaction panels are shown one at a time, never both.
        binding.llInteraction.beGoneIf(show)
    }

    private fun ifLiveNotExist() {
        binding.lBottom.beGone()
        binding.tvLiveStatus.beGone()
    }

}
