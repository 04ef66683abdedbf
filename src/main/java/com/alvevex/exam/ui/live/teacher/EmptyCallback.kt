/*
 * Callback object whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package com.alvevex.exam.ui.live.teacher

private object EmptyCallback : () -> Unit {
    override fun invoke() {
// 占位
    }
}
