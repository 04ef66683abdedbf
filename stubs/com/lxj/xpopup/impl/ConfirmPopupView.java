// Stand-in for XPopup's (com.lxj.xpopup) confirm dialog, written from this app's call sites: title,
// content, cancel and confirm texts; a tap on either button reports to its listener and, with
// autoDismiss, closes the dialog. bindLayoutId 0 builds the default layout; another layout is used
// with its views named tv_title, tv_content, tv_cancel and tv_confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final View content;
    private final TextView tvTitle, tvContent, tvCancel, tvConfirm;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    public boolean isHideCancel = false;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        if (bindLayoutId != 0) {
            content = LayoutInflater.from(context).inflate(bindLayoutId, null, false);
            tvTitle = content.findViewById(id("tv_title"));
            tvContent = content.findViewById(id("tv_content"));
            tvCancel = content.findViewById(id("tv_cancel"));
            tvConfirm = content.findViewById(id("tv_confirm"));
        } else {
            float dp = getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            box.setMinimumWidth((int) (280 * dp));
            int pad = (int) (16 * dp);
            box.setPadding(pad, pad, pad, pad);
            tvTitle = text(context, 18, Color.BLACK);
            tvContent = text(context, 15, Color.DKGRAY);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            tvCancel = text(context, 15, Color.GRAY);
            tvConfirm = text(context, 15, Color.rgb(0x43, 0x65, 0xF8));
            tvCancel.setText("取消");
            tvConfirm.setText("确定");
            tvCancel.setPadding(pad, pad, pad, 0);
            tvConfirm.setPadding(pad, pad, 0, 0);
            buttons.addView(tvCancel);
            buttons.addView(tvConfirm);
            box.addView(tvTitle);
            box.addView(tvContent);
            box.addView(buttons);
            content = box;
        }
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private static TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    @Override
    protected View createImplView() {
        return content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        tvCancel.setText(cancelText);
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        tvConfirm.setText(confirmText);
        return this;
    }

    public TextView getConfirmTextView() {
        return tvConfirm;
    }
}
