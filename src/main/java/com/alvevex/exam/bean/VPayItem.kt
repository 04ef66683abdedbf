/*
 * Carries one payable item's display and price fields; Serializable, so instances can go through
 * Java serialization.
 */
package com.alvevex.exam.bean

import java.io.Serializable

data class VPayItem(
    val id: String,
    val imageUrl: String,
    val title: String,
    val money: Double,
    val startTime: String,
    val endTime: String?,
    val classId: String?
) : Serializable
