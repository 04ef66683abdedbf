package com.alvevex.exam.bean

/**
 * Times, attempt counts and scores are all strings, so parse them before comparing or doing
 * arithmetic.
 */
data class VExam(
    val answerDurationTime: String,//答题时间
    val answerTime: String,
    val deptName: String,// 考试部门
    val examCoverUrl: String,//封面
    val examEndTime: String,//结束时间
    val examName: String,//考试名称
    val examOpenTime: String,//开始时间
    val examTime: String,//参加考试次数
    val examineeRecordId: String,//考试记录ID
    val id: String,//考试ID
    val isExam: Int,// 是否允许考试 1：是；0：否
    val postStatus: Int,// 1:已提交 0：未提交 -1：已批改
    val tenantName: String,//考试单位
    val testScores: String//考试成绩
)
