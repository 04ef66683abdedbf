/*
 * Carries one page of reply messages in records, with paging counters such as current, size, pages
 * and total.
 */
package com.alvevex.exam.bean

data class VLiveReplyMsgData(
    val countId: String,
    val current: Int,
    val maxLimit: Int,
    val optimizeCountSql: Boolean,
    val pages: Int,
    val records: List<VLiveReplyMsg>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
