package com.alvevex.exam.bean

/**
 * 修改手机号
 */
data class ChangePhone (
    val deviceId: String = "app",
    val newPhone: String,
    val oldPhone: String,
    val smsCode: String
)
