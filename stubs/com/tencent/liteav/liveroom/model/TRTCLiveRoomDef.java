// Stand-in for TRTCLiveRoomDef of Tencent's TUILiveRoom demo module (com.tencent.liteav.liveroom,
// never published): the data the room stand-in and the app exchange.
package com.tencent.liteav.liveroom.model;

public class TRTCLiveRoomDef {

    public static class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String userAvatar;

        public String getUserName() {
            return userName;
        }

        @Override
        public String toString() {
            return "TRTCLiveUserInfo{userId='" + userId + "', userName='" + userName + "', userAvatar='" + userAvatar + "'}";
        }
    }

    public static class TRTCLiveRoomInfo {
        /** 0: no room, 1: the anchor alone, 2: with co-hosts (link mic). */
        public int roomStatus;
        public String ownerId;
        public String ownerName;
        public String coverUrl;

        @Override
        public String toString() {
            return "TRTCLiveRoomInfo{roomStatus=" + roomStatus + ", ownerId='" + ownerId + "', ownerName='" + ownerName + "', coverUrl='" + coverUrl + "'}";
        }
    }

    public static class TRTCLiveRoomConfig {
        public boolean useCDNFirst;
        public String cdnPlayDomain;

        public TRTCLiveRoomConfig(boolean useCDNFirst, String cdnPlayDomain) {
            this.useCDNFirst = useCDNFirst;
            this.cdnPlayDomain = cdnPlayDomain;
        }
    }

    public static class TRTCCreateRoomParam {
        public String roomName;
        public String coverUrl;
    }
}
