/*
 * Binds each followed-teacher item into the same row layout the fans list uses, showing the
 * teacher name and teacher code where the fans list shows nickname and follow time.
 */
package com.alvevex.exam.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.TeacherBrfInfoData
import com.alvevex.exam.util.glide.CircleGlideUtils

/**
 * 关注的老师列表适配器
 */
class FollowTeacherAdapter : BaseQuickAdapter<TeacherBrfInfoData,BaseViewHolder>(R.layout.item_follow_teacher) {
    override fun convert(holder: BaseViewHolder, item: TeacherBrfInfoData) {
        CircleGlideUtils.loadRoundAvatarImage(item.teacherHead, holder.getView(R.id.header))
        // The sex icon rule is the same: 0 gives the male icon, anything else the female icon.
        holder.setText(R.id.name,item.teacherName)
            .setText(R.id.number,"讲师ID：${item.teacherCode}")
            .setImageResource(R.id.sex,if(item.sex==0) R.mipmap.sex_man else R.mipmap.sex_woman)
    }
}
