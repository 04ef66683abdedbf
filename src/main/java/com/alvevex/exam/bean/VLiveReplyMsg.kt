/*
 * Holds one question record; answer author, time, user and assistant fields may be null.
 */
package com.alvevex.exam.bean

data class VLiveReplyMsg(
    val answerName: String?,
    val answerTime: String?,
    val answerUserId: String?,
    val assistantId: String?,
    val icon: String,
    val id: String,
    val name: String,
    val nickName: String,
    val questionText: String,
    val questionTime: String,
    val teacherTitle: Int
) {
    /**
     * Declared in the body, so the data-class equals, hashCode, copy and toString ignore it.
     */
    var answerText: String? = null
}
