// Stand-in for TRTCLiveRoomCallback of Tencent's TUILiveRoom demo module (never published): the
// result callbacks, Java interfaces so that Kotlin passes lambdas for them.
package com.tencent.liteav.liveroom.model;

import java.util.List;

public interface TRTCLiveRoomCallback {

    interface ActionCallback {
        void onCallback(int code, String msg);
    }

    interface RoomInfoCallback {
        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveRoomInfo> list);
    }

    interface AudienceListCallback {
        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list);
    }
}
