/*
 * Shows this user's system messages as a paged, pull-to-refresh list inside SysNoticeActivity,
 * asking the server only for messages whose newsStatus is VBadgeType.TYPE_ORDER. Refresh and
 * load-more gestures go through VRefresh or VLoadMore to VLoadData, which starts the suspend
 * getMessages. getMessages then either replaces or extends the adapter's rows, or shows the empty
 * layout. vPageInfo is the paging state shared by every load, and VRefresh resets it before
 * loading. Tapping a row's child views deletes a message, or opens its detail and marks it read,
 * which refreshes the list again.
 */
package com.alvevex.exam.ui.fragment.message

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.databinding.VFragmentTransferBinding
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
import com.alvevex.exam.ui.adapter.messages.VMyTransferAdapter

/**
 * <ul>
 * <li>Description:          系统通知</li>
 * </ul>
 *
 */
class VSysTransferFragment : BaseFragment<VFragmentTransferBinding, SysNoticeActivity>(),
    V.IRefresh {

    companion object {
        /**
         * Creates the fragment; the public no-arg constructor is kept for the system to recreate it.
         */
        fun newInstance() = VSysTransferFragment()
    }

    /** Paging */
    private val vPageInfo: PageInfo by lazy { PageInfo() }

    /** Adapters */
    val vAdapter: VMyTransferAdapter by lazy { VMyTransferAdapter() }

    override fun initView() {
        binding.vRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = vAdapter
        }
        binding.refreshLayout.apply {
            // Method references send a pull-down to VRefresh, which resets paging, and a pull-up
            // to VLoadMore, which keeps the current page state.
            setOnRefreshListener(this@VSysTransferFragment::VRefresh)
            setOnLoadMoreListener(this@VSysTransferFragment::VLoadMore)
            //自动刷新，这样进来就会主动加载数据了，不用手动第一次加载
            autoRefresh()
        }
        initListener()
    }

    //获取系统消息
    private suspend fun getMessages(refresh: RefreshLayout, isLoadMore: Boolean){
        // The page and size are read from vPageInfo when the call is made, so a fresh load only
        // starts from the first page after VRefresh has reset it.
        VOperation.request(
            VOperation.api.getMessages(
                vPageInfo.page,vPageInfo.size, newsStatus = VBadgeType.TYPE_ORDER
            )
        ).run {
            when(this){
                is VResult.Success -> {
                    // A null result or an empty page, on load more as well, shows the empty view
                    // and stops further paging; on a refresh it also empties the list.
                    if (r != null && r.records.isNotEmpty()) {
                        // The page count arrives as text and is parsed here. For example, "12"
                        // gives 12, and a non-numeric value gives 0.
                        vPageInfo.dealPagination(
                            refresh,
                            isLoadMore,
                            r.records,
                            r.pages.toIntOrNull()?:0,
                            { lis -> vAdapter.setList(lis) },
                            { list -> vAdapter.addData(list) })
                    } else {
                        //没有数据的时候显示缺省布局
                        if (!isLoadMore) vAdapter.setList(emptyList())
                        vAdapter.setEmptyView(R.layout.empty_layout)
                        refresh.finishRefreshWithNoMoreData()
                    }
                }

                is VResult.Failed -> {
                    // On failure the rows already loaded are left in the adapter. The empty layout
                    // is only set for when the list has no rows.
                    vAdapter.setEmptyView(R.layout.empty_layout)
                    V.ifLoadDataErr((refresh),isLoadMore)
                }
            }
        }
    }


    private fun initListener(){
        vAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.delete -> {
                    // The row is removed only in the callback, so the list is not changed when
                    // deleting fails; it is looked up again by id.
                    val id = vAdapter.data[position].id
                    VDeleteMsg(this, id) {
                        val index = vAdapter.data.indexOfFirst { it.id == id }
                        if (index >= 0) vAdapter.removeAt(index)
                    }
                }

                R.id.sItem -> {
                    // The detail screen gets the message body, title and creation time under the
                    // keys "EXT_VALUE", "title" and "time", so it must read those same keys.
                    startActivity(
                        Intent(attachActivity, VNoticeDetailActivity::class.java).apply {
                            putExtra("EXT_VALUE", vAdapter.getItem(position).newsText)
                            putExtra("title", vAdapter.getItem(position).newsTitle)
                            putExtra("time", vAdapter.getItem(position).createTime)
                        }
                    )
                    // The message is marked read after the detail screen is started. On success
                    // autoRefresh runs VRefresh, which resets paging, so any pages loaded beyond
                    // the first are replaced by a fresh first page.
                    VReadMsg(this,vAdapter.data[position].id){
                        //刷新列表
                        binding.refreshLayout.autoRefresh()
                    }
                }
            }
        }
        vAdapter.setOnItemClickListener { _, _, _  -> }
    }

    override fun initData() { }

    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        // getMessages is a suspend function, so it is run inside VLaunch, tied to this fragment.
        VLaunch(this){
            getMessages(refresh,isLoadMore)
        }
    }

    override fun VRefresh(refresh: RefreshLayout) {
        vPageInfo.reset()
        // isLoadMore is left out here, so its default from V.IRefresh applies.
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        // Paging is not reset here, so the request uses the page state left by the previous load.
        VLoadData(refresh,true)
    }
}
