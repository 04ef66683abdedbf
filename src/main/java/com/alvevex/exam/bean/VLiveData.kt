/*
 * One page of VLives records, plus the page count as a string.
 */
package com.alvevex.exam.bean

data class VLiveData(
    val pages: String,
    val records: List<VLives>
)
