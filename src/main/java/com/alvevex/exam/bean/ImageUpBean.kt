package com.alvevex.exam.bean

/**
 * A photo taken during a course, sent as base64 in fileUrl; type "1" or "2" tells when it was
 * taken.
 */
data class ImageUpBean(
    var trainId: String? = null,
    var courseInfoId: String? = null,
    var chapterId: String? = null,
    var mediaInfoId: String? = null,
    var type: String? = null,
    var createUserId: String? = null,
    var fileUrl: String? = null
)
