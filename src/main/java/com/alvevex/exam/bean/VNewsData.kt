/*
 * Wraps one page of VNews records, with all paging counts kept as strings.
 */
package com.alvevex.exam.bean

data class VNewsData(
    val current: String,
    val pages: String,
    val records: List<VNews>,
    val size: String,
    val total: String,
)
