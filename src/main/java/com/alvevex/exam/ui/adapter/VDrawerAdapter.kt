/*
 * Lists tenants in a drawer menu. The selected tenant shows the select marker on a color_102E63
 * background and the others use color_0A2657. A partial bind with payloads only repaints the
 * background of the row whose id matches a String payload, without rebinding its title or icon.
 */
package com.alvevex.exam.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VTenant
import com.alvevex.exam.util.glide.CircleGlideUtils

class VDrawerAdapter : BaseQuickAdapter<VTenant, BaseViewHolder>(R.layout.v_item_drawer_menu_list) {

    override fun convert(holder: BaseViewHolder, item: VTenant) {
        holder.setText(R.id.tvTitle, item.name)
            .setGone(R.id.select, !item.isSelected())
            .setBackgroundColor(
                R.id.layout,
                ColorUtils.getColor(if (item.isSelected()) R.color.color_102E63 else R.color.color_0A2657)
            )
        // The icon is loaded only when flogo is non-empty. Otherwise ivIcon is cleared (a null
        // url clears it), so a reused row shows no other tenant's logo.
        if (!TextUtils.isEmpty(item.flogo)) {
            CircleGlideUtils.loadImage(item.flogo, holder.getView<ImageView>(R.id.ivIcon))
        } else {
            CircleGlideUtils.loadImage(null, holder.getView<ImageView>(R.id.ivIcon))
        }
    }

    /**
     * Payloads that are not Strings, or that do not equal this item's id, leave the row as it is.
     * The select marker is not changed here, only the background.
     */
    override fun convert(holder: BaseViewHolder, item: VTenant, payloads: List<Any>) {
        payloads.forEach {
            if (it is String && it == item.id) {
                holder.setBackgroundColor(
                    R.id.layout,
                    ColorUtils.getColor(R.color.color_102E63)
                )
            }
        }
    }

}
