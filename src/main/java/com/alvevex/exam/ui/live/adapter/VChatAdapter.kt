/*
 * Renders a two-sided chat list, choosing a layout per item from its view type: TYPE_MINE rows get
 * a tinted bubble and the fixed name "我", TYPE_HIS rows get a white bubble and the sender's name.
 * Both paths set the bubble tail, avatar, raw time, text and identity badge on each bind. A
 * time-header helper hides or shows a divider by comparing an item with the one before it. The
 * bubble tint for own messages is held in a mutable field and read again on every bind.
 */
package com.alvevex.exam.ui.live.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VChatData
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ui.component.BubbleLayout
import com.alvevex.exam.ui.view.VLiveIdentityLayout
import com.alvevex.exam.util.bar.ScreenUtil
import com.alvevex.exam.util.glide.CircleGlideUtils

class VChatAdapter : BaseMultiItemQuickAdapter<VChatData, BaseViewHolder>() {
    /**
     * Read by Color.parseColor on each own-message bind, so it must be a "#RRGGBB" or "#AARRGGBB"
     * string or parsing throws; the 8-digit form puts alpha first.
     */
    var myBubbleColor: String = "#10002EFF"

    companion object {
        /**
         * Each value is registered against one layout in init, and convert styles only these two,
         * so an item reporting any other type gets no binding here.
         */
        const val TYPE_MINE = 3007
        const val TYPE_HIS = 3008
    }

    init {
        addItemType(TYPE_MINE, R.layout.v_item_chat_mine)
        addItemType(TYPE_HIS, R.layout.v_item_chat_his)
    }

    override fun convert(holder: BaseViewHolder, item: VChatData) {

        when (holder.itemViewType) {
            TYPE_MINE -> setMineMessageStyle(holder, item)
            TYPE_HIS -> setHisMessageStyle(holder, item)
        }

    }

    private fun setMineMessageStyle(holder: BaseViewHolder, item: VChatData) {
        // Logs the screen width on every own-message bind.
        VLog(ScreenUtil.getScreenWidth(context).toString())
        holder.getView<BubbleLayout>(R.id.mineBubble).apply {
            this.setLook(BubbleLayout.Look.TOP)
            this.setBubbleColor(Color.parseColor(myBubbleColor))
            // The tail sits at 70% of the screen width minus 80, truncated: on a 1080-pixel
            // screen, (1080 − 80) × 0.7 = 700.
            this.setLookPosition(((ScreenUtil.getScreenWidth(this.context) - 80) * 0.7).toInt())
        }
        CircleGlideUtils.loadRoundAvatarImage(
            item.icon,
            holder.getView(R.id.ivMineAvatar)
        )
        holder.setText(R.id.tvMineName, "我")
            .setText(R.id.tvMineTime, item.barragesTime.toString())
            .setText(R.id.tvMineContent, item.barragesInfo)
        holder.getView<VLiveIdentityLayout>(R.id.vIdentity)
            .setIdentity(item.type ?: 0)
    }

    private fun setHisMessageStyle(holder: BaseViewHolder, item: VChatData) {
        holder.getView<BubbleLayout>(R.id.hisBubble).apply {
            this.setLook(BubbleLayout.Look.TOP)
            this.setBubbleColor(Color.parseColor("#FFFFFF"))
            // Other people's bubbles use a fixed tail offset of 40, unlike the width-based one for
            // own messages.
            this.setLookPosition(40)
        }
        CircleGlideUtils.loadRoundAvatarImage(
            item.icon,
            holder.getView(R.id.ivHisAvatar)
        )
        holder.setText(R.id.tvHisName, item.userName)
            .setText(R.id.tvHisTime, item.barragesTime.toString())
            .setText(R.id.tvHisContent, item.barragesInfo)

        holder.getView<VLiveIdentityLayout>(R.id.vIdentity).setIdentity(item.type ?: 0)
    }

    /**
     * 设置聊天时间
     */
    private fun onItemBindingTime(helper: BaseViewHolder, item: VChatData, index: Int) {
        // Finds the item to compare against: normally the previous one, but if that item's id is
        // null it steps back once more to index − 2, or to none when index is 1.
        var lastItemData: VChatData? = null
        if (index > 0) {
            lastItemData = getItem(index - 1)
            if (null == lastItemData.id) {
                lastItemData = if (index > 1) {
                    getItem(index - 2)
                } else {
                    null
                }
            }
        }
        val singleChatTime = item.barragesTime
        // The header shows for the first item or when the gap is at least 180 time units: previous
        // 100 and current 280 gives 180, so it shows; at 279 it stays hidden.
        if (null == lastItemData || singleChatTime - lastItemData.barragesTime >= 3 * 60) {
            when (helper.itemViewType) {
                TYPE_MINE -> {
                    helper.getView<TextView>(R.id.tvMineChatTime).visibility = View.VISIBLE
                    helper.setText(R.id.tvMineChatTime, item.barragesTime)
                }
                TYPE_HIS -> {
                    helper.getView<TextView>(R.id.tvHisChatTime).visibility = View.VISIBLE
                    helper.setText(R.id.tvHisChatTime, item.barragesTime)
                }
            }
        } else {
            // Hiding is set explicitly because a recycled holder may still have the header visible
            // from an earlier item.
            when (helper.itemViewType) {
                TYPE_MINE -> helper.getView<TextView>(R.id.tvMineChatTime).visibility = View.GONE
                TYPE_HIS -> helper.getView<TextView>(R.id.tvHisChatTime).visibility = View.GONE
            }
        }
    }

}
