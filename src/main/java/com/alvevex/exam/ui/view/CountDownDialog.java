/*
 * Shows a notice dialog whose confirm button stays disabled while a countdown runs, then enables
 * it with a different background. show starts a fresh CountDownTimer from mCount; the timer's
 * callbacks rewrite the button label each second and re-enable the button on finish, and dismiss
 * cancels the timer. Clicking confirm only notifies the listener, while the close icon dismisses.
 */
package com.alvevex.exam.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvevex.exam.R;

/**
 * 倒计时显示提示框
 */
public class CountDownDialog extends AlertDialog {
    private TextView      dialogTitle;
    private TextView      textContent;
    private TextView      btn_confirm;
    private ImageView     btn_close;
    private Context       mContext;
    private OnCommitListener commitListener;
    /**
     * Passed straight to CountDownTimer as milliseconds, so the default is 5.4 seconds, not 5400
     * seconds.
     */
    private long mCount = 5400L;
    /**
     * show() builds a new timer from the current mCount, so setmCount decides both whether the
     * countdown runs and how long it lasts.
     */
    private CountDownTimer timer = createTimer(mCount);

    private CountDownTimer createTimer(long count) {
        return new CountDownTimer(count, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: at 5400 ms left the label reads (5), and at 1400 ms
                // it reads (1).
                long timeLeft = millisUntilFinished / 1000l;
                Log.d("TAG", "onTick: " + timeLeft);
                // Guards against the button not having been inflated yet.
                if (btn_confirm != null) {
                    btn_confirm.setText("我知道了(" + timeLeft + ")");
                }
            }

            @Override
            public void onFinish() {
                if (btn_confirm != null) {
                    btn_confirm.setText("我知道了");
                    btn_confirm.setEnabled(true);
                    btn_confirm.setBackgroundResource(R.drawable.shape_43_6dp);
                }
            }
        };
    }

    public CountDownDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    /**
     * Runs on the first show, which is why show calls super.show before touching btn_confirm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window mWindow = getWindow();
        WindowManager window = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Width is 85% of the display width; for example, 1080 px gives 918.
        lp.width = (int) (window.getDefaultDisplay()
                .getWidth() * 0.85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_countdown_notice, null);
        setContentView(view);
        dialogTitle = view.findViewById(R.id.tv_title);
        textContent = view.findViewById(R.id.tips_content);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_close = view.findViewById(R.id.btn_close);
        // Confirm does not dismiss; closing is left to the listener or the close icon.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commitListener != null) {
                    commitListener.onCommit();
                }
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCommitListener(OnCommitListener listener) {
        this.commitListener = listener;
    }

    /**
     * Takes effect only on the next show call, since the running timer is not replaced here.
     */
    public void setmCount(long mCount) {
        this.mCount = mCount;
    }

    @Override
    public void show() {
        super.show();
        // Zero or a negative count skips the timer and enables the button at once.
        if (mCount > 0) {
            btn_confirm.setEnabled(false);
            btn_confirm.setBackgroundResource(R.drawable.shape_b9_6dp);
            // Cancelling first stops a timer from an earlier show, so two timers never update the
            // same label.
            timer.cancel();
            timer = createTimer(mCount);
            timer.start();
        } else {
            btn_confirm.setEnabled(true);
            btn_confirm.setBackgroundResource(R.drawable.shape_43_6dp);
            btn_confirm.setText("我知道了");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the timer so its callbacks do not keep changing the button after the dialog
        // closes.
        timer.cancel();
    }

    public interface OnCommitListener {
        void onCommit();
    }
}
