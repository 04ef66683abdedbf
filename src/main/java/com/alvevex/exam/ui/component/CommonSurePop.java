package com.alvevex.exam.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.alvevex.exam.R;

/**
 * Confirmation popup with a title, a message, and cancel and ok buttons. Both buttons call the same
 * listener, which tells them apart by the clicked view's id (R.id.cancel or R.id.ok).
 */
public class CommonSurePop extends CenterPopupView {
    private final String title;
    private final String content;
    private final View.OnClickListener onClickListener;

    public CommonSurePop(Context context, String title, String content, View.OnClickListener onClickListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.title);
        TextView contentView = findViewById(R.id.content);
        TextView cancelView = findViewById(R.id.cancel);
        TextView okView = findViewById(R.id.ok);
        titleView.setText(title);
        contentView.setText(content);
        cancelView.setOnClickListener(onClickListener);
        okView.setOnClickListener(onClickListener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_common_sure_view;
    }
}
