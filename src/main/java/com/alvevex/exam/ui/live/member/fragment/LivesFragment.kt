/*
 * Shows a pageable, pull-to-refresh list of live sessions and sends taps on an item to detail,
 * payment, enrolment or the live room. Each reload, whether from a pull, a sort change or an
 * event-bus update, goes through the refresh layout's listeners into VLoadData, which picks the
 * recommended or the general list endpoint. The request is built from mutable sort state
 * (newest/hottest direction and the popup status filter) and from the shared vPageInfo cursor.
 * VRefresh resets that cursor before a first-page load, while VLoadMore keeps it so dealPagination
 * can append.
 */
package com.alvevex.exam.ui.live.member.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.bean.VLiveReq
import com.alvevex.exam.bean.VLives
import com.alvevex.exam.bean.VPayItem
import com.alvevex.exam.databinding.VFragmentLivesBinding
import com.alvevex.exam.ext.Exam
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
import com.alvevex.exam.ui.live.member.LiveCoursePayActivity
import com.alvevex.exam.ui.live.member.LiveDetailActivity
import com.alvevex.exam.ui.live.member.LiveRoomActivity
import com.alvevex.exam.ui.live.member.LiveShowActivity
import com.alvevex.exam.ui.view.VLiveSortPopup
import org.greenrobot.eventbus.Subscribe

/**
 * Arguments set by newInstance are read lazily, so they must be in place before isRecommend or
 * isFocus is first touched in a load.
 */
class LivesFragment : BaseFragment<VFragmentLivesBinding, LiveShowActivity>(), V.IRefresh {

    companion object {
        /**
         * isFocus : 是否仅查询关注
         * isRecommend : 是否为首页推荐
         *
         * @param isFocus 是否仅查询关注
         * @param isRecommend 是否为首页推荐
         * @return 直播列表
         */
        fun newInstance(isFocus: Boolean = false, isRecommend: Boolean = false) =
            LivesFragment().apply {
                // isRecommend goes under "EXT_VALUE" and isFocus under "EXT_TYPE"; the lazy
                // readers below rely on this same pairing, so both sides must change together.
                arguments = Bundle().apply {
                    putBoolean("EXT_VALUE", isRecommend)
                    putBoolean("EXT_TYPE", isFocus)
                }
            }
    }

    override fun initData() {}

    private val vPageInfo by lazy { PageInfo(100) }
    private val vAdapter by lazy { VLivesAdapter() }
    /**
     * Without arguments, such as when the fragment is built directly rather than through
     * newInstance, both flags fall back to false and the general, unfocused list is loaded.
     */
    private val isRecommend by lazy { arguments?.getBoolean("EXT_VALUE", false) ?: false }
    private val isFocus by lazy { arguments?.getBoolean("EXT_TYPE", false) ?: false }

    /**
     * Starts as newest-first, so the first request sends asc = false; the hottest flag starts off,
     * so orderField is empty.
     */
    private var isNewestDsc = true
    private var isHottestDsc = false

