/*
 * Shows a paged list of messages filtered by the "type" extra (default 2) and reloads it from the
 * first page on every resume. A refresh resets vPageInfo and goes through VLoadData, which
 * launches getMessages in a coroutine. getMessages either hands the page to dealPagination or
 * falls back to the empty layout. Tapping a row opens VNoticeDetailActivity with that row's id,
 * text, title and time. Deleting a row calls VDeleteMsg and drops the row only when the callback
 * runs.
 */
package com.alvevex.exam.ui.activity.message

import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.ActivitySysAnnouncementBinding
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.dealPagination
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ext.VDeleteMsg
import com.alvevex.exam.ui.adapter.messages.VNoticeAdapter

class SysAnnouncementActivity : BaseActivity<ActivitySysAnnouncementBinding>(), V.IRefresh {
    private val vPageInfo: PageInfo by lazy { PageInfo() }
    /**
     * The adapter reads the "type" extra itself with the same default of 2 as mType, so both see
     * the same kind of message.
     */
    internal val vAdapter: VNoticeAdapter by lazy { VNoticeAdapter(intent.getIntExtra("type", 2)) }

    /**
     * Set in initView before autoRefresh, then sent as newsStatus on every request.
     */
    private var mType: Int = 2

    override fun configToolbar(): Builder {
        val toolbarTitle = intent?.getStringExtra("title")
        // An empty "title" extra also falls back to the string resource, not only a missing one.
        return Builder().title(if (toolbarTitle.isNullOrEmpty()) getString(R.string.v_msg_sys_announcement) else toolbarTitle)
    }

    override fun initView() {
        mType = intent.getIntExtra("type", 2)
        binding.vRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = vAdapter
        }
        binding.refreshLayout.apply {
            // Both listeners pass the layout on, so getMessages can finish that same layout's
            // refresh or load-more state.
            setOnRefreshListener { VRefresh(it) }
            setOnLoadMoreListener { VLoadMore(it) }
            autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the detail screen, or from anywhere else, reloads the list from the first
        // page.
        binding.refreshLayout.autoRefresh()
    }

    override fun initData() {
    }

    override fun initListener() {
        vAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.sItem -> internalStartActivity(
                    this@SysAnnouncementActivity,
                    VNoticeDetailActivity::class.java,
                    arrayOf(
                        "EXT_ID" to vAdapter.data[position].id,
                        "EXT_VALUE" to vAdapter.getItem(position).newsText,
                        "title" to vAdapter.getItem(position).newsTitle,
                        "time" to vAdapter.getItem(position).createTime
                    )
                )
                R.id.delete -> {
                    // The id is taken now, because the row's position may no longer match once
                    // VDeleteMsg calls back.
                    val id = vAdapter.data[position].id
                    VDeleteMsg(this@SysAnnouncementActivity, id) {
                        // The row is looked up again by id, since a refresh can replace the list
                        // before the callback runs. If the id is gone, the index is -1 and nothing
                        // is removed.
                        val index = vAdapter.data.indexOfFirst { it.id == id }
                        if (index >= 0) vAdapter.removeAt(index)
                    }
                }
            }
        }
    }

    private suspend fun getMessages(refresh: RefreshLayout, isLoadMore: Boolean) {
        VOperation.request(VOperation.api.getMessages(vPageInfo.page, vPageInfo.size, newsStatus = mType)).onSuccess {
            val list = it?.records
            // A null body or empty records empties the list on a refresh, shows the empty layout
            // and ends with no more data, which blocks further load-more.
            if (it == null || list.isNullOrEmpty()) {
                if (!isLoadMore) vAdapter.setList(emptyList())
                vAdapter.setEmptyView(R.layout.empty_layout)
                refresh.finishRefreshWithNoMoreData()
            } else {
                // A "pages" value that doesn't parse as an integer becomes 0. On refresh the list
                // replaces the adapter's data; on load-more it is appended.
                vPageInfo.dealPagination(refresh, isLoadMore,
                        list, it.pages.toIntOrNull() ?: 0,
                        { list -> vAdapter.setList(list) },
                        { list -> vAdapter.addData(list) }
                )
            }
        }.onFailure {
            vAdapter.setEmptyView(R.layout.empty_layout)
            V.ifLoadDataErr(refresh, isLoadMore)
        }
    }

    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        VLaunch {
            getMessages(refresh, isLoadMore)
        }
    }

    override fun VRefresh(refresh: RefreshLayout) {
        // Only a refresh resets the paging state; VLoadMore requests with vPageInfo as the
        // previous response left it.
        vPageInfo.reset()
        VLoadData(refresh, false)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, isLoadMore = true)
    }
}
