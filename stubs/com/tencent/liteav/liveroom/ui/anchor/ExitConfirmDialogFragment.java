// Stand-in for ExitConfirmDialogFragment of Tencent's TUILiveRoom demo module (never published): a
// confirm dialog whose buttons run the given listeners.
package com.tencent.liteav.liveroom.ui.anchor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class ExitConfirmDialogFragment extends DialogFragment {
    private String mMessage;
    private PositiveClickListener mPositiveClickListener;
    private NegativeClickListener mNegativeClickListener;

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        mPositiveClickListener = listener;
    }

    public void setNegativeClickListener(NegativeClickListener listener) {
        mNegativeClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(mMessage);
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (mPositiveClickListener != null) {
                mPositiveClickListener.onClick();
            }
        });
        if (mNegativeClickListener != null) {
            builder.setNegativeButton("取消", (dialog, which) -> mNegativeClickListener.onClick());
        }
        return builder.create();
    }

    public interface PositiveClickListener {
        void onClick();
    }

    public interface NegativeClickListener {
        void onClick();
    }
}
