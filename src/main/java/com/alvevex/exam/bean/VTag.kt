package com.alvevex.exam.bean

/**
 * A tag, such as one search-history entry.
 */
data class VTag(val name: String)
