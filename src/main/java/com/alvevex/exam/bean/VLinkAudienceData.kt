/*
 * Wraps one page of audience records, with paging counts kept as strings.
 */
package com.alvevex.exam.bean

data class VLinkAudienceData(
    val countId: Any,
    val current: String,
    val pages: String,
    val records: List<VLinkAudience>,
    val size: String,
    val total: String
)
