/*
 * Shows a paged, searchable list of followed teachers with pull-to-refresh and load-more. Refresh
 * and keyboard search reset the shared page info, and load-more keeps it. Each of these goes
 * through VLoadData, which launches getFollowList. getFollowList builds the request from the
 * current page, size, tenant id and search text. It then fills the adapter and the total label, or
 * finishes the refresh layout with no more data. Because vPageInfo and searchStr are read only
 * when the request is built, they must be set before VLoadData is called.
 */
package com.alvevex.exam.ui.live.teacher

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.FollowTeacherData
import com.alvevex.exam.bean.MyLiveReq
import com.alvevex.exam.databinding.ActivityFollowTeacherBinding
import com.alvevex.exam.ext.Exam
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.dealPagination
import com.alvevex.exam.ui.live.adapter.FollowTeacherAdapter

class FollowTeacherActivity: BaseActivity<ActivityFollowTeacherBinding>(), V.IRefresh {
    private val vPageInfo by lazy {
        PageInfo()
    }
    val vAdapter by lazy {
        FollowTeacherAdapter()
    }
    /**
     * Nickname filter sent with every list request; it changes only on the keyboard search action
     * and stays in effect for later refreshes and load-more.
     */
    private var searchStr = ""

    override fun configToolbar(): Builder {
        return Builder().title("关注讲师")
    }

    override fun initView() {
        binding.vRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = vAdapter
        }

        binding.refreshLayout.apply {
            setOnRefreshListener { VRefresh(it) }
            setOnLoadMoreListener { VLoadMore(it) }
            // autoRefresh fires the refresh listener set just above, so the first page loads here
            // rather than in initData.
            autoRefresh()
        }

    }

    override fun initData() {

    }

    override fun initListener() {
        binding.searchName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchStr = binding.searchName.text.toString()
                vPageInfo.reset()
                // Loads as a refresh rather than a load-more, so results for the new search text
                // replace the list instead of being appended.
                VLoadData(binding.refreshLayout, false)
            }
            // Returns true for every editor action, not only search, so all of them are consumed
            // here.
            return@setOnEditorActionListener true

        }
    }

    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        VLaunch {
            getFollowList(refresh, isLoadMore)
        }
    }

    override fun VRefresh(refresh: RefreshLayout) {
        // Paging is reset first because getFollowList reads vPageInfo.page and size when it builds
        // the request.
        vPageInfo.reset()
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        // Leaves vPageInfo untouched, so the request uses whatever page value it currently holds.
        VLoadData(refresh, true)
    }

    private suspend fun getFollowList(refresh: RefreshLayout, isLoadMore: Boolean) {
        val result = VOperation.request(
            VOperation.liveApi.followTeacherList(
                MyLiveReq(
                    vPageInfo.page,
                    vPageInfo.size,
                    Exam.tenantId(),
                    nickName = searchStr
                )
            )
        )
        if (result is VResult.Success) {
            val data: FollowTeacherData? = result.r
            // A null or empty result ends a load-more; on a refresh it clears the list and the
            // total, shows the empty view and stops load-more.
            if ((data == null || data.records.isEmpty()) && isLoadMore) {
                refresh.finishLoadMoreWithNoMoreData()
            } else if (data == null || data.records.isEmpty()) {
                vAdapter.setList(emptyList())
                binding.total.text="当前共0个关注"
                vAdapter.setEmptyView(R.layout.empty_layout)
                refresh.finishRefreshWithNoMoreData()
            }
            else{
                // Shows data.total from the server, not the number of records in this page.
                binding.total.text="当前共${data.total}个关注"

                // The records and the page count go to dealPagination, together with setList and
                // an addData lambda as the two ways of filling the adapter.
                vPageInfo.dealPagination(refresh, isLoadMore, data.records, data.pages, vAdapter::setList) { list ->
                    vAdapter.addData(list)
                }
            }
        }
        if (result is VResult.Failed) {
            // The empty view is set before V.ifLoadDataErr gets the layout and the load-more flag,
            // so it appears if the list ends up empty.
            vAdapter.setEmptyView(R.layout.empty_layout)
            V.ifLoadDataErr(refresh, isLoadMore)
        }
    }
}
