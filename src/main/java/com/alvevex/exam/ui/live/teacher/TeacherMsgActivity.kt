/*
 * Shows a teacher the paged list of messages for the item given by the EXT_ID extra, and lets them
 * search, reply to and delete entries. Pull-to-refresh and load-more go through VRefresh and
 * VLoadMore into getReplyMsg, which pages with vPageInfo and the current keyword. Tapping a row's
 * reply or delete control first stores its index in currentPosition. For a reply, the shared
 * bottom popup then calls onSendMsg; a delete goes through a confirm dialog. Both actions change
 * the stored row in place and redraw only that row instead of reloading the list.
 */
package com.alvevex.exam.ui.live.teacher

import android.graphics.Color
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.VLiveReplyMsg
import com.alvevex.exam.bean.VReplyReq
import com.alvevex.exam.databinding.VActivityTeacherMsgBinding
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.dealPagination
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ui.live.adapter.VLiveMsgAdapter
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup

/**
 * 描述: 教师:直播留言
 */
class TeacherMsgActivity : BaseActivity<VActivityTeacherMsgBinding>(), V.IRefresh,
    VLiveBottomMsgPopup.OnOperationListener {

    /**
     * Read once on first use; a missing intent, extras bundle or key all give an empty string.
     */
    private val EXT_ID by lazy { intent?.extras?.getString("EXT_ID", "").orEmpty() }

    /**
     * Sent as the search filter on every page request; stays null until a search, and the clean
     * button sets it to an empty string.
     */
    private var keyword: String? = null
    private val vPageInfo by lazy { PageInfo() }
    val vAdapter by lazy { VLiveMsgAdapter() }
    /**
     * Index of the row whose reply or delete control was last tapped; replyTheMsg and deleteTheMsg
     * read the adapter row at this index, so a child click must set it before either runs.
     */
    var currentPosition = -1
    /**
     * Built once in initView and shown with isDestroyOnDismiss(false), so the same popup instance
     * and its listener are reused for every reply.
     */
    lateinit var vBottomMsgPopup: VLiveBottomMsgPopup

    override fun configToolbar() = Builder()
        .title("直播留言")

    override fun initData() {

    }

    override fun initView() {
        binding.vRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = vAdapter
        }

        // autoRefresh triggers the refresh listener, so the first page loads as soon as the view
        // is set up.
        binding.refreshLayout.apply {
            setOnRefreshListener { VRefresh(it) }
            setOnLoadMoreListener { VLoadMore(it) }
        }.autoRefresh()

        vBottomMsgPopup = VLiveBottomMsgPopup(this, true)
        vBottomMsgPopup.listener = this
    }

    override fun initListener() {

        // Only the search action updates the keyword and reloads; the lambda returns true for
        // every action, so other editor actions are consumed as well.
        binding.searchName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.searchName.text.toString()
                binding.refreshLayout.autoRefresh()
            }
            true
        }

        binding.clean.onClick {
            keyword = ""
            binding.searchName.setText("")
            binding.refreshLayout.autoRefresh()
        }

        // currentPosition is stored before the popup or dialog opens so that the later callback
        // knows which row it acts on.
        vAdapter.setOnItemChildClickListener { adapter, view, position ->
            currentPosition = position
            when (view.id) {
                R.id.tvReply -> XPopup.Builder(this)
                    .isDestroyOnDismiss(false)
                    .hasShadowBg(true)
                    .asCustom(vBottomMsgPopup).show()

                R.id.tvDelete -> showErrorAndQuit("是否删除该条留言？")
            }
        }
    }

    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        getReplyMsg(refresh, isLoadMore)
    }

    override fun VRefresh(refresh: RefreshLayout) {
        // Resetting first makes a refresh request start again from the first page; load-more skips
        // the reset and continues from the page info's current state.
        vPageInfo.reset()
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, isLoadMore = true)
    }

    /**
     * 获取留言列表
     */
    private fun getReplyMsg(refresh: RefreshLayout, isLoadMore: Boolean) {
        VLaunch {
            when (val result =
                VOperation.request(
                    VOperation.api.getReplyMsg(
                        false,
                        vPageInfo.page,
                        vPageInfo.size,
                        EXT_ID,
                        keyword
                    )
                )) {
                is VResult.Success -> {
                    // A null result and an empty page are handled alike: on refresh the list is
                    // cleared, the empty layout is shown and loading more stops. On load-more the
                    // rows already shown are kept and loading more stops.
                    result.r?.takeIf { it.records.isNotEmpty() }?.apply {
                        // dealPagination gets the records and the total page count, and through
                        // the given callbacks it replaces the list on refresh or appends to it on
                        // load-more.
                        vPageInfo.dealPagination(
                            refresh, isLoadMore, records, pages,
                            onRefresh = { dataList -> vAdapter.setList(dataList) },
                            onLoadMore = { dataList -> vAdapter.addData(dataList) }
                        )
                    } ?: apply {
                        if (isLoadMore) {
                            refresh.finishLoadMoreWithNoMoreData()
                        } else {
                            vAdapter.setList(emptyList())
                            vAdapter.setEmptyView(R.layout.empty_layout)
                            refresh.finishRefreshWithNoMoreData()
                        }
                    }
                }

                is VResult.Failed -> {
                    // On failure the empty layout is set as the adapter's empty view, and
                    // V.ifLoadDataErr is told whether a refresh or a load-more failed.
                    vAdapter.setEmptyView(R.layout.empty_layout)
                    V.ifLoadDataErr(refresh, isLoadMore)
                }
            }
        }
    }

    /**
     * 回复留言
     */
    private fun replyTheMsg(content: String) {
        // The cast assumes the row at currentPosition is a VLiveReplyMsg.
        val item =
            vAdapter.data[currentPosition] as VLiveReplyMsg
        VLaunch {
            when (val result = VOperation.request(VOperation.api.replyTheMsg(VReplyReq(item.id, content)))) {
                is VResult.Success -> {
                    result.r.apply {
                        // Writing the reply into the stored item and notifying just this position
                        // shows the answer without fetching the page again.
                        item.answerText = content
                        vAdapter.notifyItemChanged(currentPosition)
                        vBottomMsgPopup.dismiss()
                        this@TeacherMsgActivity.VToast("回复成功！")
                    }
                }

                is VResult.Failed -> {
                    this@TeacherMsgActivity.VToast(result.l.msg ?: "回复失败")
                    // The popup closes whether the reply succeeds or fails, and the failure toast
                    // prefers the server's message.
                    vBottomMsgPopup.dismiss()
                }
            }
        }
    }

    /**
     * 删除留言
     */
    private fun deleteTheMsg() {
        val item =
            vAdapter.data[currentPosition] as VLiveReplyMsg
        VLaunch {
            when (val result = VOperation.request(VOperation.api.deleteTheMsg(item.id))) {
                is VResult.Success -> {
                    result.r.apply {
                        // On success the item's answerText is cleared and only this row is
                        // redrawn; the list itself is not reloaded.
                        item.answerText = null
                        vAdapter.notifyItemChanged(currentPosition)
                        this@TeacherMsgActivity.VToast("删除成功！")
                    }
                }

                is VResult.Failed -> {
                    this@TeacherMsgActivity.VToast("删除失败！")
                }
            }
        }
    }

    /**
     * The bottom popup calls this with the entered text, since initView registers this activity as
     * its listener.
     */
    override fun onSendMsg(msg: String) {
        replyTheMsg(msg)
    }

    private fun showErrorAndQuit(content: String) {
        // A new confirm dialog is built for each tap and destroyed on dismiss; confirm dismisses
        // it and then calls deleteTheMsg, while cancel only dismisses.
        ConfirmPopupView(this, 0).apply {
            setTitleContent("提示", content, null)
            setCancelText("取消")
            setConfirmText("确定")
            confirmTextView.setTextColor(Color.parseColor("#FF6344"))
            setListener(
                {
                    dismiss().apply {
                        deleteTheMsg()
                    }
                }, {
                    dismiss()
                }
            )
        }.let {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(it).show()
        }
    }
}
