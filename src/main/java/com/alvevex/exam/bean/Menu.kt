/*
 * Immutable menu entry: a title, an Int icon and a url.
 */
package com.alvevex.exam.bean

data class Menu(
    val title: String,
    val icon: Int,
    val url: String
)
