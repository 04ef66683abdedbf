/*
 * Banner adapter that gives each Banner a full-size, center-cropped ImageView built in code and
 * loads its imageUrl through Glide with rounded corners and no disk cache.
 */
package com.alvevex.exam.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerAdapter
import com.alvevex.exam.bean.Banner

class ImageAdapter(banners: List<Banner>) :
    BannerAdapter<Banner, ImageAdapter.ImageHolder>(banners) {

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always passes a bare ImageView as the holder's
         * root view.
         */
        var imageView: ImageView = view as ImageView
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: Banner, position: Int, size: Int) {
        Glide.with(holder.itemView)
            .load(data.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .into(holder.imageView)
    }

}
