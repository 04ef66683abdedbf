// Stand-in for com.tencent.live2.impl.V2TXLivePlayerImpl of the Tencent LiteAV SDK (native-only,
// not on the class path): keeps only whether it plays.
package com.tencent.live2.impl;

public class V2TXLivePlayerImpl {
    private boolean mPlaying;

    public int stopPlay() {
        mPlaying = false;
        return 0;
    }
}
