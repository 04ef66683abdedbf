// Stand-in for RxTool's sure/cancel dialog (com.tamsiree.rxui.view.dialog), written from this app's call
// sites: a message over two buttons, each of which closes the dialog unless the caller sets its own click.
package com.tamsiree.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogSureCancel extends Dialog {
    private final TextView contentView, sureView, cancelView;

    public RxDialogSureCancel(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        contentView = new TextView(context);
        contentView.setTextColor(Color.BLACK);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(pad, pad * 2, pad, pad * 2);
        LinearLayout buttons = new LinearLayout(context);
        sureView = button(context, "确定", pad);
        cancelView = button(context, "取消", pad);
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sureView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(contentView);
        root.addView(buttons);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
    }

    private TextView button(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(v -> cancel());
        return view;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setSure(String text) {
        sureView.setText(text);
    }

    public void setCancel(String text) {
        cancelView.setText(text);
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
