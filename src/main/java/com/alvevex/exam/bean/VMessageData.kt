package com.alvevex.exam.bean

data class VMessageData(
    val current: String,
    val pages: String,
    val records: Collection<VMessage>,
    val size: String,
    val total: String
)
