/*
 * Renders a two-sided discussion list of danmaku data, picking a layout per item view type.
 * Own-side rows get a tinted bubble whose tail tracks screen width, and a name label that reads
 * "我" in pink only when the item's userId matches the stored live user id. Other rows get a white
 * bubble with a fixed tail. Both set avatar, raw time, text and an identity badge. The own-side
 * tint comes from a mutable field read on each bind.
 */
package com.alvevex.exam.ui.live.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VDanmuData
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.vStorage
import com.alvevex.exam.ui.component.BubbleLayout
import com.alvevex.exam.ui.view.VLiveIdentityLayout
import com.alvevex.exam.util.bar.ScreenUtil
import com.alvevex.exam.util.glide.CircleGlideUtils

class VDiscussAdapter : BaseMultiItemQuickAdapter<VDanmuData, BaseViewHolder>() {

    /**
     * Parsed on every own-side bind, so it must be a valid "#RRGGBB" or "#AARRGGBB" string.
     */
    var myBubbleColor: String = "#20002EFF"

    companion object {
        /**
         * These are the same values VChatAdapter uses; each is tied to one discuss layout in init.
         */
        const val TYPE_MINE = 3007
        const val TYPE_HIS = 3008
    }

    init {
        addItemType(TYPE_MINE, R.layout.v_item_discuss_mine)
        addItemType(TYPE_HIS, R.layout.v_item_discuss_his)
    }

    override fun convert(holder: BaseViewHolder, item: VDanmuData) {
        when (holder.itemViewType) {
            TYPE_MINE -> setMineMessageStyle(holder, item)
            TYPE_HIS -> setHisMessageStyle(holder, item)
        }

    }

    private fun setMineMessageStyle(holder: BaseViewHolder, item: VDanmuData) {
        VLog(ScreenUtil.getScreenWidth(context).toString())
        holder.getView<BubbleLayout>(R.id.mineBubble).apply {
            this.setLook(BubbleLayout.Look.TOP)
            this.setBubbleColor(Color.parseColor(myBubbleColor))
            // The tail sits at half the screen width plus 40: on a 1080-pixel screen, 580.
            this.setLookPosition(ScreenUtil.getScreenWidth(this.context) / 2 + 40)
        }
        CircleGlideUtils.loadRoundAvatarImage(
            item.icon,
            holder.getView(R.id.ivMineAvatar)
        )
        // Compared against the stored "USER_ID_LIVE" value, defaulting to "-1". If vStorage is
        // null the right side is null, so only a null userId matches.
        if (item.userId == vStorage?.getString("USER_ID_LIVE", "-1")) {
            holder.setText(R.id.tvMineName, "我")
            holder.setTextColor(R.id.tvMineName, Color.parseColor("#FFFF437D"))
        } else {
            // An own-layout row whose userId differs still shows the sender's name, in dark grey.
            holder.setText(R.id.tvMineName, item.userName)
            holder.setTextColor(R.id.tvMineName, Color.parseColor("#333333"))
        }
        holder.setText(R.id.tvMineTime, item.barragesTime.toString())
            .setText(R.id.tvMineContent, item.barragesInfo)
        holder.getView<VLiveIdentityLayout>(R.id.vIdentity)
            .setIdentity(0)
    }

    private fun setHisMessageStyle(holder: BaseViewHolder, item: VDanmuData) {
        holder.getView<BubbleLayout>(R.id.hisBubble).apply {
            this.setLook(BubbleLayout.Look.TOP)
            this.setBubbleColor(Color.parseColor("#FFFFFF"))
            this.setLookPosition(40)
        }
        CircleGlideUtils.loadRoundAvatarImage(
            item.icon,
            holder.getView(R.id.ivHisAvatar)
        )
        holder.setText(R.id.tvHisName, item.userName)
            .setText(R.id.tvHisTime, item.barragesTime.toString())
            .setText(R.id.tvHisContent, item.barragesInfo)
        holder.getView<VLiveIdentityLayout>(R.id.vIdentity)
            .setIdentity(item.type ?: 1)
    }

}
