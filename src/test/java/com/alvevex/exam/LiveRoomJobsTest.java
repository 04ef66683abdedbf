package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;

import com.alvevex.exam.ui.live.member.LiveRoomActivity;
import com.alvevex.exam.ui.live.member.fragment.LiveInteractionFragment;
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup;
import com.alvevex.exam.ui.view.VLiveBottomPopup;
import com.alvevex.exam.ui.view.VLiveConnectTipsPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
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
 * The student's side of the live room: the room stand-in is one in-process room, so the teacher
 * and the other viewers are second clients made here.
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
        assertEquals("no co-host yet", View.GONE, room.binding.linkMic1.getVisibility());
        assertEquals("no screen share yet", View.GONE, room.binding.anchorShare.getVisibility());

        TRTCLiveRoom other = client("1003", "王五");
        other.enterRoom("LR7001", "7001", null);
        waitFor("who came in", () -> overlayHas(room.binding.vDanmakuRV, "name=王五, barragesInfo=进入了直播间"));
        other.startPublish("LR7001_1003", null);
        waitFor("the co-host's tile", () -> room.binding.linkMic1.getVisibility() == View.VISIBLE
                && room.binding.scrollView.getVisibility() == View.VISIBLE);
        other.stopPublish(null); // the co-host's tile goes when they stop
        waitFor("the co-host's tile to go", () -> room.binding.linkMic1.getVisibility() == View.GONE);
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
        // The detail's answer for the missing live toasts as well (as a live toast).
        assertTrue(ShadowToast.showedToast("直播间不存在"));
    }


    @Test
    public void chatAndDanmakuReachTheRoomAndTheServer() {
        List<String> teacherSaw = new ArrayList<>();
        LiveRoomActivity room = enterLive(teacherSaw);
        List<String> danmaku = new ArrayList<>();
        ((ViewGroup) room.binding.txPlayer.getDanmakuView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                danmaku.add(((TextView) child).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        room.binding.etMsg.setText("老师讲得很清楚");
        tap(room.binding.tvSend);
        assertTrue(overlayHas(room.binding.vDanmakuRV, "name=我, barragesInfo=老师讲得很清楚"));
        waitFor("the teacher to get it", () -> teacherSaw.contains("text 老师讲得很清楚"));
        waitFor("the server's record", () -> room("7001").getAsJsonArray("barrages").size() == 2);
        JsonObject barrage = room("7001").getAsJsonArray("barrages").get(1).getAsJsonObject();
        assertEquals("2001", Backend.str(barrage, "userId"));
        assertEquals("0", Backend.str(barrage, "type"));

        // The room left for a while and come back to: the danmaku shows again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(room);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(room);
        clients.get(0).sendRoomTextMsg("请大家看第三页", null);
        waitFor("the teacher's line", () -> overlayHas(room.binding.vDanmakuRV, "name=李老师, barragesInfo=请大家看第三页"));
        assertTrue(danmaku.contains("李老师：请大家看第三页"));
        assertEquals(View.VISIBLE, ((View) room.binding.txPlayer.getDanmakuView()).getVisibility());
        menu(room, R.id.tvDiscuss);
        waitFor("the discussion from the server", () -> room.binding.vRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, room.binding.llDiscuss.getVisibility());
        assertUpright(room.binding.vRecyclerView);
        RecyclerView tab = interactionTab(room);
        waitFor("the interaction tab's lines", () -> tab.getAdapter().getItemCount() > 0);
        assertUpright(tab);
    }

    @Test
    public void aFavouriteShowsStarredInTheRoomAndIsCancelledThere() {
        JsonObject favourite = new JsonObject(); // as the detail's star leaves it
        favourite.addProperty("userId", "1001");
        favourite.addProperty("onlineId", "7001");
        backend.list("liveCollections").add(favourite);
        LiveRoomActivity room = enterLive(new ArrayList<>());
        waitFor("the teacher's video", () -> room.binding.cPreviewLayout.getBackground() == null);
        CheckBox star = room.binding.vLiveTopLayout.findViewById(R.id.cbLike);
        assertTrue(star.isChecked());
        tap(star);
        waitFor("the favourite cancelled", () -> backend.list("liveCollections").size() == 0);
        assertFalse(star.isChecked());
    }

    @Test
    public void mutedOrCommentsOffTheMessageIsNotSent() {
        LiveRoomActivity room = enterLive(new ArrayList<>());
        member("7001", "1001").addProperty("noTalk", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        room.binding.etMsg.setText("还能说话吗");
        waitForSendRefused(room, "您已被禁言，无法发送消息");
        member("7001", "1001").addProperty("noTalk", 0);
        room("7001").addProperty("interactiveComment", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitForSendRefused(room, "主播已关闭评论功能！");
        assertEquals(1, room("7001").getAsJsonArray("barrages").size());

        room("7001").addProperty("interactiveComment", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        room.binding.etMsg.setText(new String(new char[54]).replace('\0', '长'));
        String tooLong = room.getString(R.string.trtcliveroom_tips_input_content);
        waitFor("the length check", () -> {
            tap(room.binding.tvSend);
            return tooLong.equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(1, room("7001").getAsJsonArray("barrages").size());
    }

    @Test
    public void likesAreCountedSentOnLeavingAndReceived() throws InterruptedException {
        LiveRoomActivity room = enterLive(new ArrayList<>());
        tap(room.binding.lLike);
        tap(room.binding.lLike);
        assertEquals("2", room.binding.tvLikeCount.getText().toString());
        clients.get(0).sendRoomCustomMsg("4", "", null);
        waitFor("the teacher's like", () -> "3".contentEquals(room.binding.tvLikeCount.getText()));
        assertTrue(overlayHas(room.binding.vDanmakuRV, "barragesInfo=点了赞"));
        room.binding.txPlayer.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
        room.onBackPressed();
        waitFor("the likes at the server", () -> "7".equals(Backend.str(room("7001"), "likeNum")));
        assertFalse(room.isFinishing());
        Thread.sleep(1000); // two likes a second count, by the wall clock
        tap(room.binding.lLike);
        assertEquals("4", room.binding.tvLikeCount.getText().toString());
        room.onBackPressed();
        waitFor("the last like at the server", () -> !"7".equals(Backend.str(room("7001"), "likeNum")));
        assertEquals("sent once each", "8", Backend.str(room("7001"), "likeNum"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void checkingInIsKeptAndShownAsDone() {
        LiveRoomActivity room = enterLive(new ArrayList<>());
        menu(room, R.id.tvSign);
        waitForToast("签到成功");
        assertEquals("1", Backend.str(member("7001", "1001"), "signStatus"));
        tap(room.binding.ivMenu);
        assertEquals("已签到", ((TextView) find(room, VLiveBottomPopup.class).findViewById(R.id.tvSign)).getText().toString());
    }

    @Test
    public void aMessageForTheTeacherIsKept() {
        LiveRoomActivity room = enterLive(new ArrayList<>());
        menu(room, R.id.tvMessage);
        VLiveBottomMsgPopup popup = find(room, VLiveBottomMsgPopup.class);
        ((TextView) popup.findViewById(R.id.etContent)).setText("第三章的习题在哪里下载？");
        tap(popup.findViewById(R.id.tvOperation));
        waitForToast("留言成功");
        JsonObject question = room("7001").getAsJsonArray("questions").get(1).getAsJsonObject();
        assertEquals("第三章的习题在哪里下载？", Backend.str(question, "questionText"));
        assertEquals("1001", Backend.str(question, "userId"));
    }

    @Test
    public void signInAndMessagesTurnedOffAreHiddenAndRefused() {
        room("7001").addProperty("membersCheck", 1);
        room("7001").addProperty("memberMessage", 1);
        LiveRoomActivity room = enterLive(new ArrayList<>());
        waitFor("the settings to hide 签到", () -> {
            tap(room.binding.ivMenu);
            VLiveBottomPopup shown = find(room, VLiveBottomPopup.class);
            if (shown.findViewById(R.id.tvSign).getVisibility() == View.GONE) return true;
            shown.dismiss();
            return false;
        });
        VLiveBottomPopup popup = find(room, VLiveBottomPopup.class);
        assertEquals(View.GONE, popup.findViewById(R.id.tvMessage).getVisibility());
        popup.dismiss();
        room.onMsgClick();
        VLiveBottomMsgPopup message = find(room, VLiveBottomMsgPopup.class);
        ((TextView) message.findViewById(R.id.etContent)).setText("在吗");
        tap(message.findViewById(R.id.tvOperation));
        waitForToast("留言失败");
        assertEquals(1, room("7001").getAsJsonArray("questions").size());
    }

    @Test
    public void coHostingAcceptedPublishesAndHangsUp() {
        List<String> teacherSaw = new ArrayList<>();
        LiveRoomActivity room = enterLive(teacherSaw);
        askToCoHost(room);
        waitFor("the request at the server", () -> room("7001").getAsJsonArray("micRequests").size() == 1);
        JsonObject request = room("7001").getAsJsonArray("micRequests").get(0).getAsJsonObject();
        assertEquals("0", Backend.str(request, "onlineStatus"));
        request.addProperty("onlineStatus", 1);
        waitForLiveToast(room.getString(R.string.trtcliveroom_anchor_accept_link_mic));
        waitFor("the own camera on the air", () -> teacherSaw.contains("ready 1001"));
        assertEquals(View.VISIBLE, room.binding.lLinkLayout.getVisibility());

        tap(room.binding.vLinkLayout.findViewById(R.id.tvOpStopLink));
        waitFor("the hang-up", () -> teacherSaw.contains("cmd 7") && "2".equals(Backend.str(request, "onlineStatus")));
        assertEquals(View.GONE, room.binding.lLinkLayout.getVisibility());
    }

    @Test
    public void coHostingRefusedOrTurnedOffIsNotPublished() {
        List<String> teacherSaw = new ArrayList<>();
        LiveRoomActivity room = enterLive(teacherSaw);
        askToCoHost(room);
        waitFor("the request at the server", () -> room("7001").getAsJsonArray("micRequests").size() == 1);
        room("7001").getAsJsonArray("micRequests").get(0).getAsJsonObject().addProperty("onlineStatus", 2);
        waitForLiveToast(room.getString(R.string.trtcliveroom_anchor_refuse_link_request_closed));
        assertEquals(View.GONE, room.binding.lLinkLayout.getVisibility());

        room("7001").addProperty("memberLin", 1);
        room.onConnectClick();
        tap(find(room, VLiveConnectTipsPopup.class).findViewById(R.id.tvSure));
        waitForLiveToast(room.getString(R.string.trtcliveroom_error_request_link_mic, "主播未开启连麦"));
        assertTrue(teacherSaw.stream().noneMatch(line -> line.startsWith("ready")));
    }

    // ---- helpers ----

    /** Signed in, in the room of live 7001 while its teacher broadcasts. */
    private LiveRoomActivity enterLive(List<String> teacherSaw) {
        signIn("13800000001");
        broadcasting("7001", "LR7001", teacherSaw);
        LiveRoomActivity room = openRoom("7001");
        waitForLiveToast("进入直播间成功");
        return room;
    }

    /** The list of the room's first tab, the interaction. */
    private static RecyclerView interactionTab(LiveRoomActivity room) {
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveInteractionFragment) return fragment.getView().findViewById(R.id.vRecyclerView);
        }
        throw new AssertionError("no interaction tab");
    }

    /** The bottom menu's entry. */
    private static void menu(LiveRoomActivity room, int entry) {
        tap(room.binding.ivMenu);
        tap(find(room, VLiveBottomPopup.class).findViewById(entry));
    }

    /** 连麦 from the menu, confirmed, with the camera and microphone allowed. */
    private static void askToCoHost(LiveRoomActivity room) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        menu(room, R.id.tvConnect);
        tap(find(room, VLiveConnectTipsPopup.class).findViewById(R.id.tvSure));
    }

    private static void waitForSendRefused(LiveRoomActivity room, String warning) {
        waitFor("the warning " + warning, () -> {
            tap(room.binding.tvSend);
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && toast.getView() instanceof TextView
                    && warning.contentEquals(((TextView) toast.getView()).getText());
        });
    }

    /** The shown view of this class (a popup), or null. */
    static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The live service as signing in to the live area leaves it, then the room from a course card. */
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
    static boolean overlayHas(RecyclerView overlay, String text) {
        for (Object line : ((BaseQuickAdapter<?, ?>) overlay.getAdapter()).getData()) {
            if (line.toString().contains(text)) return true;
        }
        return false;
    }

    /** The room's own toasts carry their text in a view of their own. */
    static void waitForLiveToast(String text) {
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
