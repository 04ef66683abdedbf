// Stand-in for com.tencent.imsdk.v2.V2TIMGroupManager of the Tencent IM SDK (native-only, not on
// the class path): keeps each group's muted members and when their mute ends.
package com.tencent.imsdk.v2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMGroupManager {
    // groupId -> (userId -> end of the mute in ms)
    private final Map<String, Map<String, Long>> mMuted = new ConcurrentHashMap<>();

    V2TIMGroupManager() {
    }

    /** A time of 0 seconds lifts the mute. */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        Map<String, Long> group = mMuted.computeIfAbsent(groupID, k -> new ConcurrentHashMap<>());
        if (seconds > 0) {
            group.put(userID, System.currentTimeMillis() + seconds * 1000L);
        } else {
            group.remove(userID);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