    // list filter type chosen in the sort popup; null for all types
    private var currentSort: Int? = null
    /**
     * Built once and reused on each tap, because the XPopup builder is told not to destroy it on
     * dismiss.
     */
    private val vSortPopup by lazy { VLiveSortPopup(attachActivity) }

    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        // Either code triggers a full reload through autoRefresh, which reaches VRefresh and
        // resets paging.
        when (payload.code) {
            VEvent.CODE_LIVE_UPDATE,
            3019 -> {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun useEventBus() = true

    override fun initView() {
        with(binding) {
            vRecyclerView.layoutManager =
                LinearLayoutManager(vRecyclerView.context, LinearLayoutManager.VERTICAL, false)
            vRecyclerView.adapter = vAdapter
            // Both listeners are attached before autoRefresh, so the first automatic refresh
            // already reaches VRefresh and loads page one.
            refreshLayout.setOnRefreshListener(::VRefresh)
            refreshLayout.setOnLoadMoreListener(::VLoadMore)
            refreshLayout.autoRefresh()

            initListener()
        }
    }

    private fun initListener() {
        with(binding) {
            vSortPopup.listener = (object : VLiveSortPopup.OnOperationListener {
                override fun onSort(type: Int, title: String) {
                    // Maps the popup choice to the onlineStatus value sent to the server: live
                    // gives 1, preview gives 0, replay gives 3, and anything else gives null.
                    val sort = when (type) {
                        VLiveSortPopup.SORT_TYPE_LIVE -> 1
                        VLiveSortPopup.SORT_TYPE_PREVIEW -> 0
                        VLiveSortPopup.SORT_TYPE_REPLAY -> 3
                        else -> {
                            null
                        }
                    }
                    // Picking the filter that is already active skips the reload, but the label is
                    // still rewritten.
                    if (currentSort != sort) {
                        currentSort = sort
                        binding.refreshLayout.autoRefresh()
                    }
                    binding.tvSortAll.text = title
                }
            })
            tvSortAll.onClick {
                XPopup.Builder(context)
                    .isDestroyOnDismiss(false)
                    .hasShadowBg(true)
                    .asCustom(vSortPopup)
                    .show()
            }

            // Flipping newest also clears the hottest flag, so the next request drops orderField
            // and orders by the toggled direction. For example, from the start state one tap sends
            // asc = true with an empty orderField.
            tvSortNew.onClick {
                isNewestDsc = !isNewestDsc
                isHottestDsc = false

                tvSortNew.toggleDrawable(
                    isNewestDsc,
                    R.mipmap.v_icon_live_xarrow_down, R.mipmap.v_icon_live_xarrow_up, Position.RIGHT
                )
                binding.refreshLayout.autoRefresh()
            }

            tvSortHot.onClick {
                // The hottest toggle leaves isNewestDsc unchanged, so IsAsc is still sent
                // alongside orderField = "lookTotal".
                isHottestDsc = !isHottestDsc
                tvSortHot.toggleDrawable(
                    isHottestDsc,
                    R.mipmap.v_icon_live_xarrow_down, R.mipmap.v_icon_live_xarrow_up, Position.RIGHT
                )
                binding.refreshLayout.autoRefresh()
            }

            // A tap on the row and a tap on its tvOperation child both go through goToLiveRoom, so
            // they follow the same enrolment and payment rules.
            vAdapter.setOnItemClickListener { _, _, position ->
                goToLiveRoom(vAdapter.data[position], position)
            }
            vAdapter.setOnItemChildClickListener { _, view, position ->
                val item = vAdapter.data[position]
                when (view.id) {
                    R.id.tvDetail -> {
                        context?.internalStartActivity(
                            LiveDetailActivity::class.java,
                            "EXT_ID" to item.id
                        )
                    }
                    R.id.tvOperation -> {
                        goToLiveRoom(item, position)
                    }
                }
            }
        }
    }

    /**
     * Course.getCourseStatus decides the path: ToAdd enrols the user in place, ToBuy opens the
     * payment screen with a VPayItem built from the row, and any other status opens the live room
     * directly.
     */
    private fun goToLiveRoom(data: VLives, position: Int) {
        when (Course.getCourseStatus(data)) {
            is Course.Status.ToAdd -> {
                // The enrol request is suspending, so it runs in a coroutine started by VLaunch
                // and scoped to this fragment.
                VLaunch(this) { addToCourses(data.id, position) }
            }
            is Course.Status.ToBuy -> {
                context?.internalStartActivity(
                    LiveCoursePayActivity::class.java, "LIVE_DETAIL" to VPayItem(
                        data.id,
                        data.imageUrl,
                        data.onlineName,
                        data.money,
                        data.startTime,
                        null,
                        data.onlineCode
                    )
                )
            }
            else -> {
                context?.internalStartActivity(
                    LiveRoomActivity::class.java,
                    "LIVE_ID" to data.id,
                    "LIVE_THUMB" to data.imageUrl
                )
            }
        }
    }

    /**
     * Both refresh and load-more arrive here; only isLoadMore and the state of vPageInfo tell the
     * two apart further down.
     */
    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        VLaunch(this) {
            when (isRecommend) {
                true -> {
                    getRecommendLives(refresh, isLoadMore)
                }
                else -> getLives(refresh, isLoadMore)
            }
        }
    }

    override fun VRefresh(refresh: RefreshLayout) {
        // Resetting before the load makes the request ask for the first page, and dealPagination
        // then replaces the list instead of appending.
        vPageInfo.reset()
        VLoadData(refresh, false)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }

    /**
     * On success the row is found again by id rather than by the passed position, so the list can
     * change during the request without the wrong row being marked. Its isBuy is set to 1 and only
     * that item is redrawn.
     */
    private suspend fun addToCourses(id: String, position: Int) {
        val result = VOperation.request(VOperation.api.addToCourses(id))
        if (result is VResult.Success) {
            context?.VToast("添加成功")
            val index = vAdapter.data.indexOfFirst { it.id == id }
            if (index >= 0) {
                vAdapter.data[index].isBuy = 1
                vAdapter.notifyItemChanged(index)
            }
        }
        if (result is VResult.Failed) {
            // A failure is cast to Failure.ServerError, and a null message is shown as an empty
            // toast.
            val error = result.l as Failure.ServerError
            context?.VToast(error.msg ?: "")
        }
    }

    /**
     * The request carries the current page cursor, the tenant, the direction from isNewestDsc,
     * isFocus as 1 or 0, the popup filter as onlineStatus, and "lookTotal" only while the hottest
     * toggle is on.
     */
    private suspend fun getLives(refresh: RefreshLayout, isLoadMore: Boolean) {
        val result = VOperation.request(
            VOperation.api.getLiveList(
                VLiveReq(
                    current = vPageInfo.page,
                    size = vPageInfo.size,
                    tenantId = Exam.tenantId(),
                    asc = !isNewestDsc,
                    isFocus = if (isFocus) 1 else 0,
                    onlineStatus = currentSort,
                    orderField = if (isHottestDsc) "lookTotal" else ""
                )
            )
        )
        if (result is VResult.Success) {
            val liveData = result.r
            // On refresh, a null body or an empty page clears the list and shows the empty layout.
            // Either way it stops further paging.
            if (liveData == null || liveData.records.isEmpty()) {
                // On load-more an empty page only stops paging and keeps the rows already shown.
                if (isLoadMore) {
                    refresh.finishLoadMoreWithNoMoreData()
                } else {
                    vAdapter.setList(emptyList())
                    vAdapter.setEmptyView(R.layout.empty_layout)
                    refresh.finishRefreshWithNoMoreData()
                }
            } else {
                // pages arrives as a string; a non-numeric value becomes 0 before being passed to
                // dealPagination with callbacks that either replace the list or append to it.
                vPageInfo.dealPagination(refresh, isLoadMore, liveData.records, liveData.pages.toIntOrNull() ?: 0,
                    { data -> vAdapter.setList(data) }, { data -> vAdapter.addData(data) })
            }
        }
        if (result is VResult.Failed) {
            // On failure the empty layout is set, but the rows already loaded are not cleared;
            // V.ifLoadDataErr then ends the pending refresh or load-more.
            vAdapter.setEmptyView(R.layout.empty_layout)

            V.ifLoadDataErr(refresh, isLoadMore)
        }
    }

    /**
     * Sends the same VLiveReq fields as getLives to the recommended-list endpoint and handles the
     * result the same way, so changes to either request or its result handling must be made in
     * both.
     */
    private suspend fun getRecommendLives(refresh: RefreshLayout, isLoadMore: Boolean) {
        val result = VOperation.request(
            VOperation.api.getRecommendLiveList(
                VLiveReq(
                    current = vPageInfo.page,
                    size = vPageInfo.size,
                    tenantId = Exam.tenantId(),
                    asc = !isNewestDsc,
                    isFocus = if (isFocus) 1 else 0,
                    onlineStatus = currentSort,
                    orderField = if (isHottestDsc) "lookTotal" else ""
                )
            )
        )
        if (result is VResult.Success) {
            val liveData = result.r
            // Same rule as the general list: an empty first page clears the list and stops paging,
            // while an empty later page only stops paging.
            if (liveData == null || liveData.records.isEmpty()) {
                if (isLoadMore) {
                    refresh.finishLoadMoreWithNoMoreData()
                } else {
                    vAdapter.setList(emptyList())
                    vAdapter.setEmptyView(R.layout.empty_layout)
                    refresh.finishRefreshWithNoMoreData()
                }
            } else {
                vPageInfo.dealPagination(refresh, isLoadMore, liveData.records, liveData.pages.toIntOrNull() ?: 0,
                    { data -> vAdapter.setList(data) }, { data -> vAdapter.addData(data) })
            }
        }
        if (result is VResult.Failed) {
            // Failure leaves the existing rows in place and lets V.ifLoadDataErr close whichever
            // action started the load.
            vAdapter.setEmptyView(R.layout.empty_layout)

            V.ifLoadDataErr(refresh, isLoadMore)
        }
    }
}
