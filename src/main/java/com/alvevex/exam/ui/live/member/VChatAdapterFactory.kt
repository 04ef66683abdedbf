/*
 * A private lambda that returns a new VChatAdapter on each call.
 */
package com.alvevex.exam.ui.live.member

import com.alvevex.exam.ui.live.adapter.VChatAdapter

private val VChatAdapterFactory = {
    VChatAdapter()
}
