/*
 * Six setting values held together as non-null Ints with no defaults, so each must be supplied.
 */
package com.alvevex.exam.bean

data class VLiveSettingsData(
    val interactiveComment: Int,
    val memberLin: Int,
    val memberMessage: Int,
    val membersCheck: Int,
    val noTalk: Int,
    val onlineStatus: Int
)
