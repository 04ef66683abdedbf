// Stand-in for TCUtils of Tencent's TUILiveRoom demo module (never published).
package com.tencent.liteav.liveroom.ui.common.utils;

import java.util.Locale;

public class TCUtils {
    /** Seconds as hh:mm:ss. */
    public static String formattedTime(long second) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }
}
