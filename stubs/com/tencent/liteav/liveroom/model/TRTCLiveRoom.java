// Stand-in for TRTCLiveRoom of Tencent's TUILiveRoom demo module (never published), built on the
// native-only LiteAV and IM SDKs whose video, audio and chat host can't be had here. It keeps one
// in-process room model instead: each TRTCLiveRoom is one client (sharedInstance is the app's),
// rooms live in the process, and room events reach the other members' delegates on the main thread.
package com.tencent.liteav.liveroom.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TRTCLiveRoom {
    public static final int CODE_OK = 0;
    public static final int CODE_FAILED = -1;
    public static final int CODE_REFUSED = -2;
    public static final int CODE_TIMEOUT = -3;
    /** startPlay: the user publishes no stream in the room. */
    public static final int CODE_NOT_PUBLISHING = -102024;
    /** The IM side is not logged in. */
    public static final int CODE_NOT_LOGGED_IN = 6014;

    public static final int ROOM_STATUS_NONE = 0;
    public static final int ROOM_STATUS_SINGLE = 1;
    public static final int ROOM_STATUS_LINK_MIC = 2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** roomId -> room; guarded by the class. */
    private static final Map<String, Room> ROOMS = new LinkedHashMap<>();
    private static TRTCLiveRoom sInstance;

    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private TRTCLiveRoomDelegate mDelegate;
    private boolean mLoggedIn;
    private String mUserId;
    private String mUserName;
    private String mUserAvatar;
    private Room mRoom;
    private boolean mPublishing;
    private String mStreamId;
    private boolean mPreviewing;
    private TXCloudVideoView mPreviewView;
    private final Map<String, TXCloudVideoView> mPlaying = new HashMap<>();
    private boolean mLocalAudioMuted;
    private boolean mAllRemoteAudioMuted;
    private final Set<String> mMutedRemoteAudio = new LinkedHashSet<>();
    private int mAudioQuality;
    private boolean mShowDebugLog;
    private TRTCLiveRoomCallback.ActionCallback mJoinAnchorCallback;
    private Runnable mJoinAnchorTimeout;

    private static final class Room {
        final String roomId;
        final String imRoomId;
        final TRTCLiveRoom owner;
        final TRTCLiveRoomDef.TRTCLiveRoomInfo info = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
        final List<TRTCLiveRoom> members = new ArrayList<>();

        Room(String roomId, String imRoomId, TRTCLiveRoom owner) {
            this.roomId = roomId;
            this.imRoomId = imRoomId;
            this.owner = owner;
        }

        TRTCLiveRoom find(String userId) {
            for (TRTCLiveRoom member : members) {
                if (member.mUserId != null && member.mUserId.equals(userId)) {
                    return member;
                }
            }
            return null;
        }
    }

    /** Another client in this process, such as the other side of a room. */
    public TRTCLiveRoom(Context context) {
    }

    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCLiveRoom(context.getApplicationContext());
        }
        return sInstance;
    }

    public synchronized void setDelegate(TRTCLiveRoomDelegate delegate) {
        mDelegate = delegate;
    }

    public void login(int sdkAppId, String userId, String userSig,
                      TRTCLiveRoomDef.TRTCLiveRoomConfig config, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            mUserId = userId;
            mLoggedIn = true;
        }
        reply(callback, CODE_OK, "login success");
    }

    public void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            if (!mLoggedIn) {
                reply(callback, CODE_NOT_LOGGED_IN, "not logged in");
                return;
            }
            mUserName = userName;
            mUserAvatar = avatarURL;
        }
        reply(callback, CODE_OK, "set profile success");
    }

    public void createRoom(String roomId, String imRoomId, TRTCLiveRoomDef.TRTCCreateRoomParam param,
                           TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            if (!mLoggedIn) {
                reply(callback, CODE_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Room existing = ROOMS.get(roomId);
            if (existing != null && existing.owner != this) {
                reply(callback, CODE_FAILED, "room " + roomId + " already exists");
                return;
            }
            leaveRoom();
            Room room = new Room(roomId, imRoomId, this);
            room.info.ownerId = mUserId;
            room.info.ownerName = mUserName;
            room.info.coverUrl = param == null ? null : param.coverUrl;
            room.info.roomStatus = ROOM_STATUS_SINGLE;
            room.members.add(this);
            ROOMS.put(roomId, room);
            mRoom = room;
        }
        reply(callback, CODE_OK, "create room success");
    }

    public void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            Room room = mRoom;
            if (room == null || room.owner != this) {
                reply(callback, CODE_FAILED, "not the owner of a room");
                return;
            }
            ROOMS.remove(room.roomId);
            for (TRTCLiveRoom member : room.members) {
                member.mRoom = null;
                member.mPublishing = false;
                member.mPlaying.clear();
                if (member != this) {
                    member.post(d -> d.onRoomDestroy(room.roomId));
                }
            }
            room.members.clear();
        }
        reply(callback, CODE_OK, "destroy room success");
    }

    public void enterRoom(String roomId, String imRoomId, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            if (!mLoggedIn) {
                reply(callback, CODE_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Room room = ROOMS.get(roomId);
            if (room == null) {
                reply(callback, CODE_FAILED, "room " + roomId + " does not exist");
                return;
            }
            if (mRoom != room) {
                leaveRoom();
                TRTCLiveRoomDef.TRTCLiveUserInfo self = selfInfo();
                for (TRTCLiveRoom member : room.members) {
                    member.post(d -> d.onAudienceEnter(self));
                }
                room.members.add(this);
                mRoom = room;
            }
            reply(callback, CODE_OK, "enter room success");
            // Streams already on the air are announced to the newcomer.
            for (TRTCLiveRoom member : room.members) {
                if (member != this && member.mPublishing) {
                    String anchorId = member.mUserId;
                    post(d -> d.onAnchorEnter(anchorId));
                }
            }
        }
    }

    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            if (mRoom == null) {
                reply(callback, CODE_FAILED, "not in a room");
                return;
            }
            leaveRoom();
        }
        reply(callback, CODE_OK, "exit room success");
    }

    public void getRoomInfos(List<String> roomIds, TRTCLiveRoomCallback.RoomInfoCallback callback) {
        List<TRTCLiveRoomDef.TRTCLiveRoomInfo> infos = new ArrayList<>();
        synchronized (TRTCLiveRoom.class) {
            for (String id : roomIds) {
                for (Room room : ROOMS.values()) {
                    if (id != null && (id.equals(room.roomId) || id.equals(room.imRoomId))) {
                        infos.add(room.info);
                        break;
                    }
                }
            }
        }
        MAIN.post(() -> callback.onCallback(CODE_OK, "success", infos));
    }

    public void getAudienceList(TRTCLiveRoomCallback.AudienceListCallback callback) {
        List<TRTCLiveRoomDef.TRTCLiveUserInfo> list = new ArrayList<>();
        int code;
        synchronized (TRTCLiveRoom.class) {
            code = mRoom == null ? CODE_FAILED : CODE_OK;
            if (mRoom != null) {
                for (TRTCLiveRoom member : mRoom.members) {
                    if (member != mRoom.owner) {
                        list.add(member.selfInfo());
                    }
                }
            }
        }
        int result = code;
        MAIN.post(() -> callback.onCallback(result, result == CODE_OK ? "success" : "not in a room", list));
    }

    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            mPreviewing = true;
            mPreviewView = view;
        }
        reply(callback, CODE_OK, "start camera preview success");
    }

    public void stopCameraPreview() {
        synchronized (TRTCLiveRoom.class) {
            mPreviewing = false;
            mPreviewView = null;
        }
    }

    /** Members learn of the stream: the owner by onAudienceReady for a co-host, the others by onAnchorEnter. */
    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            Room room = mRoom;
            if (room == null) {
                reply(callback, CODE_FAILED, "not in a room");
                return;
            }
            mStreamId = streamId;
            if (!mPublishing) {
                mPublishing = true;
                String userId = mUserId;
                for (TRTCLiveRoom member : room.members) {
                    if (member == this) {
                        continue;
                    }
                    if (member == room.owner) {
                        member.post(d -> d.onAudienceReady(userId));
                    } else {
                        member.post(d -> d.onAnchorEnter(userId));
                    }
                }
                updateRoomStatus(room);
            }
        }
        reply(callback, CODE_OK, "start publish success");
    }

    public void stopPublish(TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            stopPublishing();
        }
        reply(callback, CODE_OK, "stop publish success");
    }

    public void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            TRTCLiveRoom publisher = mRoom == null ? null : mRoom.find(userId);
            if (publisher == null || !publisher.mPublishing) {
                reply(callback, CODE_NOT_PUBLISHING, userId + " is not publishing");
                return;
            }
            mPlaying.put(userId, view);
        }
        reply(callback, CODE_OK, "start play success");
    }

    public void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            mPlaying.remove(userId);
        }
        reply(callback, CODE_OK, "stop play success");
    }

    /** The owner answers by responseJoinAnchor; the answer or the timeout comes back through the callback. */
    public void requestJoinAnchor(String reason, int timeout, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (TRTCLiveRoom.class) {
            Room room = mRoom;
            if (room == null || room.owner == this) {
                reply(callback, CODE_FAILED, "no anchor to ask");
                return;
            }
            cancelJoinAnchorTimeout();
            mJoinAnchorCallback = callback;
            String userId = mUserId;
            TRTCLiveRoomDef.TRTCLiveUserInfo self = selfInfo();
            room.owner.post(d -> d.onRequestJoinAnchor(self, reason, timeout));
            mJoinAnchorTimeout = () -> {
                TRTCLiveRoomCallback.ActionCallback pending;
                synchronized (TRTCLiveRoom.class) {
                    pending = mJoinAnchorCallback;
                    mJoinAnchorCallback = null;
                    mJoinAnchorTimeout = null;
                }
                if (pending != null) {
                    pending.onCallback(CODE_TIMEOUT, "the anchor did not answer in time");
                    room.owner.post(d -> d.onAudienceRequestJoinAnchorTimeout(userId));
                }
            };
            MAIN.postDelayed(mJoinAnchorTimeout, timeout * 1000L);
        }
    }

    public void responseJoinAnchor(String userId, boolean agree, String reason) {
        TRTCLiveRoomCallback.ActionCallback pending = null;
        synchronized (TRTCLiveRoom.class) {
            TRTCLiveRoom requester = mRoom == null || mRoom.owner != this ? null : mRoom.find(userId);
            if (requester != null) {
                pending = requester.mJoinAnchorCallback;
                requester.mJoinAnchorCallback = null;
                requester.cancelJoinAnchorTimeout();
            }
        }
        if (pending != null) {
            reply(pending, agree ? CODE_OK : CODE_REFUSED, agree ? "accepted" : reason);
        }
    }

    public void muteLocalAudio(boolean mute) {
        synchronized (TRTCLiveRoom.class) {
            mLocalAudioMuted = mute;
        }
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        synchronized (TRTCLiveRoom.class) {
            if (mute) {
                mMutedRemoteAudio.add(userId);
            } else {
                mMutedRemoteAudio.remove(userId);
            }
        }
    }

    public void muteAllRemoteAudio(boolean mute) {
        synchronized (TRTCLiveRoom.class) {
            mAllRemoteAudioMuted = mute;
            if (!mute) {
                mMutedRemoteAudio.clear();
            }
        }
    }

    public void setAudioQuality(int quality) {
        synchronized (TRTCLiveRoom.class) {
            mAudioQuality = quality;
        }
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    public void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback) {
        TRTCLiveRoomDef.TRTCLiveUserInfo self = selfInfo();
        sendToOthers(callback, d -> d.onRecvRoomTextMsg(message, self));
    }

    public void sendRoomCustomMsg(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback) {
        TRTCLiveRoomDef.TRTCLiveUserInfo self = selfInfo();
        sendToOthers(callback, d -> d.onRecvRoomCustomMsg(cmd, message, self));
    }

    public void showVideoDebugLog(boolean isShow) {
        synchronized (TRTCLiveRoom.class) {
            mShowDebugLog = isShow;
        }
    }

    private void sendToOthers(TRTCLiveRoomCallback.ActionCallback callback, Event event) {
        synchronized (TRTCLiveRoom.class) {
            if (!mLoggedIn) {
                reply(callback, CODE_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (mRoom == null) {
                reply(callback, CODE_FAILED, "not in a room");
                return;
            }
            for (TRTCLiveRoom member : mRoom.members) {
                if (member != this) {
                    member.post(event);
                }
            }
        }
        reply(callback, CODE_OK, "send success");
    }

    /** Leaves the current room: a stream stops, the others see the exit. Called with the class lock held. */
    private void leaveRoom() {
        Room room = mRoom;
        if (room == null) {
            return;
        }
        stopPublishing();
        cancelJoinAnchorTimeout();
        mJoinAnchorCallback = null;
        mPlaying.clear();
        room.members.remove(this);
        mRoom = null;
        TRTCLiveRoomDef.TRTCLiveUserInfo self = selfInfo();
        for (TRTCLiveRoom member : room.members) {
            member.mPlaying.remove(mUserId);
            member.post(d -> d.onAudienceExit(self));
        }
    }

    private void stopPublishing() {
        Room room = mRoom;
        if (!mPublishing || room == null) {
            mPublishing = false;
            return;
        }
        mPublishing = false;
        String userId = mUserId;
        for (TRTCLiveRoom member : room.members) {
            if (member != this) {
                member.post(d -> d.onAnchorExit(userId));
            }
        }
        updateRoomStatus(room);
    }

    private static void updateRoomStatus(Room room) {
        int status = ROOM_STATUS_SINGLE;
        for (TRTCLiveRoom member : room.members) {
            if (member != room.owner && member.mPublishing) {
                status = ROOM_STATUS_LINK_MIC;
            }
        }
        if (status != room.info.roomStatus) {
            room.info.roomStatus = status;
            for (TRTCLiveRoom member : room.members) {
                member.post(d -> d.onRoomInfoChange(room.info));
            }
        }
    }

    private void cancelJoinAnchorTimeout() {
        if (mJoinAnchorTimeout != null) {
            MAIN.removeCallbacks(mJoinAnchorTimeout);
            mJoinAnchorTimeout = null;
        }
    }

    private TRTCLiveRoomDef.TRTCLiveUserInfo selfInfo() {
        TRTCLiveRoomDef.TRTCLiveUserInfo info = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        info.userId = mUserId;
        info.userName = mUserName;
        info.userAvatar = mUserAvatar;
        return info;
    }

    /** Hands the event to this client's delegate on the main thread, if it still has one then. */
    private void post(Event event) {
        MAIN.post(() -> {
            TRTCLiveRoomDelegate delegate;
            synchronized (TRTCLiveRoom.this) {
                delegate = mDelegate;
            }
            if (delegate != null) {
                event.deliver(delegate);
            }
        });
    }

    private static void reply(TRTCLiveRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) {
            MAIN.post(() -> callback.onCallback(code, msg));
        }
    }

    private interface Event {
        void deliver(TRTCLiveRoomDelegate delegate);
    }
}
