/*
 * Carries one barrage entry and picks its list view type from who sent it.
 */
package com.alvevex.exam.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alvevex.exam.ext.Exam

//弹幕数据
data class VChatData(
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
     * Recomputed on each read: 3007 when userId equals Exam.myUserID(), otherwise 3008.
     */
    override val itemType: Int get() {
        return if(userId == Exam.myUserID()) 3007 else 3008
    }
}
