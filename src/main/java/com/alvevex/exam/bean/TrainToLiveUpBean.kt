package com.alvevex.exam.bean

import java.io.Serializable

/**
 * Where a live lesson was opened from in a training course, and the playback points (seconds) at
 * which a photo is taken when untimedPhotoStatus is 1.
 */
data class TrainToLiveUpBean(
    var onlineId: String? = null,
    var trainId: String? = null,
    var courseInfoId: String? = null,
    var chapterId: String = "",
    var mediaInfoId: String = "",
    var untimedPhotoStatus: Int = 0,
    var list: List<String>? = null
) : Serializable
