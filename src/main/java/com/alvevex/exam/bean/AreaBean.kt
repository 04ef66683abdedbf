package com.alvevex.exam.bean

import java.io.Serializable

/**
 * The same six fields as Area (province, city and county codes and names), but built up by the
 * address pickers: every field is settable and optional. Area stays what the server sends.
 */
data class AreaBean(
    var aid: String? = null,
    var an: String? = null,
    var cid: String? = null,
    var cn: String? = null,
    var pid: String? = null,
    var pn: String? = null
) : Serializable
