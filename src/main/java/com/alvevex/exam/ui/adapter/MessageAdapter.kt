/*
 * Binds each message-category row: the title comes from the badge type through getMsgTitle,
 * followed by the latest text, its time and an unread-count dot.
 */
package com.alvevex.exam.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VMsgBadge
import com.alvevex.exam.ext.VBadgeType

class MessageAdapter : BaseQuickAdapter<VMsgBadge, BaseViewHolder>(R.layout.item_msg_list) {


    override fun convert(holder: BaseViewHolder, item: VMsgBadge) {
        // The dot shows readNotNum as text and is visible only when that count is above zero, so a
        // count of 0 hides it.
        holder.setText(R.id.tvTitle, getMsgTitle(item.type))
            .setText(R.id.tvContent, item.text)
            .setText(R.id.tvTime, item.createTime)
            .setText(R.id.vDot, "${item.readNotNum}")
            .setVisible(R.id.vDot, item.readNotNum > 0)
    }

    /**
     * Maps each known VBadgeType constant to its fixed Chinese label; any other type value,
     * including new ones, gets "其他".
     */
    fun getMsgTitle(type: Int): String {
        return when (type) {
            VBadgeType.TYPE_COMMENT -> "评论回复"
            VBadgeType.TYPE_ANSWER -> "答疑回复"
            VBadgeType.TYPE_NOTICE -> "公告消息"
            VBadgeType.TYPE_SYSTEM_NOTICE -> "系统公告"
            VBadgeType.TYPE_REMIND -> "重要提醒"
            VBadgeType.TYPE_ORDER -> "订单消息"
            VBadgeType.TYPE_EXCHANGE -> "兑换消息"
            VBadgeType.TYPE_AFTER_SALE -> "售后消息"
            VBadgeType.TYPE_RECRUIT -> "招聘消息"
            VBadgeType.TYPE_AUDIT -> "审核消息"
            else -> "其他"
        }
    }

}
