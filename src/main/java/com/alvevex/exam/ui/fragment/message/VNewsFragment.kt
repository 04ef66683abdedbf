/*
 * Shows a paged news list with pull-to-refresh, filtered by the column id from the arguments, and
 * opens a detail screen when an item is tapped. The refresh and load-more listeners call VRefresh
 * and VLoadMore, and both go through VLoadData, which launches getMessages in a coroutine.
 * vPageInfo holds the paging state for both paths. VRefresh resets it before loading, while
 * load-more keeps it as the last load left it. Each resume starts a refresh, so the list is
 * rebuilt whenever the fragment becomes visible again.
 */
package com.alvevex.exam.ui.fragment.message

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.databinding.VFragmentNewsBinding
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.dealPagination
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.activity.home.NewsActivity
import com.alvevex.exam.ui.activity.home.NewsDetailActivity
import com.alvevex.exam.ui.adapter.messages.VNewsAdapter

/**
 * Create through newInstance so EXT_ID arrives via arguments.
 */
class VNewsFragment : BaseFragment<VFragmentNewsBinding, NewsActivity>(),
    V.IRefresh {

    private val vPageInfo: PageInfo by lazy { PageInfo() }
    val vAdapter: VNewsAdapter by lazy { VNewsAdapter() }
    /**
     * This is null when newInstance got a null columnId, and it is then passed to getNewsList as
     * null.
     */
    private val EXT_ID: String? by lazy { arguments?.getString("EXT_ID") }

    override fun initView() {
        with(binding) {
            //RV
            vRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = vAdapter
            }

            //刷新
            refreshLayout.apply {
                // Method references send gestures through the same VRefresh and VLoadMore paths
                // that code calls directly.
                setOnRefreshListener(::VRefresh)
                setOnLoadMoreListener(::VLoadMore)
            }
        }
        initListener()
    }

    /**
     * Reloads on every resume as a refresh, from the first page.
     */
    override fun onResume() {
        super.onResume()
        VRefresh(binding.refreshLayout)
    }
    private fun initListener() {
        // Sends the tapped record's id and updateTime to the detail screen as EXT_ID and
        // EXT_VALUE.
        vAdapter.setOnItemClickListener { adapter, view, position ->
            vAdapter.getItem(position).apply {
                context?.internalStartActivity(
                    NewsDetailActivity::class.java,
                    "EXT_ID" to id, "EXT_VALUE" to updateTime
                )
            }
        }
    }
    //请求数据 id/page
    private suspend fun RefreshLayout.getMessages(isLoadMore: Boolean) {
        // Page and size are read from vPageInfo when the request is made, so a refresh has to
        // reset it first.
        val result = VOperation.request(
            VOperation.api.getNewsList(
                vPageInfo.page,
                vPageInfo.size,
                EXT_ID
            )
        )
        if (result is VResult.Success) {
            val data = result.r
            //数据处理
            if (data == null || data.records.isEmpty()) {
                if (!isLoadMore) vAdapter.setList(emptyList())
                vAdapter.setEmptyView(R.layout.empty_layout)
                finishRefreshWithNoMoreData()
            } else {
                // A pages value that is not numeric becomes 0. setList is given for replacing the
                // list and addData for appending.
                vPageInfo.dealPagination(this, isLoadMore, data.records, data.pages.toIntOrNull() ?: 0,
                    { list -> vAdapter.setList(list) },
                    { list -> vAdapter.addData(list) }
                )
            }
        }
        // On failure the empty layout is set and ending the refresh or load-more is left to
        // V.ifLoadDataErr.
        if (result is VResult.Failed) {
            vAdapter.setEmptyView(R.layout.empty_layout)
            V.ifLoadDataErr(this, isLoadMore)
        }
    }

    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        VLaunch(this) {
            // Runs getMessages with the given layout as receiver, so its finish calls act on that
            // layout.
            refresh.getMessages(isLoadMore)
        }
    }

    /*
      IRefresh
    */
    override fun VRefresh(refresh: RefreshLayout) {
        // vPageInfo is reset first.
        vPageInfo.reset()
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }

    /**
     * Left empty because onResume already starts the first load.
     */
    override fun initData() {

    }


    companion object {
        /**
         * EXT_ID is put only for a non-null columnId, so otherwise the key is absent and the
         * fragment's EXT_ID reads as null.
         */
        fun newInstance(columnId: String?): VNewsFragment = VNewsFragment().apply {
            arguments = Bundle().apply {
                columnId?.let {
                    putString("EXT_ID", it)
                }
            }
        }
    }
}
