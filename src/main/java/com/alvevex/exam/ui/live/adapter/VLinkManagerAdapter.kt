/*
 * Binds each linked audience member to a VAvatarLayout through chained setters: avatar from icon,
 * a display name, and the member's online status as its link state.
 */
package com.alvevex.exam.ui.live.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLinkAudience
import com.alvevex.exam.ui.view.VAvatarLayout

class VLinkManagerAdapter(layout: Int = R.layout.v_item_live_link_popup) :
    BaseQuickAdapter<VLinkAudience, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: VLinkAudience) {
        // TextUtils.isEmpty is true for null as well as "", so an absent or empty name falls back
        // to nickName.
        holder.getView<VAvatarLayout>(R.id.ivLinkAvatar).setAvatar(item.icon)
            .setUserName(if (TextUtils.isEmpty(item.name)) item.nickName else item.name)
            .setLinkStatus(item.onlineStatus)
    }
}
