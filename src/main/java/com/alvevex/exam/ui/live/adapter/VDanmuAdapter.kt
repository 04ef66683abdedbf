/*
 * Binds live danmaku rows: an avatar hidden for one item type, the message text and a shortened
 * sender name. The name's colour comes from a small hash of the shown name, so one shown name
 * always maps to the same colour of eight.
 */
package com.alvevex.exam.ui.live.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VDanmu
import com.alvevex.exam.ext.beGoneIf
import com.alvevex.exam.util.glide.CircleGlideUtils

/**
 * The row layout can be swapped by the caller; convert still needs ivAvatar, tvContent and tvName
 * in it.
 */
class VDanmuAdapter(layout: Int = R.layout.v_item_live_danmaku) :
    BaseQuickAdapter<VDanmu, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: VDanmu) {
        // Items of type 6 hide the avatar; the image is still loaded into the hidden view.
        holder.getView<View>(R.id.ivAvatar).beGoneIf(item.type == 6)
        CircleGlideUtils
            .loadRoundAvatarImage(item.avatar, holder.getView(R.id.ivAvatar))

        holder.setText(R.id.tvContent, item.barragesInfo)

        // 名字
        val tvName = holder.getView<TextView>(R.id.tvName)
        // Names over 6 characters keep their first 5 plus "...": "abcdefg" becomes "abcde..."; a
        // 6-character name stays whole.
        val name = if (item.name.length > 6) item.name.take(5) + "..." else item.name
        tvName.text = name
        // The colour is hashed from the shortened name, so two long names sharing their first 5
        // characters get the same colour.
        tvName.setTextColor(calcNameColor(name))
    }

    /**
     * 计算SendTextMsg 名字的颜色
     *
     * determines the color of the name displayed on the screen in the
     * comment information
     *
     * @return 决定displayed 评论消息中展示的名字的颜色
     */

    private fun calcNameColor(strName: String?): Int {
        // A null name gives colour int 0, which is fully transparent.
        if (strName == null) return 0
        var nAsc: Byte = 0
        // XORs every byte of the name's UTF-8 encoding into one byte.
        strName.toByteArray().forEach {
            nAsc = (nAsc.toInt() xor it.toInt()).toByte()
        }
        // The low 3 bits pick one of eight colours; for "ab", 0x61 xor 0x62 = 0x03, giving colour
        // 3. Masking with 7 yields only 0–7.
        return when ((nAsc.toInt() and 7)) {
            0 -> context.resources.getColor(R.color.trtcliveroom_color_send_name0)
            1 -> context.resources.getColor(R.color.trtcliveroom_color_send_name1)
            2 -> context.resources.getColor(R.color.trtcliveroom_color_send_name2)
            3 -> context.resources.getColor(R.color.trtcliveroom_color_send_name3)
            4 -> context.resources.getColor(R.color.trtcliveroom_color_send_name4)
            5 -> context.resources.getColor(R.color.trtcliveroom_color_send_name5)
            6 -> context.resources.getColor(R.color.trtcliveroom_color_send_name6)
            7 -> context.resources.getColor(R.color.trtcliveroom_color_send_name7)
            else -> context.resources.getColor(R.color.trtcliveroom_color_send_name0)
        }
    }

}
