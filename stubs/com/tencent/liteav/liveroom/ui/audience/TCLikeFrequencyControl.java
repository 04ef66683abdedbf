// Stand-in for TCLikeFrequencyControl of Tencent's TUILiveRoom demo module (never published): lets
// at most a given number of likes through in each period.
package com.tencent.liteav.liveroom.ui.audience;

import java.util.ArrayDeque;

public class TCLikeFrequencyControl {
    private int mTimes;
    private long mPeriodMs;
    private final ArrayDeque<Long> mTriggered = new ArrayDeque<>();

    /** At most {@code times} triggers in any {@code periodSeconds} seconds. */
    public void init(int times, int periodSeconds) {
        mTimes = times;
        mPeriodMs = periodSeconds * 1000L;
        mTriggered.clear();
    }

    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        while (!mTriggered.isEmpty() && now - mTriggered.peekFirst() >= mPeriodMs) {
            mTriggered.pollFirst();
        }
        if (mTriggered.size() >= mTimes) {
            return false;
        }
        mTriggered.addLast(now);
        return true;
    }
}
