/*
 * Generic result wrapper carrying code, nullable message, success flag and payload.
 */
package com.alvevex.exam.bean

data class Response<T>(
    val code: Int,
    val msg: String?,
    val success: Boolean,
    val data: T
)
