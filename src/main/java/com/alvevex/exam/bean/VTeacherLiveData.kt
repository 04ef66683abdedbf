/*
 * Holds one page of VTeacherLive records together with the paging counts that describe that page.
 */
package com.alvevex.exam.bean

data class VTeacherLiveData(
    val countId: String,
    val current: Int,
    val maxLimit: Int,
    val optimizeCountSql: Boolean,
    val orders: List<Order>,
    val pages: Int,
    val records: List<VTeacherLive>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
