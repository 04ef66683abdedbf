/*
 * Wraps the IM SDK's group mute call: muting sets a one-day ban from muteTimeSeconds, and unmuting
 * reuses the same call with zero duration.
 */
package com.alvevex.exam.ui.live.ext

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupManager
import com.tencent.imsdk.v2.V2TIMManager

object  VIM {
    //禁言时间（一天）
    val muteTimeSeconds: Int = 60 * 60 * 24
    //获取 IMSDK 管理类
    val imManager: V2TIMManager = V2TIMManager.getInstance()
    val imGroupManager: V2TIMGroupManager = V2TIMManager.getGroupManager()
    //禁言
    fun muteGroupMember(groupId: String, userId: String) {
        V2TIMManager.getGroupManager().muteGroupMember(groupId, userId,
            muteTimeSeconds, object : V2TIMCallback {
                // Both callbacks are empty, so success and failure are ignored and callers get no
                // result.
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String) {
                }

            }
        )
    }
    //取消禁言
    fun unMuteGroupMember(groupId: String, userId: String) {
        // A duration of 0 seconds lifts the mute.
        V2TIMManager.getGroupManager().muteGroupMember(groupId, userId,
            0, object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String) {
                }

            }
        )
    }
}
