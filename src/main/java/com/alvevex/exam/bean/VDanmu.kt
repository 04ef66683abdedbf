/*
 * Holds a barrage's avatar (may be null), sender name and text.
 */
package com.alvevex.exam.bean

//弹幕
data class VDanmu(
    val avatar: String?,
    val name:String,
    val barragesInfo:String
){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var type = 0

}
