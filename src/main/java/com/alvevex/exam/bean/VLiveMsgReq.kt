/*
 * Request payload that pairs an onlineId with the question text.
 */
package com.alvevex.exam.bean

data class VLiveMsgReq(
    val onlineId: String,
    val questionText: String
)
