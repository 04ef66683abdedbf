// Stand-in for TRTCLiveRoomDelegate of Tencent's TUILiveRoom demo module (never published): the
// room events; each has an empty default so a listener overrides only those it handles.
package com.tencent.liteav.liveroom.model;

public interface TRTCLiveRoomDelegate {
    default void onError(int code, String message) {
    }

    default void onWarning(int code, String message) {
    }

    default void onDebugLog(String message) {
    }

    default void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
    }

    default void onRoomDestroy(String roomId) {
    }

    default void onAnchorEnter(String userId) {
    }

    default void onAnchorExit(String userId) {
    }

    default void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }

    default void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }

    /** The anchor's side: a co-host has started publishing. */
    default void onAudienceReady(String userId) {
    }

    default void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {
    }

    default void onAudienceRequestJoinAnchorTimeout(String userId) {
    }

    default void onKickoutJoinAnchor() {
    }

    default void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {
    }

    default void onAnchorRequestRoomPKTimeout(String userId) {
    }

    default void onQuitRoomPK() {
    }

    default void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }

    default void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }
}
