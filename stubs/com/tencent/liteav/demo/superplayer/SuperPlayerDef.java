// Stand-in for SuperPlayerDef of Tencent's SuperPlayer demo module (never published).
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        FLOAT
    }

    /** END: nothing loaded, or stopped. */
    public enum PlayerState {
        PLAYING,
        PAUSE,
        END
    }
}
