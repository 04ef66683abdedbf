/*
 * Tenant with id, title and icon.
 */
package com.alvevex.exam.bean

data class Tenant(
        val id: Int,
        val title: String,
        val icon: String
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected = false
}
