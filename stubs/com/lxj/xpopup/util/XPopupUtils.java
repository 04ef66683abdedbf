// Stand-in for XPopup's (com.lxj.xpopup) utilities, written from this app's call sites.
package com.lxj.xpopup.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class XPopupUtils {
    /** Draws the view into a bitmap of its size, measuring and laying it out first if it has no size yet. */
    public static Bitmap view2Bitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
