/*
 * Handles a mic-link timeout: only when linkTimeTask exists and is not cancelled does it reset
 * linkStatus to None and show an error toast.
 */
package com.alvevex.exam.ui.live.member

import com.alvevex.exam.R
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.showLiveToast

internal class LinkTimeoutAction(private val activity: LiveRoomActivity) : () -> Unit {
    override fun invoke() {
        if (activity.linkTimeTask?.isCancelled == false) {
            activity.linkStatus = Live.LinkStatus.None
            activity.showLiveToast(
                activity.getString(R.string.trtcliveroom_link_mic_anchor_timeout),
                VTips.Error
            )
        }
    }
}
