/*
 * Shows locally picked LocalMedia items as center-cropped thumbnails in ivImage, using a row
 * layout the caller supplies.
 */
package com.alvevex.exam.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.alvevex.exam.R

class QuickImageAdapter(layoutResId: Int, data: MutableList<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        // Uses the adapter's context; the solid color shows until the file loads, and
        // DiskCacheStrategy.ALL caches both the source and the cropped result.
        Glide.with(context)
            .load(item.path)
            .centerCrop()
            .placeholder(R.color.color_f6f6f6)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.getView<ImageView>(R.id.ivImage))
    }

}
