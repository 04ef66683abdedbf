/*
 * Immutable record of course, price and sort-order fields, made Serializable so instances can pass
 * through Java serialization.
 */
package com.alvevex.exam.bean

import java.io.Serializable

data class VLiveDetailRecommend(
    val businessId: String,
    val courseName: String,
    val courseType: Int,
    val id: String,
    val imageId: String?,
    val imageUrl: String,
    val money: Double,
    val referralsCourseNumber: String?,
    val sort: Int
) : Serializable
