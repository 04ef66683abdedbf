/*
 * Shows a paged list of live courses that match a search keyword, with a status filter and two
 * sort toggles, and routes item taps by course status. The keyword comes from the launching
 * intent, and later searches typed into the box replace it. Every load goes through VRefresh or
 * VLoadMore into VLoadData, which launches getLives. getLives builds its request from the shared
 * fields searchKey, currentSort, isNewestDsc and isHottestDsc, plus the page state in vPageInfo. A
 * change to any of these fields only takes effect on the next load, so each handler that changes
 * one then starts a refresh.
 */
package com.alvevex.exam.ui.live.member

import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.tools.ToastUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.VLiveData
import com.alvevex.exam.bean.VLiveReq
import com.alvevex.exam.bean.VLives
import com.alvevex.exam.bean.VPayItem
import com.alvevex.exam.databinding.VActivityLiveSearchResultBinding
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.Position
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.dealPagination
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.toggleDrawable
import com.alvevex.exam.ui.live.adapter.VLivesAdapter
import com.alvevex.exam.ui.live.ext.Course
import com.alvevex.exam.ui.view.VLiveSortPopup

class LiveSearchResultActivity : BaseActivity<VActivityLiveSearchResultBinding>(), V.IRefresh {

    /**
     * Falls back to an empty string when the intent has no extras, so the first load then runs
     * with an empty keyword.
     */
    private val EXT_VALUE by lazy { intent.extras?.getString("EXT_VALUE") ?: "" }
    /**
     * Keyword read by getLives; it starts as the intent value and is replaced by each non-empty
     * search submitted from the box.
     */
    private var searchKey = ""
    /**
     * Sent as onlineStatus; null means no status filter and is the starting state.
     */
    private var currentSort: Int? = null
    /**
     * Holds the current page and page size; VRefresh resets it before reloading.
     */
    private val vPageInfo: PageInfo by lazy { PageInfo() }
    internal val vAdapter: VLivesAdapter by lazy { VLivesAdapter() }
    /**
     * Created once and reused for every show, since the popup is built with
     * isDestroyOnDismiss(false) and its listener is set only once in initListener.
     */
    private val vSortPopup: VLiveSortPopup by lazy { VLiveSortPopup(this@LiveSearchResultActivity) }

    override fun initData() {

    }

