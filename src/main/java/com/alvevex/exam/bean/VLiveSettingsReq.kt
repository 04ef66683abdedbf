/*
 * Immutable payload of two string ids and four integer settings, with interactiveComment
 * defaulting to 0.
 */
package com.alvevex.exam.bean

data class VLiveSettingsReq(
    val id: String,
    val interactiveComment: Int = 0,
    val memberLin: Int,
    val memberMessage: Int,
    val membersCheck: Int,
    val onlineId: String
)
