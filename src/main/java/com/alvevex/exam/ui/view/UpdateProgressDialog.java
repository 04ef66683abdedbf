package com.alvevex.exam.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import com.liys.view.LineCentreProView;
import com.alvevex.exam.R;

import java.text.NumberFormat;

public class UpdateProgressDialog extends AlertDialog {

    private LineCentreProView centerProView;
    /**
     * True only between onStart and onStop; it decides whether setProgress reaches the view or is
     * stored.
     */
    private boolean           mHasStarted;
    private String            mProgressNumberFormat;
    private NumberFormat      mProgressPercentFormat;
    // Values set before the view exists are kept here and applied in onCreate
    private int               mProgressVal;
    private int               mMax;
    private Handler           mViewUpdateHandler;
    private CharSequence      mMessage;

    public UpdateProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.update_progress_dialog);
        centerProView = (LineCentreProView) findViewById(R.id.center_pro_view);
        // With no Looper argument, the Handler binds to the thread running onCreate, so queued
        // progress updates are applied there.
        mViewUpdateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Update the progress bar
                int progress = msg.arg1;
                {
                    centerProView.setProgress(progress);
                }
            }
        };
        // Values set before the view existed are replayed here. A zero max or zero progress is not
        // replayed, so the view's default stays.
        if (mMessage != null) {
            setMessage(mMessage);
        }
        if (mMax > 0) {
            setMax(mMax);
        }
        if (mProgressVal > 0) {
            centerProView.setProgress(mProgressVal);
        }
    }

    private void onProgressChanged(int progress) {
        Message msg = mViewUpdateHandler.obtainMessage();
        msg.arg1 = progress;
        mViewUpdateHandler.sendMessage(msg);
    }

    /**
     * Gets the maximum allowed progress value.
     *
     * @return The maximum allowed progress value.
     * @see #setMax(int)
     */
    public int getMax() {
        if (centerProView != null) {
            // After creation the view is the only source; mMax is no longer updated.
            return (int) centerProView.getMaxProgress();
        }
        return mMax;
    }

    /**
     * Sets the maximum allowed progress value. Before the view is created
     * the value is stored and applied later.
     *
     * @param max The maximum allowed progress value.
     * @see #getMax()
     */
    public void setMax(int max) {
        if (centerProView != null) {
            centerProView.setMaxProgress(max);
        } else {
            mMax = max;
        }
    }


    /**
     * Sets the current progress. Before the dialog has started the value
     * is stored and applied when the view is created.
     *
     * @param value the current progress
     */
    public void setProgress(int value) {
        // Before start, only the last value is kept. After start, the view is set directly and
        // once more through the handler.
        if (mHasStarted) {
            centerProView.setProgress(value);
            onProgressChanged(value);
        } else {
            mProgressVal = value;
        }
    }

    /**
     * Stores the message; it is not displayed by this dialog.
     *
     * @param message The message
     */
    @Override
    public void setMessage(CharSequence message) {
        // Overrides the dialog's own message handling, so the text is stored but never shown by
        // this layout.
        mMessage = message;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHasStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHasStarted = false;
    }
}
