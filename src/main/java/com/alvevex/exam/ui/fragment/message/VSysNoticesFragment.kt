/*
 * Shows the system notices in a paged list with pull-to-refresh and load-more. Refresh and
 * load-more both go through VLoadData, which launches getMessages; that method requests the
 * current page of system notices and either replaces or appends the adapter's rows. vPageInfo
 * holds the paging state shared by both paths. Only a refresh resets it. Tapping a row opens the
 * detail screen and marks the notice read, then reloads the list; tapping delete removes the row
 * once the server call completes.
 */
package com.alvevex.exam.ui.fragment.message

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.databinding.VFragmentNoticesBinding
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VBadgeType
import com.alvevex.exam.ext.VDeleteMsg
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VReadMsg
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.dealPagination
import com.alvevex.exam.ui.activity.message.SysNoticeActivity
import com.alvevex.exam.ui.activity.message.VNoticeDetailActivity
import com.alvevex.exam.ui.adapter.messages.VNoticeAdapter

/**
 * 系统通知
 */
class VSysNoticesFragment : BaseFragment<VFragmentNoticesBinding, SysNoticeActivity>(),
    V.IRefresh {

    companion object {
        fun newInstance() = VSysNoticesFragment()
    }

    /**
     * Paging state read by each request; load-more keeps whatever page the previous dealPagination
     * call left.
     */
    private val vPageInfo by lazy { PageInfo() }

    private val vAdapter by lazy { VNoticeAdapter(VBadgeType.TYPE_SYSTEM_NOTICE) }

    override fun initView() {
        binding.vRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = vAdapter
        }
        binding.refreshLayout.run {
            // Both listeners end in VLoadData; they differ only in whether paging is reset and
            // whether rows are replaced or appended.
            setOnRefreshListener { VRefresh(it) }
            setOnLoadMoreListener { VLoadMore(it) }
            // This fires the refresh listener above, so the first page loads as soon as the view
            // is set up, and initData is left empty.
            autoRefresh()
        }
        initListener()
    }

    override fun initData() {
    }

    private fun initListener() {
        vAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.delete -> {
                    // The row is removed only inside the callback, looking up the current
                    // position of the item that was clicked.
                    val id = vAdapter.data[position].id
                    VDeleteMsg(this, id) {
                        val index = vAdapter.data.indexOfFirst { it.id == id }
                        if (index >= 0) vAdapter.removeAt(index)
                    }
                }
                R.id.sItem -> {
                    val intent = Intent(attachActivity, VNoticeDetailActivity::class.java)
                    // Three fields of the tapped notice are passed under the keys "EXT_VALUE",
                    // "title" and "time".
                    intent.putExtra("EXT_VALUE", vAdapter.getItem(position).newsText)
                    intent.putExtra("title", vAdapter.getItem(position).newsTitle)
                    intent.putExtra("time", vAdapter.getItem(position).createTime)
                    startActivity(intent)

                    // Once the notice is marked read, the list reloads from the reset page, which
                    // replaces any rows gathered by load-more.
                    VReadMsg(this, vAdapter.data[position].id) { binding.refreshLayout.autoRefresh() }
                }
            }
        }
    }

    private suspend fun getMessages(refresh: RefreshLayout, isLoadMore: Boolean) {
        // The type matches the one given to VNoticeAdapter.
        when (val result = VOperation.request(VOperation.api.getMessages(vPageInfo.page, vPageInfo.size, newsStatus = VBadgeType.TYPE_SYSTEM_NOTICE))) {
            is VResult.Success -> {
                val data = result.r
                // A null result or an empty page, even during load-more, shows the empty view and
                // ends paging with no more data; on a refresh it also empties the list.
                if (data != null && data.records.isNotEmpty()) {
                    // pages arrives as a string, and a non-numeric value counts as 0. The first
                    // lambda replaces the list on refresh; the second appends on load-more.
                    vPageInfo.dealPagination(refresh, isLoadMore, data.records, data.pages.toIntOrNull() ?: 0, { list -> vAdapter.setList(list) }, { list -> vAdapter.addData(list) })
                } else {
                    if (!isLoadMore) vAdapter.setList(emptyList())
                    vAdapter.setEmptyView(R.layout.empty_layout)
                    // 加载完毕
                    refresh.finishRefreshWithNoMoreData()
                }
            }
            is VResult.Failed -> {
                vAdapter.setEmptyView(R.layout.empty_layout)
                // ifLoadDataErr is given the layout and the mode, so it can end whichever refresh
                // or load-more is in progress.
                V.ifLoadDataErr(refresh, isLoadMore)
            }
        }
    }

    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        // getMessages runs in the launched coroutine, and the same layout is passed on so the
        // result finishes the gesture that started it.
        VLaunch { getMessages(refresh, isLoadMore) }
    }

    override fun VRefresh(refresh: RefreshLayout) {
        // Resetting first makes this request start from PageInfo's initial page rather than
        // continuing paging.
        vPageInfo.reset()
        VLoadData(refresh, false)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }
}
