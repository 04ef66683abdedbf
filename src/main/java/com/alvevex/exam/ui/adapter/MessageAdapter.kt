package com.alvevex.exam.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VMsgBadge

class MessageAdapter : BaseQuickAdapter<VMsgBadge, BaseViewHolder>(R.layout.item_msg_list) {


    override fun convert(holder: BaseViewHolder, item: VMsgBadge) {
        // The unread count is always written to vDot. The badge shows only when readNotNum > 0 and
        // otherwise is hidden but still takes space.
        holder.setText(R.id.tvTitle, getMsgTitle(item.type))
            .setText(R.id.tvContent, item.text)
            .setText(R.id.tvTime, item.createTime)
            .setText(R.id.vDot, "${item.readNotNum}")
            .setVisible(R.id.vDot, item.readNotNum > 0)
    }

    /**
     * Codes 5 to 9 and any other unlisted type fall back to "其他".
     */
    fun getMsgTitle(type: Int): String {
        return when (type) {
            0 -> "评论回复"
            1 -> "答疑回复"
            2 -> "公告消息"
            3 -> "系统公告"
            4 -> "重要提醒"
            10 -> "订单消息"
            11 -> "兑换消息"
            12 -> "售后消息"
            13 -> "招聘消息"
            14 -> "审核消息"
            else -> "其他"
        }
    }

}
