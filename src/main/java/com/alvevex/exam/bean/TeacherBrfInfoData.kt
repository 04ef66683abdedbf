/*
 * Teacher summary with seven non-null fields; sex is stored as an integer.
 */
package com.alvevex.exam.bean

data class TeacherBrfInfoData(
    val id: String,
    val sex: Int,
    val teacherCode: String,
    val teacherHead: String,
    val teacherName: String,
    val nickName: String,
    val fansTime: String
)
