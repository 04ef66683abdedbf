package com.alvevex.exam.ui.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.databinding.VFragmentNoticesBinding
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.MainActivity
import com.alvevex.exam.ui.activity.message.SysAnnouncementActivity
import com.alvevex.exam.ui.adapter.MessageAdapter

/**
 * 消息: one row per message type with its latest text and unread count. A row opens the list of
 * that type; the counts reload on pull-to-refresh and whenever the tab is shown again.
 */
class MessageFg : BaseFragment<VFragmentNoticesBinding, MainActivity>() {

    private val vAdapter by lazy { MessageAdapter() }

    override fun initView() {
        binding.vRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = vAdapter
        }
        binding.refreshLayout.run {
            setEnableLoadMore(false)
            setOnRefreshListener { loadBadges() }
        }
        vAdapter.setOnItemClickListener { _, _, position ->
            val item = vAdapter.getItem(position)
            val intent = Intent(attachActivity, SysAnnouncementActivity::class.java)
            intent.putExtra("type", item.type)
            intent.putExtra("title", vAdapter.getMsgTitle(item.type))
            startActivity(intent)
        }
    }

    override fun initData() {
        loadBadges()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && binding != null) loadBadges()
    }

    private fun loadBadges() {
        VLaunch {
            when (val result = VOperation.request(VOperation.api.getUnReadMsgCountWithType())) {
                is VResult.Success -> {
                    val list = result.r
                    if (list.isNullOrEmpty()) {
                        vAdapter.setList(null)
                        vAdapter.setEmptyView(R.layout.empty_layout)
                    } else {
                        vAdapter.setList(list)
                    }
                }
                is VResult.Failed -> vAdapter.setEmptyView(R.layout.empty_layout)
            }
            binding?.refreshLayout?.finishRefresh()
        }
    }
}
