/*
 * Immutable record of one item with ids, names, counts, price and status fields; teacherHead is
 * the only one that may be null.
 */
package com.alvevex.exam.bean

data class VLives(
    val createTime: String,
    val id: String,
    val imageUrl: String,
    val isFocus: Int,
    val lookTotal: Int,
    val money: Double,
    val onlineCode: String,
    val onlineName: String,
    val onlineStatus: Int,
    val startTime: String,
    val teacherCode: String,
    val teacherHead: String?,
    val teacherId: String,
    val teacherName: String
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it is mutable and
     * starts at 0.
     */
    var isBuy: Int = 0
}
