/*
 * One page of VExam records, with its paging counters held as strings.
 */
package com.alvevex.exam.bean

data class VListExam(
    val total: String,
    val size: String,
    val current: String,
    val pages:String,
    val records: List<VExam>
)
