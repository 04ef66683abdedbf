/*
 * Immutable holder of integer setting values tied to an id and onlineId.
 */
package com.alvevex.exam.bean

data class VTeacherSettings(
    val id: String,
    val interactiveComment: Int,
    val memberLin: Int,
    val memberMessage: Int,
    val membersCheck: Int,
    val onlineId: String
)
