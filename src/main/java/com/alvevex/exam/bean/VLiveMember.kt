/*
 * Holds a user's profile and sign-in fields.
 */
package com.alvevex.exam.bean

data class VLiveMember(
    val icon: String,
    val name: String,
    val nickName: String,
    val onlineSignTime: String,
    val signStatus: Int,
    val userId: String
) {
    /**
     * Declared outside the constructor, so it is mutable, starts at 0, and is ignored by equals,
     * hashCode, copy and toString.
     */
    var noTalk: Int = 0
}
