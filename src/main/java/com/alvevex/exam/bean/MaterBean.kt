package com.alvevex.exam.bean

/**
 * An attachment from the server (name, extension, type, size, OSS path), plus the local download
 * state: progress in percent, done, and the saved path.
 */
data class MaterBean(
    var fileName: String? = null,
    var fileExt: String? = null,
    var fileType: String? = null,
    var fileSize: String? = null,
    var ossPath: String? = null,
    var localPath: String? = null,
    var progress: Float = 0f,
    var isHasDone: Boolean = false
)
