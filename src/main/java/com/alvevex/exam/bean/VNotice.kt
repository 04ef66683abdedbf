/*
 * Pairs a notice title with its creation time; the mutable type starts at 0 and stays outside
 * data-class equality and copy.
 */
package com.alvevex.exam.bean

data class VNotice(
    val title: String, val create_time: String
) {
    var type = 0
}
