/*
 * Callback that formats a time value with VTimeUtil.getDayFormat and writes it into the preview
 * time text of the given teacher live room activity.
 */
package com.alvevex.exam.ui.live.teacher

import com.alvevex.exam.databinding.VActivityTeacherLiveRoomBinding
import com.alvevex.exam.ext.VTimeUtil

class PreviewTimeUpdater(private val activity: TeacherLiveRoomActivity) :
    Function1<Long, Unit> {
    override fun invoke(curTimes: Long) {
        activity.binding.tvPreviewTime.text =
            VTimeUtil.getDayFormat(curTimes)
    }
}
