// Stand-in for GenerateTestUserSig of Tencent's demo "debug" module (never published), which signs
// a user for the live service; the sign-in service is not rebuilt, so no real signature is made.
package com.tencent.liteav.debug;

public class GenerateTestUserSig {
    public static String genTestUserSig(String userId) {
        return "unsigned-test-sig:" + userId;
    }
}
