// Stand-in for cn.jiguang.api.utils.JCollectionAuth (JCore, part of JPush, not served): keeps the
// consent flag it is given.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
