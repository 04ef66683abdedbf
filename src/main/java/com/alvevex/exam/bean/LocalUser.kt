/*
 * Immutable value of seven String user fields; copy() changes single fields.
 */
package com.alvevex.exam.bean

data class LocalUser (
    val bkLogo: String,
    val bkName: String,
    val flogo: String,
    val icon: String,
    val id: String,
    val nickName: String,
    val phone: String
)
