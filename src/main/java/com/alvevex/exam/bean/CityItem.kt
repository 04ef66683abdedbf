/*
 * Holds one region record; every field, including the nested children list, may be null.
 */
package com.alvevex.exam.bean

import java.util.ArrayList

data class CityItem(val adCode:String?,val center:String?,val children:ArrayList<Children>?,val cityCode:String?,val districts:String?,val id:String?,val level:String?,val name:String?,val parentId:String?)
