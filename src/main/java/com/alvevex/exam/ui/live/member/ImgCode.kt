/*
 * Fetches an image verification code from the server and displays it in the given ImageView,
 * reporting a failure through the activity's showMsg.
 */
package com.alvevex.exam.ui.live.member

import android.widget.ImageView
import com.alvevex.exam.bean.ImageCodeBean
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.util.StringUtils

/**
 * 加载图形验证码
 */
suspend fun LiveRoomActivity.loadImgCode(codeImage: ImageView) {
    when (val result = VOperation.request(VOperation.api.getImageCode())) {
        is VResult.Success -> {
            // The data URI prefix is removed so only the raw Base64 payload is decoded; a null
            // body or image passes null to the decoder.
            val r = result.r as ImageCodeBean?
            codeImage.setImageBitmap(StringUtils.base64ToBitmap(
                r?.image?.replace("data:image/png;base64,", "")
                                         )
                                    )
        }
        is VResult.Failed -> showMsg((result.l as Failure.ServerError).msg)
    }
}
