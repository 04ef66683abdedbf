// Stand-in for LiveRoomManager of Tencent's TUILiveRoom demo module (never published), which
// registers room ids with the demo's room-list server; here the list is kept in the process.
package com.tencent.liteav.liveroom.model;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LiveRoomManager {
    public static final int ERROR_ROOM_ID_EXISTS = -1301;
    public static final int ERROR_ROOM_NOT_EXIST = -1302;

    private static final LiveRoomManager INSTANCE = new LiveRoomManager();

    private final Set<String> mRoomIds = ConcurrentHashMap.newKeySet();

    private LiveRoomManager() {
    }

    public static LiveRoomManager getInstance() {
        return INSTANCE;
    }

    public void createRoom(String roomId, ActionCallback callback) {
        if (mRoomIds.add(roomId)) {
            callback.onSuccess();
        } else {
            callback.onError(ERROR_ROOM_ID_EXISTS, "room id already exists");
        }
    }

    public void destroyRoom(String roomId, ActionCallback callback) {
        if (mRoomIds.remove(roomId)) {
            callback.onSuccess();
        } else {
            callback.onError(ERROR_ROOM_NOT_EXIST, "room does not exist");
        }
    }

    public interface ActionCallback {
        void onSuccess();

        void onError(int errorCode, String message);
    }
}
