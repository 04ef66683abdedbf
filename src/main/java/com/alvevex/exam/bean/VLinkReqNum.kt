/*
 * Pairs a link-mic online status with the number of requests counted.
 */
package com.alvevex.exam.bean

data class VLinkReqNum(
    val onlineStatus: Int,
    val total: Int//请求次数
)
