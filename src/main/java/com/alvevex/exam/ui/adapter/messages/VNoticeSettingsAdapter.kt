/*
 * Shows one switch row per VSettings entry, and reads and writes its on/off state under item.key
 * in vStorage.
 */
package com.alvevex.exam.ui.adapter.messages

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VSettings
import com.alvevex.exam.ext.vStorage
import com.alvevex.exam.ui.view.VSwitchLayout

class VNoticeSettingsAdapter :
    BaseQuickAdapter<VSettings, BaseViewHolder>(R.layout.v_item_message_settings) {
    override fun convert(holder: BaseViewHolder, item: VSettings) {
        holder.getView<VSwitchLayout>(R.id.vSwitchLayout)
            .setTitle(item.name)
            .setChecked(vStorage?.getBoolean(item.key, false) ?: false)
            .onSwitch {
                // Each toggle writes the new state at once, and when vStorage is null the change
                // is simply not saved.
                vStorage?.apply {
                    putBoolean(item.key, it)
                }
            }
    }
}
