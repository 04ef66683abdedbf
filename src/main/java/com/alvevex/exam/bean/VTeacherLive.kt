package com.alvevex.exam.bean

import java.io.Serializable

/**
 * isPc is declared in the class body, so equals, hashCode, toString and copy ignore it. It is read
 * from startType each time, since Gson builds the object without running the class body.
 */
data class VTeacherLive(
    val startType: Int?,
    val actualEndTime: String,
    val actualStartTime: String,
    val assistantId: String,
    val endTime: String?,
    val id: String,
    val imageUrl: String,
    val likeNum: Int,
    val lookNum: Int,
    val lookTotal: Int,
    val money: Double,
    val onlineCode: String,
    val onlineName: String,
    val onlineSource: Int,
    val onlineStatus: Int,
    val pushFlowUrl: String,
    val returnLook: Int,
    val signTotal: Int,
    val startTime: String,
    val talkTotals: Int,
    val teacherId: String,
    val teacherName: String,
    val teacherTitle: Int,
    val trainCode: String,
    val trainName: String,
    val virtualLook: Int
):Serializable{
    //startType为0时不是pc直播，为空或其他值时是pc直播
    val isPc get() = startType==null||startType!=0
}
