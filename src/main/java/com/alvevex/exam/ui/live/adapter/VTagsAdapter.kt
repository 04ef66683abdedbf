/*
 * Binds keyword tags into a list whose row layout can be replaced through the constructor. A tag
 * with an empty name is set invisible, so it still takes up its space in the layout.
 */
package com.alvevex.exam.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VTag

/**
 * describe : 关键词标签适配器
 *
 */
class VTagsAdapter(layout: Int = R.layout.v_item_search_tags) :
    BaseQuickAdapter<VTag, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: VTag) {

        // 名称为空时隐藏标签
        if (item.name.isEmpty()) {
            holder.setVisible(R.id.tvTag, false)
        } else {
            holder.setVisible(R.id.tvTag, true)
        }

        holder.setText(R.id.tvTag, item.name)
    }
}
