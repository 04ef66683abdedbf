/*
 * Takes speed choices from the speed popup, stores each on the activity and applies it to the
 * player.
 */
package com.alvevex.exam.ui.live.member

import com.alvevex.exam.ui.view.VLiveSpeedChangePopup

/**
 * 播放器速度监听器
 */
class PlayerSpeedListener(private val activity: LiveRoomActivity) :
    VLiveSpeedChangePopup.OnOperationListener {

    override fun onSpeedChange(speedValue: Float) {
        activity.mCurrentSpeed = speedValue
        // With no player present, only the stored speed changes.
        activity.vPlayer?.changeSpeed(speedValue)
    }
}
