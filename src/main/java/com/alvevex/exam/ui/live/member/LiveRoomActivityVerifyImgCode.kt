/*
 * Checks the entered image code with the server; success resumes the player, marks verification
 * idle and dismisses the dialog, failure shows the server message.
 */
package com.alvevex.exam.ui.live.member

import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult

suspend fun LiveRoomActivity.verifyImgCode(code: String) {
    val result = VOperation.request(VOperation.api.checkImageCode(code))
    if (result is VResult.Success) {
        showMsg("验证成功")
        vPlayer?.onResume()
        verifyIdle = true
        codeCheckDialog?.dismiss()
    }
    if (result is VResult.Failed) {
        showMsg((result.l as Failure.ServerError).msg)
    }
}
