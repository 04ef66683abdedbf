/*
 * Carries the detail of one live session: its media list, start and end times, price, integer
 * status flags and optional teacher fields.
 */
package com.alvevex.exam.bean

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every courseMedia element and the runtime
 * value of onlineTimes are serializable too.
 */
data class VLiveDetail(
    val courseMedia: List<VLiveDetailRecommend>,
    val detailedDescription: String,
    val endTime: String,
    val id: String,
    val imageUrl: String,
    val introduction: String,
    val isBuy: Int,
    val isCollection: Int,
    val isFocus: Int,
    val learnTime: String?,
    val lookTotal: Int,
    val money: Double,
    val onlineCode: String,
    val onlineName: String,
    val onlineStatus: Int,
    val onlineTimes: Any,
    val overPart: String?,
    val playBack: Int,
    val startTime: String,
    val teacherCode: String?,
    val teacherHead: String?,
    val teacherId: String?,
    val teacherName: String?,
    val mediaInfoId: String?,
    val isComment: Int
) : Serializable
