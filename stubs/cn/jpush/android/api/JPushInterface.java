// Stand-in for cn.jpush.android.api.JPushInterface (JPush push service, not served): keeps what it
// is given; no push messages arrive.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAlias() {
        return alias;
    }
}
