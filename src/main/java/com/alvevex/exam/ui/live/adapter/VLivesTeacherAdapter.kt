/*
 * Binds a teacher's own live sessions into home-list rows, showing a rounded thumbnail, a status
 * title, source, price, time range and five counter tags. Both status text and replay-tag
 * visibility come from Live's status mapping, so unknown codes behave as Preview. Only the
 * operation button is registered for child clicks.
 */
package com.alvevex.exam.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VTeacherLive
import com.alvevex.exam.ext.beVisibleIf
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.view.VLiveTagLayout
import com.alvevex.exam.util.glide.CircleGlideUtils

/**
 * describe :教师端直播列表
 *
 */
class VLivesTeacherAdapter :
    BaseQuickAdapter<VTeacherLive, BaseViewHolder>(R.layout.v_item_lives_teacher_home) {

    init {
        addChildClickViewIds(R.id.tvOperation)
    }

    override fun convert(holder: BaseViewHolder, item: VTeacherLive) {
        CircleGlideUtils.loadRoundedCornersImage(
            item.imageUrl,
            holder.getView(R.id.ivThumb),
            4
        )

        // Source 0 shows 直播课 and any other value shows 培训; a null endTime leaves the range open,
        // as in "直播时间：10:00~". The hand_man view is kept only when teacherTitle is 2.
        holder
            .setText(R.id.tvLiveStatus, Live.getLiveStatusTitle(item.onlineStatus))
            .setText(R.id.tvTitle, item.onlineName)
            .setText(R.id.tvId, "ID:${item.teacherId}")
            .setText(R.id.tvOrigin, "来源：${if (item.onlineSource == 0) "直播课" else "培训"}")
            .setText(R.id.tvPrice, Live.formatMoney(item.money))
            .setText(R.id.tvLiveTime, "直播时间：${item.startTime}~${item.endTime ?: ""}")
            .setGone(R.id.hand_man, item.teacherTitle != 2)


        val tagMember = holder.getView<VLiveTagLayout>(R.id.vtagMember)
        val tagWatch = holder.getView<VLiveTagLayout>(R.id.vtagWatch)
        val tagPeople = holder.getView<VLiveTagLayout>(R.id.vtagPeople)
        val tagLike = holder.getView<VLiveTagLayout>(R.id.vtagLike)
        val tagReplay = holder.getView<VLiveTagLayout>(R.id.vtagReplay)
        // The replay tag is shown only for status code 3; any unknown code maps to Preview and
        // hides it.
        tagReplay.beVisibleIf(Live.getLiveStatus(item.onlineStatus) is Live.Status.Replay)
        // Each tag prefixes its label to the raw count; for example, a signTotal of 25 shows 学员25.
        tagMember.setValue("学员${item.signTotal}")
        tagWatch.setValue("观看人次${item.lookTotal}")
        tagPeople.setValue("观看人数${item.lookNum}")
        tagLike.setValue("点赞数量${item.likeNum}")
        tagReplay.setValue("回放次数${item.returnLook}")
    }
}
