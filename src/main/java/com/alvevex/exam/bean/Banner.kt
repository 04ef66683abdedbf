/*
 * Value holder for one banner entry; every field is non-null, with linkMode the only integer.
 */
package com.alvevex.exam.bean

data class Banner(
    val  bannerName: String,
    val  id: String,
    val  imageUrl: String,
    val  linkMode: Int,
    val  linkUrl: String,
    val  messageId: String,
    val  messageName: String,
    val  messageType: String,
    val  serial: String
)
