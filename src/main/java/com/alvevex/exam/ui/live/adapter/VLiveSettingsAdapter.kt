/*
 * Shows each setting as a VLiveSettingLayout switch whose state lives in vStorage under the item's
 * key. Binding reads the stored boolean, and every toggle writes it back under the same key.
 */
package com.alvevex.exam.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VLiveSettings
import com.alvevex.exam.ext.vStorage
import com.alvevex.exam.ui.view.VLiveSettingLayout

class VLiveSettingsAdapter :
    BaseQuickAdapter<VLiveSettings, BaseViewHolder>(R.layout.v_item_live_settings) {
    override fun convert(holder: BaseViewHolder, item: VLiveSettings) {
        // A key never written, or a null vStorage, shows as on here, while the popup adapter reads
        // the same keys with a default of off.
        val status = vStorage?.getBoolean(item.key, true) ?: true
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
