package com.alvevex.exam.ext

import com.alvevex.exam.base.ExamStorageKey

/**
 * The signed-in user's tenant and live user id, as stored at login.
 */
object Exam {
    fun tenantId(): String = vStorage?.getString(ExamStorageKey.TENANT_ID, "") ?: ""

    fun myUserID(): String = vStorage?.getString(ExamStorageKey.USER_ID_LIVE, "") ?: ""
}
