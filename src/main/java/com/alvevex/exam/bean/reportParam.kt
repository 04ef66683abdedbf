package com.alvevex.exam.bean

/**
 * A feedback report: its kind id, the name and phone of the user, and the text.
 */
data class reportParam(
    var id: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var remark: String? = null
)
