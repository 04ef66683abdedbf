// Stand-in for RxTool's choose-image dialog (com.tamsiree.rxui.view.dialog), written from this app's call
// sites: a bottom sheet of camera, album and original-image entries for the caller to wire, and a cancel
// entry that closes it.
package com.tamsiree.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogChooseImage extends Dialog {
    private final TextView fromCameraView, fromFileView, tvOriginalImage;

    public RxDialogChooseImage(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvOriginalImage = entry(root, "查看原图", pad);
        fromCameraView = entry(root, "拍照", pad);
        fromFileView = entry(root, "从相册选择", pad);
        entry(root, "取消", pad).setOnClickListener(v -> dismiss());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView entry(LinearLayout root, String text, int pad) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        root.addView(view);
        return view;
    }

    public TextView getFromCameraView() {
        return fromCameraView;
    }

    public TextView getFromFileView() {
        return fromFileView;
    }

    public TextView getTvOriginalImage() {
        return tvOriginalImage;
    }
}
