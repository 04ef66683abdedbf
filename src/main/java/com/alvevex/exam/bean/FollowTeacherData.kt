/*
 * Holds one page of teacher summaries with page counters, a limit, sort orders and two boolean
 * flags.
 */
package com.alvevex.exam.bean

data class FollowTeacherData(
    val countId: String,
    val current: Int,
    val maxLimit: Int,
    val optimizeCountSql: Boolean,
    val orders: List<Order>,
    val pages: Int,
    val records: List<TeacherBrfInfoData>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
