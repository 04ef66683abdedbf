/*
 * Immutable value of three Strings; equality compares all three fields.
 */
package com.alvevex.exam.bean

data class ImageCodeBean(
    val key: String,
    val image: String,
    val captcha: String
)
