// Stand-in for TCDanmuMgr of Tencent's TUILiveRoom demo module (never published): shows each
// danmu as a line of text that crosses the danmaku view from right to left.
package com.tencent.liteav.liveroom.ui.widget.danmaku;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import master.flame.danmaku.controller.IDanmakuView;

public class TCDanmuMgr {
    private static final int LINES = 4;
    private final Context mContext;
    private ViewGroup mDanmakuView;
    private boolean mPaused;
    private int mNextLine;

    public TCDanmuMgr(Context context) {
        mContext = context;
    }

    /** The view must be a ViewGroup (SuperPlayerView's is); anything else shows no danmu. */
    public void setDanmakuView(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView instanceof ViewGroup ? (ViewGroup) danmakuView : null;
    }

    public void addDanmu(String avatar, String name, String text) {
        ViewGroup parent = mDanmakuView;
        if (parent == null || mPaused) {
            return;
        }
        TextView item = new TextView(mContext);
        item.setText(name + "：" + text);
        item.setTextColor(Color.WHITE);
        item.setShadowLayer(2, 1, 1, Color.BLACK);
        item.setSingleLine(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        lp.topMargin = (int) (mNextLine * 28 * mContext.getResources().getDisplayMetrics().density);
        mNextLine = (mNextLine + 1) % LINES;
        parent.addView(item, lp);
        int width = Math.max(parent.getWidth(), 1);
        item.setTranslationX(width);
        item.animate()
                .translationX(-width)
                .setDuration(6000)
                .withEndAction(() -> parent.removeView(item))
                .start();
    }

    public void pause() {
        mPaused = true;
        if (mDanmakuView != null) {
            mDanmakuView.setVisibility(android.view.View.INVISIBLE);
        }
    }

    public void resume() {
        mPaused = false;
        if (mDanmakuView != null) {
            mDanmakuView.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.removeAllViews();
        }
        mDanmakuView = null;
    }
}
