/*
 * Wraps one page of evaluation records together with its paging counters and sort orders.
 */
package com.alvevex.exam.bean

data class EvaluationWrapBean(
    val countId: String,
    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val orders: List<OrderBean>,
    val records: List<EvaluationRecordBean>
)
