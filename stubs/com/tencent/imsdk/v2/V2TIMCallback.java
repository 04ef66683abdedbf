// Stand-in for com.tencent.imsdk.v2.V2TIMCallback of the Tencent IM SDK (native-only, not on the
// class path).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
