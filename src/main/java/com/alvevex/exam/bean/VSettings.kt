package com.alvevex.exam.bean

/**
 * A message-setting switch: the label shown and the storage key of its value.
 */
data class VSettings(val name: String, val key: String)
