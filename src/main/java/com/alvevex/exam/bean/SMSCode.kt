/*
 * Pairs a device identifier with an SMS code.
 */
package com.alvevex.exam.bean

data class SMSCode(
        val deviceId: String,
        val smsCode: String
)
