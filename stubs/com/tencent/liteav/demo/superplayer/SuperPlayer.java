// Stand-in for the player behind SuperPlayerView (Tencent's SuperPlayer demo module, never
// published, on the native-only LiteAV SDK): no media is decoded; it keeps the play state and
// advances the position, in seconds, once a second at the play rate. The duration is not known
// without the media, so it is reported as 0.
package com.tencent.liteav.demo.superplayer;

import android.os.Handler;
import android.os.Looper;

public class SuperPlayer {
    interface Listener {
        void onProgress(long current, long duration);

        void onSeek(long position);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Listener mListener;
    private SuperPlayerDef.PlayerState mState = SuperPlayerDef.PlayerState.END;
    private String mUrl;
    private long mPosition;
    private long mDuration;
    private float mRate = 1f;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != SuperPlayerDef.PlayerState.PLAYING) {
                return;
            }
            mPosition++;
            if (mDuration > 0 && mPosition >= mDuration) {
                mPosition = mDuration;
                mState = SuperPlayerDef.PlayerState.END;
            } else {
                schedule();
            }
            mListener.onProgress(mPosition, mDuration);
        }
    };

    SuperPlayer(Listener listener) {
        mListener = listener;
    }

    public void seek(int position) {
        mPosition = Math.max(0, position);
        mListener.onSeek(mPosition);
        mListener.onProgress(mPosition, mDuration);
    }

    public void setRate(float rate) {
        mRate = rate > 0 ? rate : 1f;
        if (mState == SuperPlayerDef.PlayerState.PLAYING) {
            schedule();
        }
    }

    void play(String url) {
        mUrl = url;
        mPosition = 0;
        mState = SuperPlayerDef.PlayerState.PLAYING;
        schedule();
    }

    void pause() {
        if (mState == SuperPlayerDef.PlayerState.PLAYING) {
            mState = SuperPlayerDef.PlayerState.PAUSE;
            mHandler.removeCallbacks(mTick);
        }
    }

    void resume() {
        if (mState == SuperPlayerDef.PlayerState.PAUSE) {
            mState = SuperPlayerDef.PlayerState.PLAYING;
            schedule();
        }
    }

    void stop() {
        mState = SuperPlayerDef.PlayerState.END;
        mHandler.removeCallbacks(mTick);
    }

    void reset() {
        stop();
        mUrl = null;
        mPosition = 0;
        mRate = 1f;
    }

    SuperPlayerDef.PlayerState getState() {
        return mState;
    }

    private void schedule() {
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, (long) (1000 / mRate));
    }
}
