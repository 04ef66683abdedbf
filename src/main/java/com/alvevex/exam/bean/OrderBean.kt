/*
 * Same column-and-direction sort pair as Order, as a separate type.
 */
package com.alvevex.exam.bean

data class OrderBean(
        val asc: Boolean,
        val column: String
)
