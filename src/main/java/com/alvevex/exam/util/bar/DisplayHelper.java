package com.alvevex.exam.util.bar;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversions.
 */
public class DisplayHelper {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses the system display density, for callers without a context.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
