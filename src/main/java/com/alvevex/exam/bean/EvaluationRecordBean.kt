/*
 * Holds one evaluation entry; the fields are `var`, so an entry can be changed after it is built,
 * and none of them is nullable, so the constructor needs a value for each.
 */
package com.alvevex.exam.bean

data class EvaluationRecordBean(
    var id: String,
    var commentType: Int,
    var commentNumber: String,
    var className: String,
    var commentText: String,
    var commentUp: Int,
    var createTime: String,
    var headUrl: String,
    var phone: String,
    var idCard: String,
    var isShow: Int,
    var isLike: Int,
    var isMy: String,
    var studentTime: String,
    var courseInfoId: String,
    var userGrade: String,
    var userId: String,
    var userName: String
)
