/*
 * Binds reply messages to R.layout.v_item_reply rows, showing the avatar, a speech-bubble box, the
 * replier's name, the time, the reply, the user's own comment, and the course name and image. The
 * delete and item_click views are registered as child-click targets, so the hosting screen handles
 * those taps through the adapter's child click listener.
 */
package com.alvevex.exam.ui.adapter.messages

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.alvevex.exam.R
import com.alvevex.exam.bean.VMessage
import com.alvevex.exam.ui.component.BubbleLayout
import com.alvevex.exam.util.glide.CircleGlideUtils

class VMyMsgReplyAdapter : BaseQuickAdapter<VMessage, BaseViewHolder>(R.layout.v_item_reply) {
    init {
        addChildClickViewIds(R.id.delete,R.id.item_click)
    }
    override fun convert(holder: BaseViewHolder, item: VMessage) {
        CircleGlideUtils.loadRoundAvatarImage(
            item.icon, holder.getView<ImageView>(
                R.id.ivAvatar
            )
        )
        val bubbleLayout = holder.getView<BubbleLayout>(R.id.bubble)
        // Each bind puts the bubble's pointer on the top edge at offset 80 with a fixed fill
        // color, so every row looks the same.
        bubbleLayout.setLook(BubbleLayout.Look.TOP)
        bubbleLayout.setBubbleColor(Color.parseColor("#F5F6FA"))
        bubbleLayout.setLookPosition(80)
        // The unread marker is hidden only when isRead equals 1, and any other value, including
        // null, leaves it visible.
        holder.setText(R.id.tvUsername, item.replyName)
            .setText(R.id.tvTime, item.createTime)
            .setText(R.id.tvContent, "回复：${item.newsText}")
            .setText(R.id.tvMyComment, "我的评论：${item.text}")
            .setText(R.id.tvCourseName, item.courseName)
            .setGone(R.id.read_status,item.isRead == 1)
        // The course image loader takes the adapter's context, while the avatar loader above needs
        // only the url and the view.
        CircleGlideUtils.loadCenterCropImage(
            context, item.imgUrl,
            holder.getView<RoundedImageView>(R.id.ivCourse)
        )
    }
}
