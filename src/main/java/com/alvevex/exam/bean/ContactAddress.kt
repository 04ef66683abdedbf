/*
 * An immutable record of six non-null strings, compared and hashed by value.
 */
package com.alvevex.exam.bean

data class ContactAddress(val aid: String,val an: String,val cid: String,val cn: String,val pid: String,val pn: String)
