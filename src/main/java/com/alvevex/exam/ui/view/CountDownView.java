package com.alvevex.exam.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 开屏页的"跳过"按钮：显示剩余秒数，倒计时结束时回调一次。
 */
public class CountDownView extends AppCompatTextView {
    private long length;
    private OnCountDownFinish onCountDownFinish;
    private CountDownTimer timer;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param length 倒计时总时长，毫秒
     */
    public void setLength(long length) {
        this.length = length;
    }

    public void setOnCountDownFinish(OnCountDownFinish onCountDownFinish) {
        this.onCountDownFinish = onCountDownFinish;
    }

    /**
     * Starts the countdown from the length, replacing one already running.
     */
    public void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(length, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so 5000 ms shows "跳过 5s" and the last second shows "跳过 1s".
                setText("跳过 " + (millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText("跳过");
                if (onCountDownFinish != null) {
                    onCountDownFinish.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Leaving the screen early (skip or ad tap) detaches this view, so the finish callback does not
     * fire a second time after that.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnCountDownFinish {
        void onFinish();
    }
}
