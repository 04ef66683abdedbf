package com.alvevex.exam.bean.part2

import com.alvevex.exam.bean.Area

/**
 * A recommended item on the home screen. courseType tells which fields matter: 0 and 1 video and
 * audio courses, 2 trainings, 3 lives, 4 jobs, 5 shop goods.
 */
data class HomeLikeBean(
    val id: String? = null,
    val courseType: Int = 0,
    val courseName: String? = null,
    val courseNumber: String? = null,
    val imageUrl: String? = null,
    val lookNum: String? = null,
    val onlineStatus: String? = null,
    val teacherName: String? = null,
    val teacherHead: String? = null,
    val baseMonthPay: String? = null,
    val topMonthPay: String? = null,
    val workExperience: String = "",
    val education: String = "",
    val companyName: String? = null,
    val companyArea: Area = Area(null, null, null, null, null, null),
    val companyUrl: String? = null,
    val price: String? = null,
    val integralMoney: String = "0"
)
