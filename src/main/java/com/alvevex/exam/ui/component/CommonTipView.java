package com.alvevex.exam.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.alvevex.exam.R;

/**
 * Notice popup with a message and a single ok button, whose click goes to the listener.
 */
public class CommonTipView extends CenterPopupView {
    private final String content;
    private final View.OnClickListener onClickListener;

    public CommonTipView(Context context, String content, View.OnClickListener onClickListener) {
        super(context);
        this.content = content;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView number = findViewById(R.id.number);
        TextView okView = findViewById(R.id.ok);
        number.setText(content);
        okView.setOnClickListener(onClickListener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_tip_layout;
    }
}
