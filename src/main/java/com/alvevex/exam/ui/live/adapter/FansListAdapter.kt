/*
 * Binds each fans-list item to the shared follow-teacher row layout: a round avatar, the nickname,
 * the follow time and a sex icon.
 */
package com.alvevex.exam.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.TeacherBrfInfoData
import com.alvevex.exam.util.glide.CircleGlideUtils

/**
 * 粉丝列表适配器
 */
class FansListAdapter : BaseQuickAdapter<TeacherBrfInfoData, BaseViewHolder>(R.layout.item_follow_teacher) {
    override fun convert(holder: BaseViewHolder, item: TeacherBrfInfoData) {
        CircleGlideUtils.loadRoundAvatarImage(item.teacherHead, holder.getView(R.id.header))
        // Only sex == 0 shows the male icon; every other value, including any unset one, shows the
        // female icon.
        holder.setText(R.id.name,item.nickName)
            .setText(R.id.number,"关注时间：${item.fansTime}")
            .setImageResource(R.id.sex,if(item.sex==0) R.mipmap.sex_man else R.mipmap.sex_woman)
    }
}
