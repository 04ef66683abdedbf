/*
 * Paging request for one online session's audience, optionally filtered by link-mic status.
 */
package com.alvevex.exam.bean

data class VLinkAudienceReq(
    val current: Int,
    val size: Int,
    val onlineId: String,
    val onlineStatus:Int? = null //查询连麦状态，0上麦，1下麦
)
