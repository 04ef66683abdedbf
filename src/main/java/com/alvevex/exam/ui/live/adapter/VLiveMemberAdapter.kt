/*
 * Lists live-room members with a round avatar, a display name, a sign-in tag and a mute control.
 * Each status method sets text, colour and background (plus an icon for mute) in both branches, so
 * a recycled row never keeps the previous member's look.
 */
package com.alvevex.exam.ui.live.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLiveMember
import com.alvevex.exam.ext.ifYesOrNo
import com.alvevex.exam.ext.setDrawable
import com.alvevex.exam.util.glide.CircleGlideUtils

class VLiveMemberAdapter(layout: Int = R.layout.v_item_live_member) :
    BaseQuickAdapter<VLiveMember, BaseViewHolder>(layout) {

    init {
        // Only tvOperation is registered, so the child-click listener gets clicks on it and on no
        // other view in the row.
        addChildClickViewIds(R.id.tvOperation)
    }

    override fun convert(holder: BaseViewHolder, item: VLiveMember) {
        CircleGlideUtils.loadRoundAvatarImage(item.icon, holder.getView(R.id.ivAvatar))
        // Falls back to nickName when name is null or empty.
        holder.setText(R.id.tvName, if (TextUtils.isEmpty(item.name)) item.nickName else item.name)
        changeSignStatus(holder, item)
        changeMuteStatus(holder, item)
    }

    private fun changeSignStatus(holder: BaseViewHolder, item: VLiveMember) {
        val tvSignStatus = holder.getView<TextView>(R.id.tvSignStatus)
        // A yes value shows the signed-in label in blue on the yes tag shape; otherwise the
        // not-signed-in label in grey on the no shape.
        if (item.signStatus.ifYesOrNo()) {
            tvSignStatus.text = "已签到"
            tvSignStatus.setTextColor(Color.parseColor("#4364f8"))
            tvSignStatus.background = tvSignStatus.context.getDrawable(R.drawable.v_shape_live_sign_tag_yes)
        } else {
            tvSignStatus.text = "未签到"
            tvSignStatus.setTextColor(Color.parseColor("#666666"))
            tvSignStatus.background = tvSignStatus.context.getDrawable(R.drawable.v_shape_live_sign_tag_no)
        }
    }

    private fun changeMuteStatus(holder: BaseViewHolder, item: VLiveMember) {
        val lOperation = holder.getView<LinearLayout>(R.id.lOperation)
        val tvOperation = holder.getView<TextView>(R.id.tvOperation)
        // A muted member shows the muted label in grey with the no icon and shape; otherwise the
        // row offers the mute action in white on the yes shape.
        if (item.noTalk.ifYesOrNo()) {
            tvOperation.text = "已禁言"
            tvOperation.setTextColor(Color.parseColor("#666666"))
            tvOperation.setDrawable(R.mipmap.v_icon_litem_live_msg_no)
            lOperation.background = context.getDrawable(R.drawable.v_shape_live_msg_tag_no)
        } else {
            tvOperation.text = "禁言"
            tvOperation.setTextColor(Color.parseColor("#FFFFFF"))
            tvOperation.setDrawable(R.mipmap.v_icon_item_live_msg_yes)
            lOperation.background = context.getDrawable(R.drawable.v_shape_live_msg_tag_yes)
        }
    }
}
