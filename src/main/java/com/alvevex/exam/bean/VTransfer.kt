/*
 * Immutable record of a title, content text, image string and creation time.
 */
package com.alvevex.exam.bean

data class VTransfer(val title: String, val content: String, val img: String, val createTime: String)
