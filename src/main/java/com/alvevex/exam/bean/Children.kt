/*
 * One tree node with all-nullable fields; its children list holds ChildrenX nodes, so nesting goes
 * exactly one level deeper.
 */
package com.alvevex.exam.bean

import java.util.ArrayList

data class Children(
    val adCode: String?,
    val center: String?,
    val children: ArrayList<ChildrenX>?,
    val cityCode: String?,
    val districts: String?,
    val id: String?,
    val level: String?,
    val name: String?,
    val parentId: String?
)
