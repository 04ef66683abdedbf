/*
 * Immutable set of seven non-null strings: title, description, start time, url, thumbnail and
 * teacher name and avatar.
 */
package com.alvevex.exam.bean

data class VLiveShareData(
    val title: String,
    val desc: String,
    val startTime: String,
    val url: String,
    val thumb: String,
    val teacherName: String,
    val teacherAvatar: String
)
