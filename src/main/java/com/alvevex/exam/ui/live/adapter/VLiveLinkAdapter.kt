/*
 * Supplies one row from the link layout per VTag item, each holding a TCVideoView that convert
 * looks up by id.
 */
package com.alvevex.exam.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoView
import com.alvevex.exam.R
import com.alvevex.exam.bean.VTag

class VLiveLinkAdapter(layout: Int = R.layout.v_item_live_link) :
    BaseQuickAdapter<VTag, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: VTag) {
        val txLinkAudience = holder.getView<TCVideoView>(R.id.txLinkAudience)
    }
}
