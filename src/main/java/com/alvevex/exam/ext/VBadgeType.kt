/*
 * Integer codes for message badge categories; the values skip 5, 6, 8 and 9, so they cannot serve
 * as consecutive array indexes.
 */
package com.alvevex.exam.ext

object VBadgeType {
    const val TYPE_COMMENT = 0
    const val TYPE_ANSWER = 1
    const val TYPE_NOTICE = 2
    const val TYPE_SYSTEM_NOTICE = 3
    const val TYPE_REMIND = 4
    const val TYPE_LEAVE_WORD = 7
    const val TYPE_ORDER = 10
    const val TYPE_EXCHANGE = 11
    const val TYPE_AFTER_SALE = 12
    const val TYPE_RECRUIT = 13
    const val TYPE_AUDIT = 14

}
