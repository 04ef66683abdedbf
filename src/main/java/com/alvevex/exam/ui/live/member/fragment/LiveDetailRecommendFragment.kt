/*
 * Shows the recommended lives for one live detail, opening a live room when an entry is tapped.
 * newInstance stores the live id in the fragment arguments, and liveID reads it back lazily.
 * initView builds the list and starts an automatic refresh. Refresh and load-more both funnel
 * through VLoadData into getLiveDetail, which requests the whole detail and puts its courseMedia
 * into the adapter. Every outcome then closes the refresh layout's pending state.
 */
package com.alvevex.exam.ui.live.member.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvevex.exam.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.bean.VLiveDetail
import com.alvevex.exam.databinding.VFragmentLiveDetailRecommendBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.live.adapter.VLiveDetailRecommendAdapter
import com.alvevex.exam.ui.live.member.LiveDetailActivity
import com.alvevex.exam.ui.live.member.LiveRoomActivity

/**
 * 直播详情-推荐直播
 * @property liveID String
 * @property vAdapter VLiveDetailRecommendAdapter
 */
class LiveDetailRecommendFragment :
    BaseFragment<VFragmentLiveDetailRecommendBinding, LiveDetailActivity>(),
    V.IRefresh {

    /**
     * Missing arguments or a missing key give an empty string, and that empty id is still sent to
     * the request.
     */
    private val liveID: String by lazy {
        arguments?.getString("EXT_VALUE", "") ?: ""
    }
    private val vAdapter: VLiveDetailRecommendAdapter by lazy { VLiveDetailRecommendAdapter() }

    companion object {
        /**
         * 创建一个详情推荐直播实例
         * @param liveId String
         * @return LiveDetailRecommendFragment
         */
        fun newInstance(liveId: String) = LiveDetailRecommendFragment().apply {
            // The id travels in the arguments bundle, which Android restores when the fragment is
            // recreated.
            arguments = Bundle().apply {
                putString("EXT_VALUE", liveId)
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {
        binding.vRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = vAdapter
        }
        with(binding.refreshLayout) {
            // VLoadData ignores both of its parameters, so a pull-down and a load-more each reload
            // the full detail.
            setOnRefreshListener(::VRefresh)
            setOnLoadMoreListener(::VLoadMore)
            // The first load comes from this autoRefresh call, which is why initData is left
            // empty.
            autoRefresh()
        }
        initListener()
    }

    private fun initListener() {
        // position indexes vAdapter.data, the list last set by getLiveDetail, and the room
        // receives that item's businessId and imageUrl.
        vAdapter.setOnItemClickListener { _, _, position ->
            (vAdapter.data[position]).let {
                context?.internalStartActivity(
                    LiveRoomActivity::class.java,
                    "LIVE_ID" to it.businessId,
                    "LIVE_THUMB" to it.imageUrl
                )
            }
        }
    }

    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        getLiveDetail()
    }

    override fun VRefresh(refresh: RefreshLayout) {
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }

    /**
     * 请求获取直播详情
     */
    private fun getLiveDetail() {
        VLaunch {
            val result = VOperation.request(VOperation.api.getLiveDetail(liveID))
            // Each success replaces the whole list rather than appending to it, and the empty
            // layout is added only when courseMedia is empty.
            if (result is VResult.Success) {
                val detail: VLiveDetail? = result.r
                detail?.let {
                    if (it.courseMedia.isNotEmpty()) {
                        vAdapter.setList(it.courseMedia)
                    } else {
                        vAdapter.setList(it.courseMedia)
                        vAdapter.setEmptyView(R.layout.empty_layout)
                    }
                }
                // Both ends finish with no more data after any success, even with a null detail,
                // so no further page is requested.
                binding.refreshLayout.finishRefreshWithNoMoreData()
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // On failure, both ends finish as unsuccessful and the empty layout is set, while any
            // previously shown items stay in the adapter.
            if (result is VResult.Failed) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                vAdapter.setEmptyView(R.layout.empty_layout)
            }
        }
    }
}
