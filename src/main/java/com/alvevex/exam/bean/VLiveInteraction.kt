/*
 * Immutable question-and-answer record that also works as a multi-type entry for
 * BaseRecyclerViewAdapterHelper lists.
 */
package com.alvevex.exam.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VLiveInteraction(
    val answerName: String?,
    val answerText: String?,
    val answerTime: String?,
    val icon: String?,
    val id: String,
    val name: String,
    val nickName: String,
    val questionText: String,
    val questionTime: String,
    val teacherTitle: Int
) : MultiItemEntity {
    /**
     * The view type is chosen per item: teacherTitle 0 gives 3007 and any other value, such as 1,
     * gives 3008, so an adapter must register both types.
     */
    override val itemType get() = if (teacherTitle == 0) 3007 else 3008
}
