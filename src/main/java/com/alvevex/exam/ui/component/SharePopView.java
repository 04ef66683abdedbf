/*
 * A bottom sheet with share choices that passes the chosen one to a caller's listener as an
 * integer and then closes. onCreate wires three buttons to this view, and onClick turns the tapped
 * id into 0, 1 or -1. The sheet's height is capped from the display height.
 */
package com.alvevex.exam.ui.component;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.alvevex.exam.R;

/**
 * 分享
 */

public class SharePopView extends BottomPopupView implements View.OnClickListener {

    private Context context;
    /**
     * Inside this class the simple name OnClickListener means the nested interface at the end of
     * the file, not View.OnClickListener.
     */
    private OnClickListener onClickListener;
    TextView tvWX, tvFriend, tvCancel, tvQQ, tvQQZone;


    public SharePopView(Context context, OnClickListener onClickListener) {
        super(context);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the display height, so a 2000px display allows at most 1700px.
        return (int) (getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvWX = findViewById(R.id.tv_wx);
        tvFriend = findViewById(R.id.tv_friend);
        tvCancel = findViewById(R.id.tv_cancel);

        tvWX.setOnClickListener(this);
        tvFriend.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            // The WeChat button maps to 0, the friends button to 1 and cancel to -1.
            switch (v.getId()) {
                case R.id.tv_wx:
                    onClickListener.onClick(0);
                    break;
                case R.id.tv_friend:
                    onClickListener.onClick(1);
                    break;
                case R.id.tv_cancel:
                    onClickListener.onClick(-1);
                    break;
            }
            // Called only when a listener is set; with a null listener the sheet stays open after
            // a tap.
            dismiss();
        }
    }

    public static int getWindowHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Display.getHeight returns the display height in pixels.
        int screenHeight = display.getHeight();
        return screenHeight;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share;
    }

    public interface OnClickListener {
        void onClick(int index);
    }
}
