package com.alvevex.exam.bean

/***
 * 直播学习请求数据
 *
 */
data class VLiveStudyReq(
    val courseInfoId: String,
    val studyStatus: Int = 0,
    val mediumType: Int = 3,
    var learnStartTime: String,
    var learnEndTime: String
)
