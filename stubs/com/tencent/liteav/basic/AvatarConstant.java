// Stand-in for AvatarConstant of Tencent's demo "basic" module (never published): default
// avatars, here the app's own icon so that nothing is fetched.
package com.tencent.liteav.basic;

public class AvatarConstant {
    public static final String[] USER_AVATAR_ARRAY = {
            "android.resource://com.alvevex.exam/mipmap/ic_launcher"
    };
}
