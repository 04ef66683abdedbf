// Stand-in for RxTool's image utilities (com.tamsiree.rxkit), written from this app's call sites.
package com.tamsiree.rxkit;

import android.content.res.Resources;

public class RxImageTool {
    /** dp to pixels on this device's display. */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
