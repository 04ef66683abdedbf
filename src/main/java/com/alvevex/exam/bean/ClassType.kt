/*
 * An immutable value of five non-null strings, compared by value on all five.
 */
package com.alvevex.exam.bean

data class ClassType(val itemName:String,val itemValue:String,val type: String,val parentId:String,val id:String)
