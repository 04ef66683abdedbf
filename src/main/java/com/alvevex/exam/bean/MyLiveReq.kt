/*
 * Paged, filtered live list query parameters.
 */
package com.alvevex.exam.bean

/**
 * Only current and size are required; asc defaults to true.
 */
data class MyLiveReq(
        val current: Int,           // 当前页
        val size: Int,              // 每页显示的条数
        val tenantId: String? = null,
        val nickName: String? = null,   // 教练昵称
        val teacherId: String? = null,
        val keyParams: String? = null,
        val orderField: String? = null,
        val asc: Boolean = true
)
