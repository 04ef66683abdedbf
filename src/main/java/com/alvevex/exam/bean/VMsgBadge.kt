package com.alvevex.exam.bean

/**
 * 描述：角标
 */


data class VMsgBadge(
    val createTime: String,// 时间
    val readNotNum: Int, // 未读消息数
    val text: String,// 消息
    val type: Int// 类型

)
