/*
 * Immutable value grouping three url Strings, compared field by field.
 */
package com.alvevex.exam.bean

data class InfoMap(
    val flvUrl: String,
val liveUrl: String,
val webUrl: String
)
