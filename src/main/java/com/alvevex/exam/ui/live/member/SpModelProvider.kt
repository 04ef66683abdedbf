/*
 * A private lambda that makes a new SuperPlayerModel on each call.
 */
package com.alvevex.exam.ui.live.member

import com.tencent.liteav.demo.superplayer.SuperPlayerModel

private val SpModelProvider = {
    SuperPlayerModel()
}
