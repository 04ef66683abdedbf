/*
 * Asks the server to enrol the user in the course with the given id, then reloads the live room
 * details on success or shows the server's message as a toast on failure.
 */
package com.alvevex.exam.ui.live.member

import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult

/**
 * 加入课程并刷新直播间详情
 */
suspend fun LiveRoomActivity.addToCoursesAndRefresh(id: String) {
    // Suspends until the request returns; only the Success and Failed outcomes are handled.
    when (val result = VOperation.request(VOperation.api.addToCourses(id))) {
        is VResult.Success -> {
            //刷新直播间详情
            getLiveRoomDetail()
        }
        is VResult.Failed -> {
            val msg = (result.l as Failure.ServerError).msg
            VToast(msg ?: "")
        }
    }
}
