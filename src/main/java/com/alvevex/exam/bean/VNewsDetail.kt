/*
 * Holds one news record with its body text; deptId is typed Any, so readers must cast it.
 */
package com.alvevex.exam.bean

data class VNewsDetail(
    val abstractText: String,
    val columnId: String,
    val deptId: Any,
    val id: String,
    val informationNum: String,
    val informationUrl: String,
    val status: Int,
    val text: String,
    val title: String,
)
