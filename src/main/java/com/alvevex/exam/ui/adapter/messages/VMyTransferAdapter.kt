/*
 * Binds transfer messages to R.layout.v_item_transfer rows with the time, the text, the commName
 * title, an unread marker and a rounded-corner image from commUrl. sItem and delete are registered
 * for child clicks, which the host handles.
 */
package com.alvevex.exam.ui.adapter.messages

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VMessage
import com.alvevex.exam.util.glide.CircleGlideUtils

class VMyTransferAdapter : BaseQuickAdapter<VMessage, BaseViewHolder>(R.layout.v_item_transfer) {
    init {
        addChildClickViewIds(R.id.sItem,R.id.delete)
    }
    override fun convert(holder: BaseViewHolder, item: VMessage) {
        holder
            .setText(R.id.tvTime, item.createTime)
            .setText(R.id.tvContent, item.newsText)
            .setText(R.id.tvCourseName, item.commName)
            .setGone(R.id.read_status,item.isRead == 1)
        // A null commUrl is turned into an empty string, so the loader always receives a non-null
        // url.
        CircleGlideUtils.loadRoundedCornersImage(
            item.commUrl ?: "", holder.getView<ImageView>(R.id.ivCourse), 4
        )
    }
}
