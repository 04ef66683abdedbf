// Stand-in for TCVideoViewMgr of Tencent's TUILiveRoom demo module (never published): hands the
// co-host slots out to users and takes them back.
package com.tencent.liteav.liveroom.ui.widget.video;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TCVideoViewMgr {
    private final List<TCVideoView> mVideoViews;

    public TCVideoViewMgr(List<TCVideoView> videoViews, OnKickoutListener listener) {
        mVideoViews = new ArrayList<>(videoViews);
        for (TCVideoView view : mVideoViews) {
            view.setOnKickoutListener(listener);
        }
    }

    /** The user's slot, or the first free one; null when all are taken. */
    public TCVideoView applyVideoView(String userId) {
        TCVideoView free = null;
        for (TCVideoView view : mVideoViews) {
            if (userId != null && userId.equals(view.userId)) {
                return view;
            }
            if (free == null && view.userId == null) {
                free = view;
            }
        }
        if (free != null) {
            free.userId = userId;
            free.setVisibility(View.VISIBLE);
        }
        return free;
    }

    public void recycleVideoView(String userId) {
        for (TCVideoView view : mVideoViews) {
            if (userId != null && userId.equals(view.userId)) {
                release(view);
            }
        }
    }

    public void recycleVideoView() {
        for (TCVideoView view : mVideoViews) {
            release(view);
        }
    }

    private static void release(TCVideoView view) {
        view.userId = null;
        view.showKickoutBtn(false);
        view.setVisibility(View.GONE);
    }

    public interface OnKickoutListener {
        void onKickout(String userId);
    }
}
