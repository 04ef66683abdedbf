/*
 * Shows each HelpBean's helpTitle in tvTitle, using a row layout the caller supplies, which must
 * contain that id.
 */
package com.alvevex.exam.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.HelpBean

class QuickHelperAdapter(layoutResId: Int, data: MutableList<HelpBean>) :
    BaseQuickAdapter<HelpBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: HelpBean) {
        holder.setText(R.id.tvTitle, item.helpTitle)
    }

}
