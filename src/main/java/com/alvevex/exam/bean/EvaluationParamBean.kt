/*
 * Groups review query parameters: an ordering field with an asc flag, a review type, train and
 * course ids, and current and size.
 */
package com.alvevex.exam.bean

data class EvaluationParamBean(
    val orderField: String,
    val reviewType: String,
    val asc: Boolean,
    val trainId: String,
    val courseInfoId: String,
    val current: Int,
    val size: Int
)
