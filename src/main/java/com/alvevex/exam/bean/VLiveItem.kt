/*
 * Immutable Serializable record holding an id, image URL, online status and name, like flag and
 * start time.
 */
package com.alvevex.exam.bean

import java.io.Serializable

data class VLiveItem(
    val id: String,
    val imageUrl: String,
    val onlineStatus: Int,
    val onlineName: String,
    val isLike: Int,
    val startTime: String
) : Serializable
