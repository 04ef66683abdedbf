/*
 * Sends the answer for a link request, with the given type and the current tenant id, then only
 * logs success or failure; callers get no result back.
 */
package com.alvevex.exam.ui.live.teacher

import com.alvevex.exam.ext.Exam
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult

/**
 * 讲师端接受连麦请求
 */
private suspend fun answerLinkReq(linkId: String, type: Int) {
    val result = VOperation.request(VOperation.api.answerLinkReq(linkId, type, Exam.tenantId()))
    if (result is VResult.Success) {
        VLog("answerLinkReq()---------接受连麦------------")
    }
    if (result is VResult.Failed) {
        VLog("answerLinkReq()---------接受连麦失败------------")
    }
}
