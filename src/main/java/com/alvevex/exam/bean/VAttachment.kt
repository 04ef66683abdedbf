/*
 * Attachment record: id, name and an integer status code.
 */
package com.alvevex.exam.bean

data class VAttachment(
    val id: String,
    val name: String,
    val status: Int
)
