// Stand-in for SuperPlayerView of Tencent's SuperPlayer demo module (never published, customised
// by the app, on the native-only LiteAV SDK): a plain player view built in code. It holds a video
// surface, a danmaku layer, the app's top bars (VLiveTopLayout), a bottom bar with the position
// and a speed button, and the full-screen controls; a tap on the video pauses or resumes.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout;
import com.tencent.liteav.demo.superplayer.v.VPlayType;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Locale;

import master.flame.danmaku.controller.IDanmakuView;

public class SuperPlayerView extends FrameLayout {
    private final SuperPlayer mSuperPlayer;
    private final TXCloudVideoView mVideoView;
    private final DanmakuLayer mDanmakuView;
    private final ProgressBar mWaitingProgress;
    private final VLiveTopLayout mWindowTopLayout;
    private final VLiveTopLayout mFullTopLayout;
    private final TextView mProgressText;
    private final TextView mSpeedBtn;
    private final FullScreenPlayer mFullScreenPlayer;
    private SuperPlayerDef.PlayerMode mPlayerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private VPlayType mPlayType = VPlayType.NORMAL;
    private OnSuperPlayerViewCallback mPlayerViewCallback;
    private OnSeekListener mOnSeekListener;
    private OnPlayListener mOnPlayListener;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mSuperPlayer = new SuperPlayer(new SuperPlayer.Listener() {
            @Override
            public void onProgress(long current, long duration) {
                mProgressText.setText(formatTime(current));
                if (mOnPlayListener != null) {
                    mOnPlayListener.onPlayProgress(current, duration);
                }
            }

            @Override
            public void onSeek(long position) {
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekChanged(position);
                }
            }
        });

        mVideoView = new TXCloudVideoView(context);
        mVideoView.setOnClickListener(v -> togglePlay());
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mDanmakuView = new DanmakuLayer(context);
        addView(mDanmakuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mWaitingProgress = new ProgressBar(context);
        mWaitingProgress.setVisibility(GONE);
        addView(mWaitingProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mWindowTopLayout = new VLiveTopLayout(context);
        addView(mWindowTopLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mFullTopLayout = new VLiveTopLayout(context);
        mFullTopLayout.setVisibility(GONE);
        addView(mFullTopLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mProgressText = new TextView(context);
        mProgressText.setTextColor(Color.WHITE);
        mProgressText.setText(formatTime(0));
        bottomBar.addView(mProgressText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSpeedBtn = new TextView(context);
        mSpeedBtn.setTextColor(Color.WHITE);
        mSpeedBtn.setPadding(24, 12, 24, 12);
        mSpeedBtn.setText(formatSpeed(1f));
        bottomBar.addView(mSpeedBtn);
        TextView fullScreenBtn = new TextView(context);
        fullScreenBtn.setTextColor(Color.WHITE);
        fullScreenBtn.setPadding(24, 12, 24, 12);
        fullScreenBtn.setText("全屏");
        fullScreenBtn.setOnClickListener(v -> switchPlayMode(mPlayerMode == SuperPlayerDef.PlayerMode.FULLSCREEN
                ? SuperPlayerDef.PlayerMode.WINDOW : SuperPlayerDef.PlayerMode.FULLSCREEN));
        bottomBar.addView(fullScreenBtn);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mFullScreenPlayer = new FullScreenPlayer(context);
        mFullScreenPlayer.setVisibility(GONE);
        LayoutParams fullLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        fullLp.bottomMargin = (int) (40 * getResources().getDisplayMetrics().density);
        addView(mFullScreenPlayer, fullLp);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
    }

    public void setOnOperationListener(FullScreenPlayer.OnOperationListener listener) {
        mFullScreenPlayer.setOnOperationListener(listener);
    }

    public void setOnSeekListener(OnSeekListener listener) {
        mOnSeekListener = listener;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        mOnPlayListener = listener;
    }

    public VLiveTopLayout getWindowTopLayout() {
        return mWindowTopLayout;
    }

    public VLiveTopLayout getFullTopLayout() {
        return mFullTopLayout;
    }

    public View windowSpeedBtn() {
        return mSpeedBtn;
    }

    /** This player draws no danmu button: there is nothing to hide. */
    public void hideDanmuButton(boolean hide) {
    }

    /** This player draws no mute button: there is nothing to hide. */
    public void hideMuteButton(boolean hide) {
    }

    public SuperPlayer getmSuperPlayer() {
        return mSuperPlayer;
    }

    public void playWithModel(SuperPlayerModel model) {
        play(model.url, 0);
    }

    public void play(String url, int type) {
        mSuperPlayer.play(url);
        mProgressText.setText(formatTime(0));
        if (mOnPlayListener != null) {
            mOnPlayListener.onStartPlay();
        }
    }

    public void changeSpeed(float speed) {
        mSuperPlayer.setRate(speed);
        mSpeedBtn.setText(formatSpeed(speed));
        mFullScreenPlayer.setSpeedText(formatSpeed(speed));
    }

    public void enableProgress(boolean enable) {
        mProgressText.setEnabled(enable);
    }

    public void hideSeekProgress(boolean hide) {
        mProgressText.setVisibility(hide ? INVISIBLE : VISIBLE);
    }

    public void enableSpeed(boolean enable) {
        mSpeedBtn.setEnabled(enable);
        mFullScreenPlayer.setSpeedEnabled(enable);
    }

    public void hideSpeed(boolean hide) {
        mSpeedBtn.setVisibility(hide ? GONE : VISIBLE);
        mFullScreenPlayer.setSpeedVisible(!hide);
    }

    public void showSendMsgLayout(boolean show) {
        mFullScreenPlayer.setSendMsgVisible(show);
    }

    public void setPlayType(VPlayType type) {
        mPlayType = type;
    }

    public void showWaitingProgress() {
        mWaitingProgress.setVisibility(VISIBLE);
    }

    public void hideWaitingProgress() {
        mWaitingProgress.setVisibility(GONE);
    }

    public TXCloudVideoView getTXCloudVideoView() {
        return mVideoView;
    }

    public IDanmakuView getDanmakuView() {
        return mDanmakuView;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mPlayerMode;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mSuperPlayer.getState();
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == mPlayerMode) {
            return;
        }
        SuperPlayerDef.PlayerMode old = mPlayerMode;
        mPlayerMode = mode;
        boolean full = mode == SuperPlayerDef.PlayerMode.FULLSCREEN;
        mWindowTopLayout.setVisibility(full ? GONE : VISIBLE);
        mFullTopLayout.setVisibility(full ? VISIBLE : GONE);
        mFullScreenPlayer.setVisibility(full ? VISIBLE : GONE);
        if (mPlayerViewCallback == null) {
            return;
        }
        if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            mPlayerViewCallback.onStopFullScreenPlay();
        }
        if (full) {
            mPlayerViewCallback.onStartFullScreenPlay();
        } else if (mode == SuperPlayerDef.PlayerMode.FLOAT) {
            mPlayerViewCallback.onStartFloatWindowPlay();
        }
    }

    public void onResume() {
        mVideoView.onResume();
        mSuperPlayer.resume();
    }

    public void onPause() {
        mVideoView.onPause();
        mSuperPlayer.pause();
    }

    public void release() {
        mSuperPlayer.stop();
    }

    public void resetPlayer() {
        mSuperPlayer.reset();
        mProgressText.setText(formatTime(0));
        changeSpeed(1f);
    }

    private void togglePlay() {
        SuperPlayerDef.PlayerState state = mSuperPlayer.getState();
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            mSuperPlayer.pause();
            if (mOnPlayListener != null) {
                mOnPlayListener.onPauseClick();
            }
        } else if (state == SuperPlayerDef.PlayerState.PAUSE) {
            mSuperPlayer.resume();
            if (mOnPlayListener != null) {
                mOnPlayListener.onResumePlayClick();
            }
        }
    }

    private static String formatTime(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static String formatSpeed(float speed) {
        return speed + "X";
    }

    /** The layer TCDanmuMgr draws the danmu on. */
    private static final class DanmakuLayer extends FrameLayout implements IDanmakuView {
        DanmakuLayer(Context context) {
            super(context);
        }
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    public interface OnSeekListener {
        void onSeekChanged(long position);
    }

    public interface OnPlayListener {
        void onStartPlay();

        void onPauseClick();

        void onStopPlayClick();

        void onResumePlayClick();

        void onPlayProgress(long current, long duration);
    }
}
