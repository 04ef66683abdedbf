/*
 * Shows one type of the user's messages in a pull-to-refresh list that loads page by page,
 * filtered by a course name that arrives over the event bus. Pull-to-refresh and load-more go
 * through VRefresh and VLoadMore into VLoadData, which starts getMessages in a coroutine.
 * getMessages sends the request and passes the result to dealPagination, which either replaces or
 * extends the adapter's data. The paging state, the search key and the type read from the
 * arguments are shared by the loading code and the click handlers. Tapping a row opens a web page
 * in HtmlActivity, and a child view on the row can delete the message.
 */
package com.alvevex.exam.ui.fragment.message

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.databinding.VFragmentQaBinding
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.VDeleteMsg
import com.alvevex.exam.ext.VReadMsg
import com.alvevex.exam.ext.dealPagination
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ui.activity.home.HtmlActivity
import com.alvevex.exam.ui.activity.message.SysNoticeActivity
import com.alvevex.exam.ui.adapter.messages.VMyMsgReplyAdapter
import org.greenrobot.eventbus.Subscribe

/**
 * Create this fragment through newInstance, so the fragment's type is always stored in its
 * arguments.
 */
class VSysQAFragment : BaseFragment<VFragmentQaBinding, SysNoticeActivity>(),
    V.IRefresh {

    /**
     * Holds the page and page size sent with each request; getMessages resets the page to 1 for
     * every load that is not a load-more.
     */
    private val vPageInfo by lazy {
        PageInfo()
    }

    /**
     * The one adapter used by the list, both click listeners and the paging callbacks.
     */
    val vAdapter: VMyMsgReplyAdapter by lazy {
        VMyMsgReplyAdapter()

    }

    /**
     * The message type this fragment shows, or 0 if it has no arguments; type 7 turns off row
     * navigation, and type 0 opens training items on tabIndex=2 instead of 3.
     */
    private val EXT_ID by lazy {
        arguments?.getInt("EXT_ID", 0) ?: 0
    }

    /**
     * Stays set across refreshes until the next event replaces it; while empty, no course-name
     * filter is sent.
     */
    private var searchKey = ""

    companion object {
        fun newInstance(type: Int): VSysQAFragment {
            val fragment = VSysQAFragment()
            val bundle = Bundle()
            bundle.putInt("EXT_ID", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEvent(payload: VEvent.Payload<String>) {
        // For example, a fragment of type 7 reacts to codes 7 and 2 and ignores all others. Any
        // non-null data replaces the key, so an empty string clears the filter before the list
        // reloads from page 1.
        if ((payload.code == EXT_ID || payload.code == 2) && payload.data != null) {
            searchKey = payload.data
            VLog("收到消息：" + payload.code + " " + payload.data)
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initView() {
        binding.vRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = vAdapter
        }
        vAdapter.setEmptyView(R.layout.empty_layout)

        binding.refreshLayout.apply {
            // Refresh goes through VRefresh, which resets paging, and load-more through VLoadMore,
            // which appends.
            setOnRefreshListener(::VRefresh)
            setOnLoadMoreListener(::VLoadMore)
            autoRefresh()
        }
        initListener()
    }

    private suspend fun getMessages(refresh: RefreshLayout, isLoadMore: Boolean) {
        // Resetting the page here means a fresh load always replaces the list and never appends to
        // it.
        if (!isLoadMore) vPageInfo.page = 1
        // Type 7 is requested as type 1 with sub type 7
        val result = VOperation.request(VOperation.api.getMessages(
            current = vPageInfo.page,
            size = vPageInfo.size,
            newsStatus = if (EXT_ID == 7) 1 else EXT_ID,
            statusType = if (EXT_ID == 7) 7 else null,
            courseName = if (searchKey.isNullOrEmpty()) null else searchKey
        ))
        // A success with no body ends the refresh with no more data. Otherwise the page count
        // string is parsed, and a value that does not parse counts as 0 pages.
        if (result is VResult.Success) {
            result.r?.let { value ->
                vPageInfo.dealPagination(
                    refresh,
                    isLoadMore,
                    value.records,
                    value.pages.toIntOrNull() ?: 0,
                    { list ->
                        Log.e("<<<<<<<<<", "没来吗 卧槽")
                        if (list.isEmpty()) {
                            // Clears the data, so the adapter falls back to empty_layout.
                            vAdapter.setNewInstance(null)
                        } else {
                            vAdapter.setList(list)
                        }

                    },
                    {
                        vAdapter.addData(it)
                    })
            } ?: kotlin.run {
                refresh.finishRefreshWithNoMoreData()
            }
        }
        // A result that is neither Success nor Failed changes nothing.
        if (result is VResult.Failed) {
            V.ifLoadDataErr(refresh, isLoadMore)
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads whenever the fragment resumes, for example after returning from
        // HtmlActivity.
        binding.refreshLayout.autoRefresh()
    }

    private fun initListener() {

        // courseType "0" maps to a video page, "1" to a voice page and "2" to a training page that
        // also carries commentId. Any other value launches HtmlActivity with an empty url, and a
        // null courseType does nothing.
        vAdapter.setOnItemClickListener { _, _, position ->
            if (EXT_ID == 7) {
                return@setOnItemClickListener
            }
            val item = vAdapter.getItem(position)
            if (item.courseType != null) {
                val url =
                    when (item.courseType) {
                        "0" -> {
                            "pages/video/detail/detail?tabIndex=3&froms=app&id=" + item.businessId

                        }
                        "1" -> {
                            "pages/voice/detail/detail?tabIndex=3&froms=app&id=" + item.businessId
                        }
                        "2" -> {
                            if (EXT_ID == 0) {
                                "pages/training-detail/training-detail?tabIndex=2&id=" + item.businessId + "&cId=" + item.commentId
                            } else {
                                "pages/training-detail/training-detail?tabIndex=3&id=" + item.businessId + "&cId=" + item.commentId
                            }
                        }
                        else -> {
                            ""
                        }
                    }
                // Skipped when the fragment is not attached.
                context?.run {
                    internalStartActivity(HtmlActivity::class.java, "url" to url)
                }
            }
        }

        vAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.delete -> {
                    // The row is removed only inside the delete callback, so a failed delete
                    // leaves it in place; it is looked up again by id.
                    val id = vAdapter.data[position].id
                    VDeleteMsg(this, id) {
                        // The data may have been reloaded since the click, so the position can be
                        // stale; a row that is already gone gives -1 and nothing is removed.
                        val index = vAdapter.data.indexOfFirst { it.id == id }
                        if (index >= 0) vAdapter.removeAt(index)
                    }
                }

                R.id.item_click -> {
                    if (EXT_ID == 7) {
                        return@setOnItemChildClickListener
                    }
                    val item = vAdapter.getItem(position)
                    // Called with an empty callback before navigation, so the row is not updated
                    // here; any change shows only after the next reload.
                    VReadMsg(this, item.id) { }
                    if (item.courseType != null) {
                        // Same mapping as the row click above.
                        val url =
                            when (item.courseType) {
                                "0" -> {
                                    "pages/video/detail/detail?tabIndex=3&froms=app&id=" + item.businessId

                                }
                                "1" -> {
                                    "pages/voice/detail/detail?tabIndex=3&froms=app&id=" + item.businessId
                                }
                                "2" -> {
                                    if (EXT_ID == 0) {
                                        "pages/training-detail/training-detail?tabIndex=2&id=" + item.businessId + "&cId=" + item.commentId
                                    } else {
                                        "pages/training-detail/training-detail?tabIndex=3&id=" + item.businessId + "&cId=" + item.commentId
                                    }
                                }
                                else -> {
                                    ""
                                }
                            }
                        context?.run {
                            internalStartActivity(HtmlActivity::class.java, "url" to url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs getMessages in a coroutine; VRefresh passes only the layout and relies on V.IRefresh's
     * default for isLoadMore.
     */
    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        VLaunch {
            getMessages(refresh, isLoadMore)
        }
    }

    override fun VRefresh(refresh: RefreshLayout) {
        vPageInfo.reset()
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLog("VLoadMore " + vPageInfo.page)
        // Passing true keeps the current page and appends the results instead of replacing the
        // list.
        VLoadData(refresh, true)
    }

    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData() {

    }


}
