/*
 * Shows a paged, searchable fans list. The refresh layout drives every load: a pull to refresh
 * resets `vPageInfo` and asks for the first page, and a load more asks for the next page. Both go
 * through `VLoadData` into `getFansList`, which sends the current page, size and `searchName`.
 * Searching and clearing only set `searchName` and call `autoRefresh`, so they reuse the refresh
 * path from a reset page. Non-empty results go to `dealPagination`, which picks between replacing
 * the list (`setList`) and appending to it (`addData`). Empty or failed results show the empty
 * layout.
 */
package com.alvevex.exam.ui.live.teacher

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.MyLiveReq
import com.alvevex.exam.databinding.ActivityFansListBinding
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.dealPagination
import com.alvevex.exam.ui.live.adapter.FansListAdapter

class FansListActivity : BaseActivity<ActivityFansListBinding>(), V.IRefresh {

    private val vPageInfo by lazy { PageInfo() }
    /**
     * This is null until the first search, and it becomes "" after clear. Either value is sent as
     * `keyParams`.
     */
    private var searchName: String? = null
    internal val vAdapter by lazy {
        FansListAdapter()
    }

    override fun configToolbar(): BaseActivity.Builder {
        return BaseActivity.Builder().title("粉丝列表")
    }

    override fun initView() {
        binding.vRecyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = vAdapter
        }
        binding.refreshLayout.run {
            setOnRefreshListener { VRefresh(it) }
            setOnLoadMoreListener { VLoadMore(it) }
            // The first load comes from this auto refresh through the refresh listener, which is
            // why `initData` is empty.
            autoRefresh()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        //搜索监听
        binding.searchName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchName = binding.searchName.text.toString()
                searchKey()
            }
            // Returning true consumes every editor action, not only the search action.
            true
        }
        binding.clean.setOnClickListener {
            binding.searchName.setText("")
            searchName = ""
            searchKey()
        }
    }

    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        VLaunch {
            getFansList(refresh, isLoadMore)
        }
    }

    override fun VRefresh(refresh: RefreshLayout) {
        // The reset happens before the request is built, so the refresh sends the reset page
        // values.
        vPageInfo.reset()
        VLoadData(refresh, false)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        // Nothing is reset here, so the request uses whatever page `vPageInfo` holds at that
        // moment.
        VLoadData(refresh, true)
    }

    private fun searchKey() {
        binding.refreshLayout.autoRefresh()
    }

    private suspend fun getFansList(refresh: RefreshLayout, isLoadMore: Boolean) {
        when (val result = VOperation.request(
            VOperation.liveApi.myFansList(
                MyLiveReq(
                    vPageInfo.page,
                    vPageInfo.size,
                    keyParams = searchName
                )
            )
        )) {
            is VResult.Success -> {
                val bean = result.r
                // The count is set before the records are checked, so it updates even when the
                // page comes back empty.
                binding.fansNum.text = "当前共 ${bean?.total} 个粉丝"
                // There are three cases: records present go to pagination; an empty load more ends
                // paging; an empty refresh clears the list.
                if (bean != null && bean.records.isNotEmpty()){
                    vPageInfo.dealPagination(refresh, isLoadMore, bean.records, bean.pages, {
                        vAdapter.setList(it)
                    }, {
                        vAdapter.addData(it)
                    })
                }else if (isLoadMore) {
                    // An empty later page keeps the items already shown and stops further
                    // load-more calls.
                    refresh.finishLoadMoreWithNoMoreData()
                }else{
                    // An empty first page, for example a search with no match, clears the old rows
                    // before the empty view is shown.
                    vAdapter.setList(emptyList())
                    vAdapter.setEmptyView(R.layout.empty_layout)
                    refresh.finishRefreshWithNoMoreData()
                }
            }
            is VResult.Failed<*> -> {
                // On failure the current items are kept, and the empty view shows only if the list
                // has no items. `isLoadMore` is passed along so the failure handler knows which
                // operation to finish.
                vAdapter.setEmptyView(R.layout.empty_layout)
                V.ifLoadDataErr(refresh, isLoadMore)
            }
        }
    }
}
