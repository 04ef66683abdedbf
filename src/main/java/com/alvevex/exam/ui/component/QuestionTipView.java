/*
 * A centred popup that shows one message and a cancel button and an OK button. The popup base
 * inflates the layout from getImplLayoutId, and onCreate then fills in the message and attaches
 * the one listener to both buttons.
 */
package com.alvevex.exam.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.alvevex.exam.R;

/**
 * 题型提示
 */

public class QuestionTipView extends CenterPopupView {

    private String content;
    private View.OnClickListener onClickListener;

    public QuestionTipView(Context context, String content, View.OnClickListener onClickListener) {
        super(context);
        this.content = content;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView number = findViewById(R.id.number);
        TextView tvCancel = findViewById(R.id.cancel);
        TextView tvOK = findViewById(R.id.ok);

        number.setText(content);
        tvCancel.setOnClickListener(onClickListener);
        // Both buttons share the same listener, so the caller must tell them apart by view id.
        tvOK.setOnClickListener(onClickListener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.question_tip_layout;
    }
}
