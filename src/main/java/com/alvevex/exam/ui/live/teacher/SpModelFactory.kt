/*
 * Factory object that returns a new SuperPlayerModel on each invoke call.
 */
package com.alvevex.exam.ui.live.teacher

import com.tencent.liteav.demo.superplayer.SuperPlayerModel

private object SpModelFactory : () -> SuperPlayerModel {
    override fun invoke(): SuperPlayerModel {
        return SuperPlayerModel()
    }
}
