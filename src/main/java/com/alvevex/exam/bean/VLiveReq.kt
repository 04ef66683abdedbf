/*
 * Paging request: only current and size must be given, and every other field has a default, with
 * asc true and isFocus 0.
 */
package com.alvevex.exam.bean

data class VLiveReq(
    val current: Int,
    val size: Int,
    val tenantId: String? = null,
    val asc: Boolean = true,
    val isFocus: Int=0,
    val keyParams: String? = null,
    val onlineStatus: Int? = null,
    val orderField: String? = null
)
