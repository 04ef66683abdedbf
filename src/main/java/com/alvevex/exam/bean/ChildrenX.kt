/*
 * The level below Children, where children is a nullable String rather than a list, so the tree
 * stops here.
 */
package com.alvevex.exam.bean

data class ChildrenX(
    val adCode: String?,
    val center: String?,
    val children: String?,
    val cityCode: String?,
    val districts: String?,
    val id: String?,
    val level: String?,
    val name: String?,
    val parentId: String?
)
