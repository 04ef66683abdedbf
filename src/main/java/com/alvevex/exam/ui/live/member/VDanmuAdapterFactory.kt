/*
 * A private lambda that returns a new VDanmuAdapter on each call.
 */
package com.alvevex.exam.ui.live.member

import com.alvevex.exam.ui.live.adapter.VDanmuAdapter

private val VDanmuAdapterFactory = {
    VDanmuAdapter()
}
