/*
 * Holds one news record; read and lookTotal may be null, while deptId and deptName accept a
 * non-null value of any type.
 */
package com.alvevex.exam.bean

data class VNews(
    val abstractText: String,
    val columnId: String,
    val columnName: String,
    val createId: String,
    val createName: String,
    val createTime: String,
    val delFlag: Boolean,
    val deptId: Any,
    val deptName: Any,
    val id: String,
    val informationNum: String,
    val informationUrl: String,
    val status: Int,
    val tenantId: String,
    val title: String,
    val updateId: String,
    val updateTime: String,
    val read: String?,
    val lookTotal: Int?,
)
