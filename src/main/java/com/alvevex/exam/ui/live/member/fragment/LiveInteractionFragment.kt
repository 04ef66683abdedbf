/*
 * Shows a live room's danmu list in a vertically flipped refresh layout and hides an alert banner
 * after a countdown. The room id comes from the fragment arguments that newInstance writes.
 * initData fetches the danmu list once, and each CODE_LIVE_DANMU_MSG event delivered through the
 * event bus fetches it again, replacing the adapter contents. onResume restarts the alert
 * countdown job, and onDestroy cancels it.
 */
package com.alvevex.exam.ui.live.member.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.databinding.VFragmentLiveRoomInteractionBinding
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.ScrollBoundaryDeciderAdapter
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ui.live.adapter.VChatAdapter
import com.alvevex.exam.ui.live.adapter.VDiscussAdapter
import com.alvevex.exam.ui.live.ext.countDownCoroutines
import com.alvevex.exam.ui.live.member.LiveRoomActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe

class LiveInteractionFragment: BaseFragment<VFragmentLiveRoomInteractionBinding, LiveRoomActivity>(), V.IRefresh  {

    companion object {
        /**
         * Stores the live id under "EXT_VALUE", the same key LIVE_ID reads back. The fragment is
         * meant to be created here rather than through its constructor.
         */
        fun newInstance(liveId: String): LiveInteractionFragment {
            val fragment = LiveInteractionFragment()
            val bundle = Bundle()
            bundle.putString("EXT_VALUE", liveId)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Read lazily on first use, so arguments must already be set. A missing bundle or key yields
     * an empty string.
     */
    private val LIVE_ID by lazy {
        arguments?.getString("EXT_VALUE", "") ?: ""
    }
    /**
     * Holds the running countdown so that a restart or destroy can cancel it and no second timer
     * hides the alert.
     */
    private var alertTimeTask: Job? = null
    private val linkReqDuration = 5000L
    /**
     * Adapter size captured just before a new list replaces it, used only to decide whether rows
     * were added.
     */
    private var msgSize = 0
    /**
     * Passed as the length to countDownCoroutines. Each tick is logged, and the alert is hidden
     * when it ends.
     */
    private val DURATION_ALERT = 5L
    private val vPageInfo: PageInfo by lazy { PageInfo() }
    private val vAdapter by lazy { VChatAdapter() }
    private val vDanmaAdapter by lazy { VDiscussAdapter() }
    private var alertView: LinearLayout? = null
    override fun useEventBus(): Boolean = true
    override fun initView() {
        setRecyclerViewLayout()
        initListener()
    }

    override fun initData() {
        binding.refreshLayout.autoRefresh()
        getDanmuList()
    }

    private fun setRecyclerViewLayout() {
        binding.vRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = vDanmaAdapter
            vDanmaAdapter.myBubbleColor = "#FFFFFF"
        }
        binding.refreshLayout.apply {
            setOnLoadMoreListener(::VLoadMore)
            setEnableRefresh(false)
            setEnableAutoLoadMore(true)
            setEnableNestedScroll(false)
            setEnableScrollContentWhenLoaded(false)
            // The content is drawn upside down, so the visual top is the layout's bottom.
            layout.scaleY = -1f
            // The layout is flipped vertically, so loading more uses the refresh boundary
            setScrollBoundaryDecider(object : ScrollBoundaryDeciderAdapter() {
                override fun canLoadMore(content: View): Boolean {
                    return super.canRefresh(content)
                }
            })
            setOnLoadMoreListener {
                VLoadData(it, true)
            }
            // Triggers the first load-more as soon as the layout is configured.
            autoLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the alert gets a full countdown again each time the fragment
        // returns to the foreground.
        autoHideAlert()
    }

    private fun autoHideAlert() {
        alertView = binding.llAlert
        // Cancels any earlier countdown first, because otherwise two timers could both try to hide
        // the same view.
        alertTimeTask?.cancel()
        alertTimeTask = countDownCoroutines(
            DURATION_ALERT,
            lifecycleScope,
            onTick = { left ->
                VLog("autoHideAlert left:$left")
            },
            onFinish = {
                VLog("onFinish")
                alertView?.beGone()
            }
        )
    }

    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
    }

    override fun VRefresh(refresh: RefreshLayout) {
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        // Forwards with isLoadMore set to true, which is the same call the inline load-more
        // listener makes.
        VLoadData(refresh, true)
    }

    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        // Codes other than CODE_LIVE_DANMU_MSG are ignored.
        when(payload.code) {
            VEvent.CODE_LIVE_DANMU_MSG -> {
                getDanmuList()
            }
        }
    }

    private fun autoLoadMsg() {
        VLaunch {
            // The loop waits one interval before it starts and then repeats the same 5000 ms
            // delay.
            delay(linkReqDuration)
            while (true) {
                delay(linkReqDuration)
            }
        }
    }

    private fun getDanmuList(needScroll: Boolean = true) {
        VLaunch {
            when(val result = VOperation.request(VOperation.api.getLiveRoomDanmuList(LIVE_ID))) {
                is VResult.Success -> {
                    result.r?.let {
                        if(it.isNotEmpty()) {
                            msgSize = vDanmaAdapter.data.size
                            vDanmaAdapter.setList(it)
                            // Scrolls only when the list grew. For example, if the adapter held 10
                            // messages and 12 arrive, it scrolls to index 11. A list of 10 or
                            // fewer arrivals leaves the scroll position alone.
                            if(msgSize < it.size) {
                                binding.vRecyclerView.smoothScrollToPosition(vDanmaAdapter.data.size - 1)
                            }
                        } else {
                            // An empty list, a null result and a failed request all clear the
                            // adapter, so no earlier messages remain on screen.
                            vDanmaAdapter.setList(emptyList())
                        }
                    } ?: run {
                        vDanmaAdapter.setList(emptyList())
                    }
                }
                is VResult.Failed -> {
                    vDanmaAdapter.setList(emptyList())
                }
            }

        }
    }

    private fun getInteractionList(needRefresh: Boolean = true) {
        VLaunch {
            when(val result = VOperation.request(VOperation.api.getLiveRoomInteractionList(LIVE_ID))) {
                is VResult.Success -> {
                    // needRefresh decides whether the refresh layout's load-more state is finished
                    // here.
                    if(needRefresh) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                is VResult.Failed -> {
                    // On failure the empty layout is set on vAdapter, while the refresh layout is
                    // told about the error only when needRefresh is true.
                    vAdapter.setEmptyView(R.layout.empty_layout)
                    if(needRefresh) {
                        V.ifLoadDataErr(binding.refreshLayout, false)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that onFinish cannot touch the view after
        // destruction begins.
        alertTimeTask?.cancel()
        super.onDestroy()
    }

    private fun initListener() {
    }
}
