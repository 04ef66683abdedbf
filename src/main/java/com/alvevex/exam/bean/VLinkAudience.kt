/*
 * Holds one audience member's profile; onlineStatus defaults to 0 when omitted.
 */
package com.alvevex.exam.bean

data class VLinkAudience(
    var id: String,
    var userId: String,
    var icon: String,
    var name: String,
    var nickName: String,
    var onlineStatus:Int = 0,
    var nameAuthentication:Int
)
