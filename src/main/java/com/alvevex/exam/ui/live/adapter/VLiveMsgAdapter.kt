/*
 * Shows audience questions with avatar, name, time and text, plus a bubble with the lecturer's
 * answer when one exists; reply and delete taps go to the adapter's child-click listener.
 */
package com.alvevex.exam.ui.live.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLiveReplyMsg
import com.alvevex.exam.ext.beGoneIf
import com.alvevex.exam.ext.beVisibleIf
import com.alvevex.exam.ui.component.BubbleLayout
import com.alvevex.exam.util.glide.CircleGlideUtils

class VLiveMsgAdapter : BaseQuickAdapter<VLiveReplyMsg, BaseViewHolder>(R.layout.v_item_live_msg) {

    init {
        addChildClickViewIds(R.id.tvReply,R.id.tvDelete)
    }

    override fun convert(holder: BaseViewHolder, item: VLiveReplyMsg) {
        CircleGlideUtils.loadRoundAvatarImage(item.icon, holder.getView(R.id.ivAvatar))

        val bubble = holder.getView<BubbleLayout>(R.id.bubble)
        val tvReply = holder.getView<TextView>(R.id.tvReply)

        bubble.setLook(BubbleLayout.Look.TOP)
        bubble.setBubbleColor(Color.parseColor("#F5F6FA"))
        bubble.setLookPosition(80)

        // The same null-or-empty test drives both calls, so an unanswered question gets the reply
        // button in place of the answer bubble.
        bubble.beGoneIf(item.answerText.isNullOrEmpty())
        tvReply.beVisibleIf(item.answerText.isNullOrEmpty())

        holder.setText(R.id.tvUsername, item.name)
            .setText(R.id.tvTime, item.questionTime)
            .setText(R.id.tvContent, item.questionText)
            .setText(R.id.tvMyComment,"讲师回复："+ item.answerText)
    }
}
