/*
 * Fills recommendation rows with a rounded course image, a course-type tag, title, formatted price
 * and count, and hides the divider under the final row.
 */
package com.alvevex.exam.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLiveDetailRecommend
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.util.glide.CircleGlideUtils

class VLiveDetailRecommendAdapter :
    BaseQuickAdapter<VLiveDetailRecommend, BaseViewHolder>(R.layout.v_item_live_detail_recommend) {
    override fun convert(holder: BaseViewHolder, item: VLiveDetailRecommend) {
        CircleGlideUtils.loadRoundedCornersImage(
            item.imageUrl,
            holder.getView(R.id.ivCourse),
            4
        )
        // A null referralsCourseNumber shows as "0".
        holder.setText(R.id.tvLiveTag, getCourseType(item.courseType))
            .setText(R.id.tvTitle, item.courseName)
            .setText(R.id.tvPrice, Live.formatMoney(item.money))
            .setText(R.id.tvCount, item.referralsCourseNumber ?: "0")
        // With five items, only position 4 equals data.size - 1 and loses its divider; every other
        // row is set visible again, which undoes a hidden divider left on a recycled view.
        holder.setGone(R.id.viewLine,holder.layoutPosition == data.size - 1)
    }

    private fun getCourseType(courseType: Int): String {
        // Codes 0 to 3 map to the video, audio, training and live course labels; any other code
        // leaves the tag empty.
        return when(courseType){
            0 -> "视频课"
            1 -> "音频课"
            2 -> "培训课"
            3 -> "直播课"
            else -> ""
        }
    }
}
