// Stand-in for com.tencent.imsdk.v2.V2TIMManager of the Tencent IM SDK (native-only, not on the
// class path); the IM service is not reachable, so the manager only keeps its listeners.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    private final List<V2TIMSDKListener> mListeners = new CopyOnWriteArrayList<>();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        mListeners.remove(listener);
    }
}
