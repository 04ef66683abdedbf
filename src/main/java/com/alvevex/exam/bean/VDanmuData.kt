/*
 * Same fields as VChatData, but the view type follows the type field, not the sender.
 */
package com.alvevex.exam.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

//弹幕数据
data class VDanmuData(
    val barragesInfo: String,
    val barragesTime: Int,
    val id: String,
    val onlineId: String,
    val userId: String,
    val type: Int?,
    val icon: String,
    val userName: String
) : MultiItemEntity{
    /**
     * A null type is not 0, so it maps to 3008.
     */
    override val itemType: Int get() {
        return if(type == 0) 3007 else 3008
    }
}
