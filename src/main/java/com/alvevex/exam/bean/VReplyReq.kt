/*
 * Pairs an id with free answer text in one immutable value.
 */
package com.alvevex.exam.bean

data class VReplyReq(
    val id: String,
    val answerText: String,
)
