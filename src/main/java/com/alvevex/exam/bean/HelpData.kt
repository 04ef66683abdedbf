/*
 * Pairs a list of HelpBean records with paging fields, mostly Strings.
 */
package com.alvevex.exam.bean

data class HelpData(
    val countId: Any,
    val current: String,
    val pages: String,
    val records: List<HelpBean>,
    val size: String,
    val total: String
)