    override fun initView() {
        searchKey = EXT_VALUE
        binding.apply {
            binding.searchName.setText(EXT_VALUE)
            vRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = vAdapter
            }
            refreshLayout.apply {
                setOnRefreshListener(::VRefresh)
                setOnLoadMoreListener(::VLoadMore)
                // Starts the first load through the refresh listener, which runs VRefresh.
                autoRefresh()
            }
        }
    }

    override fun initListener() {
        // Returns true for every editor action, so any IME action is consumed, not only search.
        binding.searchName.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val key = binding.searchName.text.toString()
                    // An empty box shows a prompt and keeps the previous keyword and list.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.s(this, "请选择并输入关键字！")
                    } else {
                        searchKey = key
                        binding.refreshLayout.autoRefresh()
                        // The event carries the same key that getLives will read from searchKey.
                        VEvent.postEvent(VEvent.CODE_LIVE_SEARCH, searchKey)
                    }
                }
            }
            true
        }

        vAdapter.setOnItemClickListener { adapter, view, position ->
            val data = vAdapter.data[position]
            goToLiveRoom(data, position)
        }

        vAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = vAdapter.data[position]
            when (view.id) {
                R.id.tvDetail -> internalStartActivity(
                    this,
                    LiveDetailActivity::class.java,
                    arrayOf("EXT_ID" to data.id)
                )
                R.id.tvOperation -> goToLiveRoom(data, position)
            }
        }

        binding.ivBack.onClick { finish() }

        vSortPopup.listener = (object : VLiveSortPopup.OnOperationListener {
            override fun onSort(type: Int, title: String) {
                // Map the popup's sort type to the request filter; other types clear it
                var sort: Int? = null
                when (type) {
                    VLiveSortPopup.SORT_TYPE_LIVE -> sort = 1
                    VLiveSortPopup.SORT_TYPE_PREVIEW -> sort = 0
                    VLiveSortPopup.SORT_TYPE_REPLAY -> sort = 3
                }

                // Refresh only when the mapped filter actually changes; picking an equivalent
                // entry again just updates the label. Types other than live, preview and replay map
                // to null, which sends onlineType as null.
                if (currentSort != sort) {
                    currentSort = sort
                    // Calls VRefresh directly instead of autoRefresh, so the page is reset and
                    // data reloaded without the pull-to-refresh header animation.
                    VRefresh(binding.refreshLayout)
                }

                // The label changes even when no reload happens.
                binding.tvSortAll.text = title
            }
        })

        binding.tvSortAll.onClick {
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .hasShadowBg(true)
                .asCustom(vSortPopup)
                .show()
        }

        binding.tvSortNew.onClick {
            // In getLives this flag only sets asc: true sends asc false, false sends asc true.
            isNewestDsc = !isNewestDsc
            binding.tvSortNew.toggleDrawable(
                isNewestDsc,
                R.mipmap.v_icon_live_xarrow_down,
                R.mipmap.v_icon_live_xarrow_up,
                Position.RIGHT
            )
            binding.refreshLayout.autoRefresh()
        }

        binding.tvSortHot.onClick {
            // In getLives this flag only chooses orderField: true sends lookTotal, false sends an
            // empty field, and it does not affect asc.
            isHottestDsc = !isHottestDsc
            binding.tvSortHot.toggleDrawable(
                isHottestDsc,
                R.mipmap.v_icon_live_xarrow_down,
                R.mipmap.v_icon_live_xarrow_up,
                Position.RIGHT
            )
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Both start true, so the first request sends orderField lookTotal with asc false.
     */
    private var isNewestDsc = true
    private var isHottestDsc = true

    /**
     * The action follows Course.getCourseStatus: ToAdd adds the course in place, ToBuy opens the
     * payment screen, and any other status opens the live room directly.
     */
    private fun goToLiveRoom(data: VLives, position: Int) {
        val status = Course.getCourseStatus(data)
        when (status) {
            is Course.Status.ToAdd -> {
                VLaunch { addToCourses(data.id, position) }
            }
            is Course.Status.ToBuy -> {
                // Packs the course fields into the payment item in constructor order, with null as
                // the sixth argument.
                val detail = data.run {
                    VPayItem(
                        id,
                        imageUrl,
                        onlineName,
                        money,
                        startTime,
                        null,
                        onlineCode
                    )
                }
                internalStartActivity(
                    this,
                    LiveCoursePayActivity::class.java,
                    arrayOf("LIVE_DETAIL" to detail)
                )
            }
            else -> {
                internalStartActivity(
                    this,
                    LiveRoomActivity::class.java,
                    arrayOf("LIVE_ID" to data.id, "LIVE_THUMB" to data.imageUrl)
                )
            }
        }
    }

    /**
     * On success, marks the matching row as bought, so the next tap on it is routed by its new
     * status.
     */
    private suspend fun addToCourses(id: String, position: Int) {
        val result = VOperation.request(VOperation.api.addToCourses(id))
        if (result is VResult.Success) {
            this@LiveSearchResultActivity.VToast("添加成功")
            // Finds the row by id rather than by position, since the list may have been refreshed
            // or paged while the request ran; if the row is gone, nothing is updated.
            val index = vAdapter.data.indexOfFirst { it.id == id }
            if (index >= 0) {
                vAdapter.data[index].isBuy = 1
                vAdapter.notifyItemChanged(index)
            }
        }

        if (result is VResult.Failed) {
            // Shows the server message, or empty text when the message is null.
            val failure = result.l as Failure.ServerError
            this@LiveSearchResultActivity.VToast(failure.msg ?: "")
        }
    }

    /**
     * Every load, whether first page or next page, runs getLives in a coroutine.
     */
    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        VLaunch { getLives(refresh, isLoadMore) }
    }

    override fun VRefresh(refresh: RefreshLayout) {
        // Resetting first makes the request start from the first page held by vPageInfo.
        vPageInfo.reset()
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }

    private suspend fun getLives(refresh: RefreshLayout, isLoadMore: Boolean) {
        // Example with both toggles at their defaults, keyword "math" and no filter: orderField
        // lookTotal, asc false, keyParams math, onlineStatus null, plus page and size from
        // vPageInfo.
        val req = VLiveReq(
            orderField = if (isHottestDsc) "lookTotal" else "",
            asc = !isNewestDsc,
            keyParams = searchKey,
            onlineStatus = currentSort,
            current = vPageInfo.page,
            size = vPageInfo.size
        )
        val result = VOperation.request(VOperation.api.getLiveList(req))
        if (result is VResult.Success) {
            val data: VLiveData? = result.r
            if (data != null && data.records.isNotEmpty()) {
                // Pages arrive as text, and a value that is not a number counts as 0. The first
                // lambda replaces the list and the second appends, and dealPagination chooses
                // between them using isLoadMore.
                vPageInfo.dealPagination(
                    refresh, isLoadMore, data.records, data.pages.toIntOrNull() ?: 0,
                    { list -> vAdapter.setList(list) },
                    { list -> vAdapter.addData(list) })
            } else if (isLoadMore) {
                refresh.finishLoadMoreWithNoMoreData()
            } else {
                vAdapter.setList(emptyList())
                vAdapter.setEmptyView(R.layout.empty_layout)
                refresh.finishRefreshWithNoMoreData()
            }
        }
        if (result is VResult.Failed) {
            // On failure, sets the empty layout and passes the refresh state to V.ifLoadDataErr.
            vAdapter.setEmptyView(R.layout.empty_layout)
            V.ifLoadDataErr(refresh, isLoadMore)
        }
    }

    /**
     * No toolbar builder is supplied; the layout's ivBack button handles going back.
     */
    override fun configToolbar(): BaseActivity.Builder? {
        return null
    }
}
