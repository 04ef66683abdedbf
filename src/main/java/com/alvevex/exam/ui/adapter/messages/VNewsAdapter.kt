/*
 * Binds VNews articles to R.layout.v_item_news rows, showing a rounded-corner image from
 * informationUrl, the title, the abstract, the creation time and the read count. No child clicks
 * are registered here.
 */
package com.alvevex.exam.ui.adapter.messages

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VNews
import com.alvevex.exam.util.glide.CircleGlideUtils

class VNewsAdapter: BaseQuickAdapter<VNews, BaseViewHolder>(R.layout.v_item_news) {
    override fun convert(holder: BaseViewHolder, item: VNews) {
        CircleGlideUtils.loadRoundedCornersImage(
            item.informationUrl ?: "", holder.getView<ImageView>(R.id.ivAvatar), 4
        )
        holder.setText(R.id.tvTitle,item.title)
                .setText(R.id.tvSubTitle,item.abstractText)
                .setText(R.id.tvTime,item.createTime)
                .setText(R.id.tvRead,"${item.lookTotal?:0}")
    }
}
