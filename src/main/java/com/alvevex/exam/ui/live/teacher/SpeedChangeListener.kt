/*
 * Stores each speed chosen in the speed popup on the activity, then applies it to the player only
 * when one exists.
 */
package com.alvevex.exam.ui.live.teacher

import com.alvevex.exam.ui.view.VLiveSpeedChangePopup

class SpeedChangeListener(private val activity: TeacherLiveRoomActivity) :
    VLiveSpeedChangePopup.OnOperationListener {
    override fun onSpeedChange(speedValue: Float) {
        activity.mCurrentSpeed = speedValue
        activity.vPlayer?.changeSpeed(speedValue)
    }

}
