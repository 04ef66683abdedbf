/*
 * Renders a discussion feed as chat bubbles in two layouts. Each VDanmuData item's item type picks
 * the mine or his layout registered in init, and convert sends the holder to the matching style
 * method. Both style methods point the bubble's tail up, load a round avatar, fill in name, time
 * and content, and set a VLiveIdentityLayout. They differ only in bubble colour, tail position and
 * identity value.
 */
package com.alvevex.exam.ui.live.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VDanmuData
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ui.component.BubbleLayout
import com.alvevex.exam.ui.view.VLiveIdentityLayout
import com.alvevex.exam.util.bar.ScreenUtil
import com.alvevex.exam.util.glide.CircleGlideUtils

class VDiscussAudienceAdapter : BaseMultiItemQuickAdapter<VDanmuData, BaseViewHolder>() {
    /**
     * Parsed with Color.parseColor on every bind of a mine row, so it must be #RRGGBB or
     * #AARRGGBB, or parseColor throws; in the default, the first two hex digits are alpha.
     */
    var myBubbleColor = "#20002EFF"

    companion object {
        /**
         * Items must report one of these two values as their item type, since convert styles only
         * these two.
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
            TYPE_MINE -> {
                setMineMessageStyle(holder, item)
            }
            TYPE_HIS -> {
                setHisMessageStyle(holder, item)
            }
        }
    }

    private fun setMineMessageStyle(holder: BaseViewHolder, item: VDanmuData) {
        VLog(ScreenUtil.getScreenWidth(context).toString())
        val bubble = holder.getView<BubbleLayout>(R.id.mineBubble)
        bubble.setLook(BubbleLayout.Look.TOP)
        bubble.setBubbleColor(Color.parseColor(myBubbleColor))
        // The tail sits 40 past the horizontal middle of the screen; on a 1080-pixel-wide screen
        // that is 1080 / 2 + 40 = 580.
        bubble.setLookPosition(ScreenUtil.getScreenWidth(bubble.context) / 2 + 40)
        CircleGlideUtils.loadRoundAvatarImage(item.icon, holder.getView(R.id.ivMineAvatar))
        holder.setText(R.id.tvMineName, item.userName)
            .setText(R.id.tvMineTime, item.barragesTime.toString())
            .setText(R.id.tvMineContent, item.barragesInfo)

        val vIdentity = holder.getView<VLiveIdentityLayout>(R.id.vIdentity)
        // Own rows always get identity 0, whatever the item's type.
        vIdentity.setIdentity(0)

    }

    private fun setHisMessageStyle(holder: BaseViewHolder, item: VDanmuData) {
        val bubble = holder.getView<BubbleLayout>(R.id.hisBubble)
        bubble.setLook(BubbleLayout.Look.TOP)
        bubble.setBubbleColor(Color.parseColor("#FFFFFF"))
        bubble.setLookPosition(40)
        CircleGlideUtils.loadRoundAvatarImage(item.icon, holder.getView(R.id.ivHisAvatar))
        holder.setText(R.id.tvHisName, item.userName)
            .setText(R.id.tvHisTime, item.barragesTime.toString())
            .setText(R.id.tvHisContent, item.barragesInfo)

        val vIdentity = holder.getView<VLiveIdentityLayout>(R.id.vIdentity)
        // A null type falls back to 1.
        vIdentity.setIdentity(item.type ?: 1)

    }

}
