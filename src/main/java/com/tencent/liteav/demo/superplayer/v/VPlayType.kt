/*
 * Names two play modes, LIVE and NORMAL, with no data or behaviour.
 */
package com.tencent.liteav.demo.superplayer.v

enum class VPlayType {
    LIVE, NORMAL

}
