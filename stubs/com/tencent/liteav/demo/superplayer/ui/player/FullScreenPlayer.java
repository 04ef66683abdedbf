// Stand-in for FullScreenPlayer of Tencent's SuperPlayer demo module (never published): the
// controls SuperPlayerView shows in full screen, a message box and a speed button.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FullScreenPlayer extends LinearLayout {
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};
    private final EditText mMsgInput;
    private final Button mSendBtn;
    private final TextView mSpeedBtn;
    private int mSpeedIndex;
    private OnOperationListener mListener;

    public FullScreenPlayer(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x99000000);
        mMsgInput = new EditText(context);
        mMsgInput.setHint("说点什么...");
        mMsgInput.setTextColor(Color.WHITE);
        mMsgInput.setHintTextColor(Color.LTGRAY);
        mMsgInput.setSingleLine(true);
        addView(mMsgInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSendBtn = new Button(context);
        mSendBtn.setText("发送");
        mSendBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onFullScreenSendMsg(mMsgInput.getText().toString());
            }
            mMsgInput.setText("");
        });
        addView(mSendBtn);
        mSpeedBtn = new TextView(context);
        mSpeedBtn.setTextColor(Color.WHITE);
        mSpeedBtn.setPadding(24, 12, 24, 12);
        mSpeedBtn.setText("1.0X");
        mSpeedBtn.setOnClickListener(v -> {
            mSpeedIndex = (mSpeedIndex + 1) % SPEEDS.length;
            if (mListener != null) {
                mListener.onFullScreenSpeedChange(SPEEDS[mSpeedIndex]);
            }
        });
        addView(mSpeedBtn);
        setSendMsgVisible(false);
    }

    public void setSendMsgVisible(boolean visible) {
        mMsgInput.setVisibility(visible ? VISIBLE : GONE);
        mSendBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSpeedText(String text) {
        mSpeedBtn.setText(text);
    }

    public void setSpeedEnabled(boolean enabled) {
        mSpeedBtn.setEnabled(enabled);
    }

    public void setSpeedVisible(boolean visible) {
        mSpeedBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnOperationListener(OnOperationListener listener) {
        mListener = listener;
    }

    public interface OnOperationListener {
        void onFullScreenSendMsg(String msg);

        void onFullScreenSpeedChange(Float speedLevel);
    }
}
