// Stand-in for AndroidPicker WheelPicker's bottom dialog (com.github.gzuliyujiang.wheelpicker), written
// from this app's call sites: a title bar (cancel, title, OK) over the picker's body; OK hands the
// choice to the subclass and closes the dialog.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalPicker extends Dialog {
    private final LinearLayout contentView;
    private final TextView titleView, okView;
    private final View bodyView;

    protected ModalPicker(Activity activity) {
        super(activity);
        float dp = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = new TextView(activity);
        cancelView.setText("取消");
        cancelView.setPadding(pad, pad, pad, pad);
        cancelView.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        okView = new TextView(activity);
        okView.setText("确定");
        okView.setPadding(pad, pad, pad, pad);
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView);
        contentView.addView(header);
        bodyView = createBodyView(activity);
        LinearLayout.LayoutParams body = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * dp));
        body.gravity = Gravity.CENTER_HORIZONTAL;
        contentView.addView(bodyView, body);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract View createBodyView(Activity activity);

    /** Hands the current choice to the picked listener. */
    protected abstract void onOk();

    /** Sets the width of the body, in dp. */
    public void setBodyWidth(int dp) {
        bodyView.getLayoutParams().width = (int) (dp * getContext().getResources().getDisplayMetrics().density);
        bodyView.requestLayout();
    }

    public View getContentView() {
        return contentView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getOkView() {
        return okView;
    }
}
