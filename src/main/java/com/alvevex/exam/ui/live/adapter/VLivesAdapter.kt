/*
 * Binds each live-session item into a list row, choosing the time/status area from the item's
 * status code through Live.getLiveStatus and the action button label from Course.getCourseStatus.
 * The full convert first resets the time view, then applies one of four status layouts, loads
 * images, fills the text fields and labels the button. The payload overload handles only
 * PAYLOAD_ADD_TO_COURSE: it relabels the operation button and leaves the rest of the row as it was
 * last bound.
 */
package com.alvevex.exam.ui.live.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLives
import com.alvevex.exam.ui.live.ext.Course
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.util.glide.CircleGlideUtils

/**
 * describe :直播列表
 */
class VLivesAdapter : BaseQuickAdapter<VLives, BaseViewHolder>(R.layout.v_item_lives) {

    /**
     * Value passed as the payload of a partial item refresh; the payload overload of convert
     * compares against it and then updates only the operation button.
     */
    companion object {
        /**
         * 加入课程后刷新操作按钮的payload
         */
        var PAYLOAD_ADD_TO_COURSE = 3007
    }

    init {
        // Registers these three views so that taps on them reach the adapter's child-click
        // listener together with the item position.
        addChildClickViewIds(R.id.tvDetail, R.id.tvOperation, R.id.ivAvatar)
    }

    override fun convert(holder: BaseViewHolder, item: VLives) {
        // Rows are recycled, so the time view is shown again and its drawable is cleared before
        // every bind; without this, an Online row (which hides it) or a Replay row (which adds an
        // icon) would carry that state into the next item.
        holder.setGone(R.id.tvTime, false)
        holder.getView<TextView>(R.id.tvTime).setCompoundDrawables(null, null, null, null)
        // Any status code outside 0 to 3 maps to Preview, so a code of 7, for example, shows the
        // start time.
        when (Live.getLiveStatus(item.onlineStatus)) {
            is Live.Status.Preview -> {
                holder
                    .setVisible(R.id.tvOnline, false)
                    .setText(R.id.tvTime, item.startTime)
            }
            is Live.Status.Online -> {
                holder
                    .setGone(R.id.tvTime, true)
                    .setVisible(R.id.tvOnline, true)
            }
            is Live.Status.Offline -> {
                holder
                    .setVisible(R.id.tvOnline, false)
                    .setText(R.id.tvTime, "直播结束")
            }
            is Live.Status.Replay -> {
                holder.setVisible(R.id.tvOnline, false)
                val tvTime = holder.getView<TextView>(R.id.tvTime)
                // Bounds are set from the drawable's intrinsic size because setCompoundDrawables
                // draws nothing for a drawable that has no bounds.
                val drawableEnd = context.getDrawable(R.mipmap.v_icon_live_status_replay)
                drawableEnd?.setBounds(
                    0,
                    0,
                    drawableEnd.intrinsicWidth,
                    drawableEnd.intrinsicHeight
                )
                tvTime
                    .apply {
                        text = "回放"
                        setCompoundDrawables(drawableEnd, null, null, null)
                    }
            }
        }

        // Images load only when a URL is present; TextUtils.isEmpty is true for both null and "",
        // and in either case the ImageView is left untouched.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            CircleGlideUtils.loadImage(item.imageUrl, holder.getView(R.id.ivThumb))
        }
        if (!TextUtils.isEmpty(item.teacherHead)) {
            CircleGlideUtils.loadRoundAvatarImage(item.teacherHead, holder.getView(R.id.ivAvatar))
        }

        // The price goes through formatMoney, so 0.0 shows 免费 and 12.5 shows ￥12.50.
        holder
            .setText(R.id.tvCount, item.lookTotal.toString())
            .setText(R.id.tvTitle, item.onlineName)
            .setText(R.id.tvId, item.onlineCode)
            .setText(R.id.tvPrice, Live.formatMoney(item.money))
            .setText(R.id.tvName, item.teacherName)

        // A bought course gives "enter", a free unbought course gives "add" and a paid unbought
        // course gives "buy"; the else branch covers None, which getCourseStatus never returns.
        val operation = when (Course.getCourseStatus(item)) {
            is Course.Status.ToEnter -> "进入直播间"
            is Course.Status.ToBuy -> "立即购买"
            is Course.Status.ToAdd -> "加入课程"
            else -> "进入直播间"
        }
        holder.setText(R.id.tvOperation, operation)
    }

    /**
     * 加入课程后局部刷新操作按钮
     */
    override fun convert(holder: BaseViewHolder, item: VLives, payloads: List<Any>) {
        // Only an Int payload equal to PAYLOAD_ADD_TO_COURSE changes the label; all other payloads
        // are ignored.
        payloads.forEach { payload ->
            if (payload is Int) {
                if (payload == PAYLOAD_ADD_TO_COURSE) {
                    holder.setText(R.id.tvOperation, "进入直播间")
                }
            }
        }
    }
}
