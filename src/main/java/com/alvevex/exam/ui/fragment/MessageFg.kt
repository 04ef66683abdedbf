package com.alvevex.exam.ui.fragment

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.databinding.VFragmentNoticesBinding
import com.alvevex.exam.ext.VBadgeType
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.MainActivity
import com.alvevex.exam.ui.activity.message.MsgSettingActivity
import com.alvevex.exam.ui.activity.message.SysAnnouncementActivity
import com.alvevex.exam.ui.activity.message.SysNoticeActivity
import com.alvevex.exam.ui.activity.message.VTransferActivity
import com.alvevex.exam.ui.adapter.MessageAdapter
import org.greenrobot.eventbus.Subscribe

/**
 * 消息: one row per message type with its latest text and unread count. A row opens the list of
 * that type (notices and questions and answers in SysNoticeActivity, orders in VTransferActivity,
 * the rest in SysAnnouncementActivity); the counts reload on pull-to-refresh and whenever the tab
 * is shown again. The header row opens the message settings, whose "clear all" marks every
 * message read here.
 */
class MessageFg : BaseFragment<VFragmentNoticesBinding, MainActivity>() {

    private val vAdapter by lazy { MessageAdapter() }

    override fun useEventBus(): Boolean = true

    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        if (payload.code != VEvent.CODE_CLEAR_MSG) return
        VLaunch {
            VOperation.request(VOperation.api.toReadAllMsg())
            loadBadges()
        }
    }

    override fun initView() {
        vAdapter.headerWithEmptyEnable = true
        vAdapter.addHeaderView(TextView(attachActivity).apply {
            text = "消息设置"
            setPadding(32, 32, 32, 32)
            setOnClickListener { startActivity(MsgSettingActivity::class.java) }
        })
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
            val screen = when (item.type) {
                VBadgeType.TYPE_COMMENT, VBadgeType.TYPE_ANSWER, VBadgeType.TYPE_SYSTEM_NOTICE -> SysNoticeActivity::class.java
                VBadgeType.TYPE_ORDER -> VTransferActivity::class.java
                else -> SysAnnouncementActivity::class.java
            }
            val intent = Intent(attachActivity, screen)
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
