/*
 * Sort rule: which column to order by, and whether ascending.
 */
package com.alvevex.exam.bean

data class Order(
    val asc: Boolean,
    val column: String
)
