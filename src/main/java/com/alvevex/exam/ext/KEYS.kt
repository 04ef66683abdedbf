/*
 * Shared string constants for extra keys, the "1"/"0" yes/no flag values and live-related keys, so
 * sender and reader agree.
 */
package com.alvevex.exam.ext

object KEYS {
    const val EXT_TYPE = "EXT_TYPE"
    const val EXT_ID = "EXT_ID"
    const val EXT_TITLE = "EXT_TITLE"
    const val EXT_VALUE = "EXT_VALUE"
    const val EXT_CONTENT = "EXT_CONTENT"

    const val TYPE_YES = "1"
    const val TYPE_NO = "0"

    const val LIVE_ID = "LIVE_ID"
    const val LIVE_THUMB = "LIVE_THUMB"
    const val LIVE_IDENTITY = "LIVE_IDENTITY"
    const val LIVE_DETAIL = "LIVE_DETAIL"
}
