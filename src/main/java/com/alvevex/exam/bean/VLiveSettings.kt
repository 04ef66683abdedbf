/*
 * One labelled setting, identified by key, holding lValue, rValue and desc, all non-null strings.
 */
package com.alvevex.exam.bean

data class VLiveSettings(
    val key: String,
    val label: String,
    val lValue: String,
    val rValue: String,
    val desc: String
)
