/*
 * Asks for one page of a column's news; asc is true unless set.
 */
package com.alvevex.exam.bean

data class VNewsReq(
    val current: Int,
    val size: Int,
    val columnId: String,
    val asc: Boolean = true,
)
