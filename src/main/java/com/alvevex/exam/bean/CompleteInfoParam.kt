package com.alvevex.exam.bean

/**
 * The profile fields sent when a user completes their information.
 */
data class CompleteInfoParam(
    var colleges: String? = null,
    var companyName: String? = null,
    var email: String? = null,
    var jobName: String? = null,
    var jobLevel: String? = null,
    var workName: String? = null,
    var area: AreaBean? = null
)
