/*
 * Holds a tenant's profile fields plus a selection flag declared outside the constructor, so
 * equals, hashCode, toString and copy ignore it.
 */
package com.alvevex.exam.bean

data class VTenant(
    val bkLogo: String,
    val flogo: String,
    val bkName: String,
    val contact: String,
    val contactAddress: ContactAddress,
    val contactPhone: String,
    val createTime: String,
    val fullName: String,
    var id: String,
    private val isRegister: Int,
    val name: String,
    val productName: String?,
    val status: String,
    val statusStr: String,
    val tenantDomian: String,
    val userDomian: String,
    val username: String?,
    val schoolName: String?

) {
    //判断是否选中；
    private var isSelected = false

    fun isSelected(): Boolean {
        return isSelected
    }

    /**
     * A copy made with copy() starts unselected again.
     */
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    /**
     * Read-only access to the private constructor value, returned as an Int rather than a Boolean.
     */
    fun isRegister(): Int {
        return isRegister
    }
}
