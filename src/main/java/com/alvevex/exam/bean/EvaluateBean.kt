/*
 * Carries a string grade and comment text for one train and online course.
 */
package com.alvevex.exam.bean

data class EvaluateBean(val trainId: String,val onlineCourseId: String,val grade: String,val commentText: String)
