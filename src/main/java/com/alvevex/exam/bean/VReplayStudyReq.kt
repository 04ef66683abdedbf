/*
 * Groups one study-session record: course, chapter and media ids with start and end times and
 * elapsed learning time.
 */
package com.alvevex.exam.bean

/**
 * As a data class, equality and hashCode compare all nine fields.
 */
data class VReplayStudyReq(
    val courseInfoId: String,
    val learnStartTime: String,
    val learnEndTime: String,
    val learningTime: Long,
    val isEnd: Int,
    val courseChapterId: String,
    val mediaInfoId: String,
    val tenantId: String,
    val id: String,
)
