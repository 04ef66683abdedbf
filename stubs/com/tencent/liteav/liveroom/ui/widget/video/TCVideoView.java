// Stand-in for TCVideoView of Tencent's TUILiveRoom demo module (never published): one co-host
// slot, a video view with a kick-out button over it.
package com.tencent.liteav.liveroom.ui.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCVideoView extends FrameLayout {
    private final TXCloudVideoView mPlayerVideo;
    private final Button mKickoutBtn;
    String userId;

    public TCVideoView(Context context) {
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerVideo = new TXCloudVideoView(context);
        mPlayerVideo.setBackgroundColor(Color.DKGRAY);
        addView(mPlayerVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mKickoutBtn = new Button(context);
        mKickoutBtn.setText("踢出");
        mKickoutBtn.setTextColor(Color.WHITE);
        mKickoutBtn.setBackgroundColor(0xFFE53935);
        mKickoutBtn.setVisibility(GONE);
        addView(mKickoutBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public TXCloudVideoView getPlayerVideo() {
        return mPlayerVideo;
    }

    public void showKickoutBtn(boolean show) {
        mKickoutBtn.setVisibility(show ? VISIBLE : GONE);
    }

    void setOnKickoutListener(TCVideoViewMgr.OnKickoutListener listener) {
        mKickoutBtn.setOnClickListener(listener == null ? null : v -> {
            if (userId != null) {
                listener.onKickout(userId);
            }
        });
    }
}
