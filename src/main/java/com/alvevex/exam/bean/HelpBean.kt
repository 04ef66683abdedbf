/*
 * Holds one help entry as an immutable value; every field is a String except sort, which defaults
 * to 0.
 */
package com.alvevex.exam.bean

data class HelpBean(val id: String,
                    val helpNum: String,
                    val helpTitle: String,
                    val createName: String,
                    val createTime: String,
                    val updateTime: String,
                    val helpText: String,
                    val sort : Int = 0
)
