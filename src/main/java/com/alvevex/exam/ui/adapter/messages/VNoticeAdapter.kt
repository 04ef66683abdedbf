/*
 * Binds notice messages to R.layout.v_item_message_notice rows for one notice category, chosen by
 * the constructor's type, which fixes the icon for every row. The message body is HTML reduced to
 * plain text, and the time column keeps only a slice of createTime. sItem and delete are
 * child-click targets.
 */
package com.alvevex.exam.ui.adapter.messages

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VMessage

class VNoticeAdapter(val type: Int) :
    BaseQuickAdapter<VMessage, BaseViewHolder>(R.layout.v_item_message_notice) {
    init {
        addChildClickViewIds(R.id.sItem, R.id.delete)
    }

    override fun convert(holder: BaseViewHolder, item: VMessage) {
        holder.setText(R.id.tvTitle, item.newsTitle)
            .setText(R.id.tvSubTitle, fromText(item.newsText))
            .setText(R.id.tvTime, doWithTime(item.createTime))
            .setImageResource(R.id.ivAvatar, fromType())
            .setGone(R.id.read_status, item.isRead == 1)
    }

    /**
     * The result depends only on type, so all rows share one icon: 2 and any unmatched type get
     * v_icon_ant_notice, 3 gets msg_sys_icon and 13 gets msg_recruit_icon.
     */
    private fun fromType(): Int {
        var id = R.mipmap.v_icon_ant_notice

        when (type) {
            2 -> {
                id = R.mipmap.v_icon_ant_notice
            }
            3 -> {
                id = R.mipmap.msg_sys_icon
            }
            13 -> {
                id = R.mipmap.msg_recruit_icon
            }
        }

        return id
    }

    private fun fromText(newsText: String): String {
        var fromHtml: Spanned

        // API 24 and above use the overload that takes flags, and older versions use the
        // one-argument form. Both branches drop the markup by turning the Spanned into a String.
        if (Build.VERSION.SDK_INT >= 24) {
            fromHtml = Html.fromHtml(newsText, Html.FROM_HTML_MODE_LEGACY)
            return fromHtml.toString()
        }

        fromHtml = Html.fromHtml(newsText)
        return fromHtml.toString()
    }

    private fun doWithTime(str: String?): String {
        if (str.isNullOrEmpty()) return "00:00"
        // Drops the first ten and the last three characters, so "YYYY-MM-DD hh:mm:ss" becomes "
        // hh:mm" with a leading space. The input needs at least 13 characters, otherwise the end
        // index falls below the start and substring throws.
        return str.substring(10, str.length - 3)
    }
}
