package com.alvevex.exam.bean

/**
 * Banner实体
 */
data class BannerBean(
    val imageUrl: String,
    val title: String
)
