package com.alvevex.exam.bean

/**
 * 描述：留言的数据
 */


data class VMsgReply(
    val title: String,
    val content: String,
    val avatar: String, // 回复人头像
    val img: String,// 图片地址
    val createTime: String
)
