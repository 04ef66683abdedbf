// Stand-in for com.tencent.imsdk.v2.V2TIMSDKListener of the Tencent IM SDK (native-only, not on the
// class path): the connection events a listener may override.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }
}
