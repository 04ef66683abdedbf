/*
 * Binds settings the same way as the settings list but with the popup layout: the switch state is
 * read from and written to vStorage under item.key on each bind and toggle.
 */
package com.alvevex.exam.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLiveSettings
import com.alvevex.exam.ext.vStorage
import com.alvevex.exam.ui.view.VLiveSettingLayout

class VLiveSettingsPopupAdapter :
    BaseQuickAdapter<VLiveSettings, BaseViewHolder>(R.layout.v_item_live_popup_settings) {
    override fun convert(holder: BaseViewHolder, item: VLiveSettings) {
        // Defaults to off when the key is absent or vStorage is null, so an unwritten key can show
        // on in the settings list and off here.
        val status = vStorage?.getBoolean(item.key, false) ?: false
        holder.getView<VLiveSettingLayout>(R.id.vSettings).setLabel(item.label)
            .setValueLeft(item.lValue)
            .setValueRight(item.rValue)
            .setDesc(item.desc)
            .setPositive(status)
            .onCheckChanged {
                vStorage?.putBoolean(item.key, it)
            }
    }
}
