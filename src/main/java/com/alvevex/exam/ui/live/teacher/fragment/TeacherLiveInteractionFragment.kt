/*
 * Shows a live room's chat list to the teacher, using the live id passed in through the fragment
 * arguments. The list is fetched once at start and fetched again each time an event-bus payload
 * with the danmu code arrives. Each fetch replaces the adapter's whole list and scrolls to the
 * newest message. When the list is null, empty or the request fails, an empty layout is shown. The
 * refresh layout is flipped vertically so that pulling at the top edge starts a load-more, which
 * is routed to VLoadData.
 */
package com.alvevex.exam.ui.live.teacher.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.databinding.VFragmentTeacherLiveRoomInteractionBinding
import com.alvevex.exam.ext.Exam
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.ScrollBoundaryDeciderAdapter
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.live.adapter.VChatAdapter
import com.alvevex.exam.ui.live.teacher.TeacherLiveRoomActivity
import com.alvevex.exam.ui.view.VTeacherLiveBottomPopup
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe

/**
 * Implementing V.IRefresh lets the refresh layout callbacks go through VRefresh and VLoadMore,
 * both of which end in VLoadData.
 */
class TeacherLiveInteractionFragment : BaseFragment<VFragmentTeacherLiveRoomInteractionBinding, TeacherLiveRoomActivity>(),
    V.IRefresh {
    private lateinit var vBottomPopup: VTeacherLiveBottomPopup

    /**
     * Reads the id that newInstance stores under "EXT_VALUE", falling back to an empty string when
     * there are no arguments; every chat request is made with this value.
     */
    private val LIVE_ID by lazy { arguments?.getString("EXT_VALUE", "") ?: "" }

    /**
     * Time in milliseconds before the alert row is hidden; 5000 is five seconds.
     */
    private val DURATION_ALERT = 5000L
    private val vPageInfo by lazy { PageInfo() }
    private val vAdapter by lazy { VChatAdapter() }
    private val vDanmaAdapter by lazy { VChatAdapter() }
    private var isDanmaOn = true

    private val linkReqDuration = 5000L


    companion object {
        fun newInstance(
            liveId: String
        ) =
            TeacherLiveInteractionFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one LIVE_ID reads.
                    putString("EXT_VALUE", liveId)
                }
            }
    }

    override fun useEventBus() = true

    /**
     * Any payload with the danmu code triggers a full refetch of the list instead of appending the
     * message; other codes are ignored.
     */
    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        when (payload.code) {
            VEvent.CODE_LIVE_DANMU_MSG -> {
                getDanmuList()
            }
        }
    }

    override fun initData() {
        binding.run {
            refreshLayout.autoRefresh()
        }
        // Loads the chat list once; later updates come through onEvent.
        getDanmuList()
    }

    override fun initView() {
        initPopup()

        setRecyclerViewLayout()

        autoHideAlert()

        initListener()
    }

    private fun setRecyclerViewLayout() {
        binding.vRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The list shows vDanmaAdapter, which getDanmuList fills.
            adapter = vDanmaAdapter
        }
        binding.refreshLayout.run {
            // 滑到顶部也能刷新
            setOnLoadMoreListener(::VLoadMore)
            setEnableRefresh(false)
            setEnableAutoLoadMore(true)
            setEnableNestedScroll(false)
            // 刷新后，不让内容滚动，而是悬浮在上面
            setEnableScrollContentWhenLoaded(false)
            // Flipping the layout puts the load-more footer at the visual top, so the gesture that
            // reaches it is a pull at the top edge.
            layout.scaleY = -1f
            setScrollBoundaryDecider(object : ScrollBoundaryDeciderAdapter() {
                override fun canLoadMore(content: View): Boolean {
                    // Load-more is allowed under the same content-edge test that normally gates
                    // refresh, which matches the flipped layout.
                    return super.canRefresh(content)
                }
            })
            setOnLoadMoreListener {
                VLoadData(it, true)
            }
            autoLoadMore()
        }
    }


    private fun autoHideAlert(){
        VLaunch {
            delay(DURATION_ALERT)
            // Runs once, DURATION_ALERT after initView, and hides llAlert.
            binding.llAlert.beGone()
        }
    }

    override fun VRefresh(refresh: RefreshLayout) {
        // Refresh and load-more differ only in the isLoadMore flag passed to VLoadData.
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }

    private fun autoLoadMsg() {
        VLaunch {
            delay(linkReqDuration)
            while (true) {
                getDanmuList()
                delay(linkReqDuration)
            }
        }
    }

    /**
     * 获取弹幕列表
     */
    private fun getDanmuList() {
        VLaunch {
            val result = VOperation.request(VOperation.api.getLiveRoomChatList(LIVE_ID))
            when (result) {
                is VResult.Success -> {
                    // A null list, an empty list and a Failed result all lead to the same cleared
                    // list with the empty layout.
                    result.r?.let {
                        if (it.isEmpty()) {
                            vDanmaAdapter.setList(emptyList())
                            vDanmaAdapter.setEmptyView(R.layout.empty_layout)
                        } else {
                            VLog("获取弹幕列表成功 ${Exam.myUserID()}")
                            vDanmaAdapter.setList(it)
                            // The list is non-empty here, so the index is at least 0; with 12
                            // messages, this scrolls to index 11.
                            binding.vRecyclerView.smoothScrollToPosition(it.size - 1)
                        }
                    } ?: vDanmaAdapter.run {
                        setList(emptyList())
                        setEmptyView(R.layout.empty_layout)
                    }
                }
                is VResult.Failed -> {
                    vDanmaAdapter.setList(emptyList())
                    vDanmaAdapter.setEmptyView(R.layout.empty_layout)
                }
            }
        }
    }

    /**
     * 获取互动通知列表
     */
    private fun getInteractionList(needRefresh: Boolean = true) {
        VLaunch {
            val result = VOperation.request(VOperation.api.getLiveRoomInteractionList(LIVE_ID))
            when (result) {
                is VResult.Success -> {
                    if (needRefresh) binding.refreshLayout.finishLoadMore()
                }
                is VResult.Failed -> {
                    vAdapter.setEmptyView(R.layout.empty_layout)
                    if (needRefresh) V.run {
                        ifLoadDataErr(binding.refreshLayout, false)
                    }
                }
            }
        }
    }

    private fun initPopup() {
        // Builds the popup once, during initView; showBottomView needs it set first, because the
        // popup is lateinit.
        vBottomPopup = VTeacherLiveBottomPopup(attachActivity)
    }

    private fun showBottomView() {
        val popup = XPopup.Builder(context)
            .isDestroyOnDismiss(false)
            .hasShadowBg(true)
            .asCustom(vBottomPopup)
        popup.show()
    }

    private fun initListener() {
    }


    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
    }

}
