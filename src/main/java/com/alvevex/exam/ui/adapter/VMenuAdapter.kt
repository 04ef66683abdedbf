/*
 * Binds Menu entries to R.layout.item_menu_list rows, giving each row its title text and the image
 * resource id held in the item's icon.
 */
package com.alvevex.exam.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.Menu

class VMenuAdapter: BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.item_menu_list) {

    override fun convert(holder: BaseViewHolder, item: Menu) {
        holder.setText(R.id.tvTitle,item.title)
                .setImageResource(R.id.ivIcon,item.icon)
    }
}
