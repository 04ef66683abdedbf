package com.alvevex.exam.bean

//栏目
data class VColumn(
    val columnName: String,
    val createName: String,
    val createTime: String,
    val id: String,
    val remark: String,
    val sort: Int,
    val status: Int,
    val updateTime: String
)
