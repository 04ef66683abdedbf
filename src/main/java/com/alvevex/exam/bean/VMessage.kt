package com.alvevex.exam.bean

/**
 * 描述：消息数据
 */

data class VMessage(
    val businessId: String,//	string
    val commentId: String?,//	string
    val courseName: String?,//	string
    val courseType: String?,//	string
    val createTime: String,
    val id: String,//	string
    val isRead: Int,//	integer
    val newsStatus: Int,//	integer
    val newsText: String,//	string

    val newsTitle: String,//	string
    val replyName: String?,//	string
    val imageUrl: String?, // 公告影像
    val title: String, //普通消息标题
    val content: String, //评论内容

    val avatar: String,   //评论人头像
    val img: String,// 评论图片
    val imgUrl: String,
    val icon: String,
    val text: String,
    val commName: String, // 评论人姓名
    val commUrl: String // 评论相关的资讯参数
)
