/*
 * Holds six integer review figures, including isReview and yesOrNo, compared by value.
 */
package com.alvevex.exam.bean

data class EvaluationCountBean(val allReview: Int,val goodReview: Int,val middleReview: Int,val badReview: Int,val isReview: Int,val yesOrNo: Int)
