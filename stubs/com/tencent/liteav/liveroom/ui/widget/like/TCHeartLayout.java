// Stand-in for TCHeartLayout of Tencent's TUILiveRoom demo module (never published): each like
// floats a heart up from the bottom of the layout and fades it out.
package com.tencent.liteav.liveroom.ui.widget.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

public class TCHeartLayout extends FrameLayout {
    private static final int[] COLORS = {0xFFFF4081, 0xFFFF9800, 0xFFE91E63, 0xFFFFC107};
    private final Random mRandom = new Random();

    public TCHeartLayout(Context context) {
        super(context);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(24);
        heart.setTextColor(COLORS[mRandom.nextInt(COLORS.length)]);
        heart.setShadowLayer(2, 0, 0, Color.WHITE);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        heart.animate()
                .translationY(-Math.max(getHeight(), 200) * 0.8f)
                .translationX((mRandom.nextFloat() - 0.5f) * 80)
                .alpha(0f)
                .setDuration(2000)
                .withEndAction(() -> removeView(heart))
                .start();
    }
}
