/*
 * Immutable pair of a title and a url, both plain Strings.
 */
package com.alvevex.exam.bean

data class HelpInfo(
    val title:String,
    val url:String
)
