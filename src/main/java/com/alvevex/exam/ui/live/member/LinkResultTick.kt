/*
 * Turns each Long tick into a getLinkResult call, ignoring the value.
 */
package com.alvevex.exam.ui.live.member

internal class LinkResultTick(private val activity: LiveRoomActivity) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        activity.getLinkResult()
    }
}
