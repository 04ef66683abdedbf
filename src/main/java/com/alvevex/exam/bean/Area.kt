/*
 * Serializable value holder of six nullable strings; any field may be null.
 */
package com.alvevex.exam.bean

import java.io.Serializable

data class Area(
    val aid: String?,
    val an: String?,
    val cid: String?,
    val cn: String?,
    val pid: String?,
    val pn: String?
): Serializable
