package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.alvevex.exam.ui.live.member.LiveRoomActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The student's side of the live room (jobs J7-J9, J13-J15 of the live notes): the room stand-in
 * is one in-process room, so the teacher and the other viewers are second clients made here.
 */
public class LiveRoomJobsTest extends JobTest {
    /** The other members of the room made by a test; they leave it afterwards. */
    private final List<TRTCLiveRoom> clients = new ArrayList<>();

    @After
    public void leaveTheRoomStandIn() {
        for (TRTCLiveRoom client : clients) {
            client.destroyRoom(null);
            client.exitRoom(null);
        }
        TRTCLiveRoom.sharedInstance(RuntimeEnvironment.getApplication()).destroyRoom(null);
        TRTCLiveRoom.sharedInstance(RuntimeEnvironment.getApplication()).exitRoom(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watchingALiveClassPlaysTheTeacherAndFollowsTheRoom() {
        JsonObject student = signIn("13800000001");
        List<String> teacherSaw = new ArrayList<>();
        TRTCLiveRoom teacher = broadcasting("7001", "LR7001", teacherSaw);
        LiveRoomActivity room = openRoom("7001");
        waitForLiveToast("进入直播间成功");
        waitFor("the teacher's video", () -> room.binding.cPreviewLayout.getBackground() == null);
        assertEquals("0", Backend.str(member("7001", Backend.str(student, "id")), "signStatus"));
        waitFor("the teacher to see the student", () -> teacherSaw.contains("enter 1001 张三%*-+%*-+0%*-+小张"));

        TRTCLiveRoom other = client("1003", "王五");
        other.enterRoom("LR7001", "7001", null);
        waitFor("who came in", () -> overlayHas(room.binding.vDanmakuRV, "name=王五%*-+%*-+1%*-+王五, barragesInfo=进入了直播间"));
        other.startPublish("LR7001_1003", null);
        waitFor("the co-host's tile", () -> room.binding.linkMic1.getVisibility() == View.VISIBLE
                && room.binding.scrollView.getVisibility() == View.VISIBLE);
        TRTCLiveRoom share = client("share_1002", "李老师");
        share.enterRoom("LR7001", "7001", null);
        share.startPublish("LR7001_share", null);
        waitFor("the screen share", () -> room.binding.anchorShare.getVisibility() == View.VISIBLE);

        teacher.destroyRoom(null);
        waitFor("the closing notice", () -> textView(room, "直播已结束，房间已解散") != null);
        tap(textView(room, "退出"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void aPreviewCountsDownAndAnUnknownLiveCloses() {
        signIn("13800000001");
        LiveRoomActivity preview = openRoom("7002");
        waitFor("the countdown", () -> preview.binding.tvLiveStatus.getText().toString().startsWith("距离直播开始还有"));
        assertEquals(View.VISIBLE, preview.binding.cPreviewLayout.getVisibility());

        LiveRoomActivity missing = openRoom("6999");
        waitFor("the room to close", missing::isFinishing);
        assertEquals("直播间不存在", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** The live service as signing in to the live area leaves it (J1), then the room from a course card. */
    private LiveRoomActivity openRoom(String liveId) {
        JsonObject user = backend.byField("users", "phone", "13800000001");
        TRTCLiveRoom self = TRTCLiveRoom.sharedInstance(RuntimeEnvironment.getApplication());
        self.login(1400654519, Backend.str(user, "id"), "sig", null, null);
        self.setSelfProfile(Backend.str(user, "name") + "%*-+%*-+0%*-+" + Backend.str(user, "nickName"), "", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra("LIVE_ID", liveId).putExtra("LIVE_THUMB", "");
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }

    /** Another member of the room stand-in, signed in. */
    private TRTCLiveRoom client(String userId, String name) {
        TRTCLiveRoom client = new TRTCLiveRoom(RuntimeEnvironment.getApplication());
        client.login(1400654519, userId, "sig", null, null);
        client.setSelfProfile(name + "%*-+%*-+1%*-+" + name, "", null);
        clients.add(client);
        return client;
    }

    /** The teacher on the air in the live's room; what the teacher's client hears goes to saw. */
    private TRTCLiveRoom broadcasting(String liveId, String roomId, List<String> saw) {
        TRTCLiveRoom teacher = client("1002", "李老师");
        teacher.setDelegate(new TRTCLiveRoomDelegate() {
            @Override
            public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                saw.add("enter " + userInfo.userId + " " + userInfo.userName);
            }

            @Override
            public void onAudienceReady(String userId) {
                saw.add("ready " + userId);
            }

            @Override
            public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                saw.add("text " + message);
            }

            @Override
            public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                saw.add("cmd " + cmd);
            }
        });
        teacher.createRoom(roomId, liveId, new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        teacher.startPublish(roomId + "_1002", null);
        return teacher;
    }

    private JsonObject room(String liveId) {
        return backend.byField("liveRooms", "onlineId", liveId);
    }

    private JsonObject member(String liveId, String userId) {
        for (JsonElement member : room(liveId).getAsJsonArray("members")) {
            if (userId.equals(Backend.str(member.getAsJsonObject(), "userId"))) return member.getAsJsonObject();
        }
        return null;
    }

    /** A line of the chat overlay (VDanmu: avatar, name, text) that contains text. */
    static boolean overlayHas(androidx.recyclerview.widget.RecyclerView overlay, String text) {
        for (Object line : ((BaseQuickAdapter<?, ?>) overlay.getAdapter()).getData()) {
            if (line.toString().contains(text)) return true;
        }
        return false;
    }

    /** The room's own toasts carry their text in a view of their own. */
    private static void waitForLiveToast(String text) {
        waitFor("toast " + text, () -> {
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && toast.getView() instanceof TextView
                    && text.contentEquals(((TextView) toast.getView()).getText());
        });
    }

    /** A shown text view (a popup's too) whose text contains text. */
    static TextView textView(Activity activity, String text) {
        return textView(activity.getWindow().getDecorView(), text);
    }

    static TextView textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
