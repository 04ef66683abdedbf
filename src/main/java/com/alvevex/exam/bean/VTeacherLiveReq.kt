/*
 * Carries paging, tenant and optional filter and sort values; sorting defaults to ascending.
 */
package com.alvevex.exam.bean

data class VTeacherLiveReq(
    val current: Int,
    val size: Int,
    val tenantId: String,
    val teacherId: String? = null,
    val keyParams: String? = null,
    val orderField: String? = null,
    val asc: Boolean = true
) {
}
