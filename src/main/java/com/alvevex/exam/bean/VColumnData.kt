/*
 * Wraps one page of VColumn records together with its paging counters.
 */
package com.alvevex.exam.bean

data class VColumnData(
    val current: Int,
    val pages: Int,
    val records: List<VColumn>,
    val size: Int,
    val total: Int
)
