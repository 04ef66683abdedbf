package com.alvevex.exam;

import static com.alvevex.exam.LiveRoomJobsTest.find;
import static com.alvevex.exam.LiveRoomJobsTest.overlayHas;
import static com.alvevex.exam.LiveRoomJobsTest.textView;
import static com.alvevex.exam.LiveRoomJobsTest.waitForLiveToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.bean.MaterBean;
import com.alvevex.exam.bean.TeacherBrfInfoData;
import com.alvevex.exam.bean.VLinkAudience;
import com.alvevex.exam.bean.VTeacherLive;
import com.alvevex.exam.ui.live.adapter.VChatAdapter;
import com.alvevex.exam.ui.live.member.LiveRoomActivity;
import com.alvevex.exam.ui.live.teacher.FansListActivity;
import com.alvevex.exam.ui.live.teacher.TeacherHomeActivity;
import com.alvevex.exam.ui.live.teacher.TeacherLiveRoomActivity;
import com.alvevex.exam.ui.live.teacher.TeacherMsgActivity;
import com.alvevex.exam.ui.live.teacher.TeacherStartLiveActivity;
import com.alvevex.exam.ui.live.teacher.fragment.TeacherLiveAttachmentFragment;
import com.alvevex.exam.ui.live.teacher.fragment.TeacherLiveInteractionFragment;
import com.alvevex.exam.ui.live.teacher.fragment.TeacherLiveMembersFragment;
import com.alvevex.exam.ui.view.VLiveBottomLinkPopup;
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup;
import com.alvevex.exam.ui.view.VLiveBottomSortPopup;
import com.alvevex.exam.ui.view.VLiveLinkKickPopup;
import com.alvevex.exam.ui.view.VLiveLinkManagerPopup;
import com.alvevex.exam.ui.view.VLiveSettingsPopup;
import com.alvevex.exam.ui.view.VLiveTipsPopup;
import com.alvevex.exam.ui.view.VTeacherLiveBottomPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** The teacher's side of live courses, from the teacher's home. */
public class TeacherJobsTest extends JobTest {
    /** Students in the room stand-in made by a test; they leave it afterwards. */
    private final List<TRTCLiveRoom> clients = new ArrayList<>();

    @After
    public void leaveTheRoomStandIn() {
        for (TRTCLiveRoom client : clients) client.exitRoom(null);
        TRTCLiveRoom.sharedInstance(RuntimeEnvironment.getApplication()).destroyRoom(null);
        TRTCLiveRoom.sharedInstance(RuntimeEnvironment.getApplication()).exitRoom(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teacherHomeShowsMyLivesWithTheirFiguresAndMyFans() {
        TeacherHomeActivity home = home();
        List<VTeacherLive> lives = home.getVAdapter().getData();
        // All the backend's lives that the teacher gives or assists in.
        assertEquals(backend.find("lives", l -> "1002".equals(Backend.str(l, "teacherId"))
                || "1002".equals(Backend.str(l, "assistantId"))).size(), lives.size());
        VTeacherLive java = live(lives, "7001");
        assertEquals(1, java.getTeacherTitle());
        assertEquals(1, java.getSignTotal());
        assertEquals(1, java.getLookNum());
        assertEquals(5, java.getLikeNum());
        assertEquals(2, live(lives, "7004").getTeacherTitle());
        waitFor("the fan count", () -> "2".contentEquals(home.binding.tvFans.getText()));
        // A refresh that finds no lives any more empties the list.
        backend.find("lives", l -> true).forEach(backend.list("lives")::remove);
        home.VRefresh(home.binding.refreshLayout);
        waitAWhileFor("no lives", () -> home.getVAdapter().getData().isEmpty());
    }

    @Test
    public void myFansAreListedAndSearched() {
        TeacherHomeActivity home = home();
        tap(home.binding.tvFans);
        FansListActivity fans = open(home, FansListActivity.class);
        fans.VRefresh(fans.binding.refreshLayout);
        waitAWhileFor("the fans", () -> fansShown(fans).size() == 2);
        assertEquals("当前共 2 个粉丝", fans.binding.fansNum.getText().toString());
        fans.binding.searchName.setText("小张");
        fans.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        fans.VRefresh(fans.binding.refreshLayout);
        waitAWhileFor("the search", () -> fansShown(fans).size() == 1);
        assertEquals("1001", fansShown(fans).get(0).getId());
        // A name no fan has, searched once the last refresh has ended, lists none.
        settle("the refresh to end", () -> fans.binding.refreshLayout.getState() == RefreshState.None && !backend.busy());
        fans.binding.searchName.setText("钱");
        fans.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        fans.VRefresh(fans.binding.refreshLayout);
        settle("no match", () -> fansShown(fans).isEmpty());
        assertEquals("当前共 0 个粉丝", fans.binding.fansNum.getText().toString());
    }

    @Test
    public void schedulingALiveUploadsTheCoverAndCreatesIt() throws IOException {
        TeacherHomeActivity home = home();
        tap(home.binding.lStartLive);
        TeacherStartLiveActivity form = open(home, TeacherStartLiveActivity.class);
        pickPicture(form.binding.ivThumb);
        content(form.binding.livePrice, "9.9");
        content(form.binding.liveTitle, "Python 直播");
        pickTime(form.binding.vStartTime, 2099, 5, 2, 9, 0);
        pickTime(form.binding.vEndTime, 2099, 5, 2, 11, 0);
        tap(form.binding.tvOperation);
        waitFor("the live to be created", () -> backend.find("lives", l -> "Python 直播".equals(Backend.str(l, "onlineName"))).size() == 1);
        JsonObject live = backend.find("lives", l -> "Python 直播".equals(Backend.str(l, "onlineName"))).get(0);
        assertEquals("2099-06-02 09:00:00", Backend.str(live, "startTime"));
        assertEquals("9.9", Backend.str(live, "money"));
        assertEquals("1002", Backend.str(live, "teacherId"));
        assertEquals("0", Backend.str(live, "onlineStatus"));
        assertTrue(Backend.str(live, "imageUrl").startsWith(backend.obsUrl() + "LIVE_COVER/"));
        assertEquals(1, backend.find("files", f -> "LIVE_COVER".equals(Backend.str(f, "businessType"))).size());
        waitFor("the form to close", form::isFinishing);
    }

    @Test
    public void theScheduleFormChecksItsFieldsInOrder() throws IOException {
        signIn("13800000002");
        int lives = backend.list("lives").size();
        TeacherStartLiveActivity form = Robolectric.buildActivity(TeacherStartLiveActivity.class).setup().get();
        tap(form.binding.tvOperation);
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        pickPicture(form.binding.ivThumb);
        tap(form.binding.tvOperation);
        assertEquals("请输入直播价格", ShadowToast.getTextOfLatestToast());
        content(form.binding.livePrice, "0");
        tap(form.binding.tvOperation);
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        content(form.binding.liveTitle, "晚间答疑");
        tap(form.binding.tvOperation);
        assertEquals("请选择开播时间", ShadowToast.getTextOfLatestToast());
        pickTime(form.binding.vStartTime, 2099, 5, 2, 11, 0);
        tap(form.binding.tvOperation);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pickTime(form.binding.vEndTime, 2099, 5, 2, 9, 0);
        tap(form.binding.tvOperation);
        assertEquals("开播时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(lives, backend.list("lives").size());
    }


    @Test
    public void goingLiveStartsTheBroadcastAtTheBackend() {
        TeacherLiveRoomActivity room = goLive();
        JsonObject live = backend.byField("lives", "id", "7002");
        assertEquals("1", Backend.str(live, "onlineStatus"));
        assertEquals("1002", Backend.str(room("7002"), "anchorId"));
        assertEquals("true", Backend.str(room("7002"), "mixing"));
        assertEquals(View.VISIBLE, room.binding.lOnlineOperation.getVisibility());
        assertEquals(View.GONE, room.binding.cPreviewLayout.getVisibility());
        int[] played = {1};
        student().startPlay("1002", null, (code, msg) -> played[0] = code);
        waitFor("a student to see the teacher", () -> played[0] == 0);
    }

    @Test
    public void aRoomThatCannotBeCreatedIsLeftAndTheLiveNotStarted() {
        TRTCLiveRoom other = new TRTCLiveRoom(RuntimeEnvironment.getApplication());
        clients.add(other);
        other.login(1400654519, "1009", "sig", null, null);
        other.createRoom("LR7002", "7002", new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        TeacherHomeActivity home = home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tapRow(home, "7002");
        TeacherLiveRoomActivity room = open(home, TeacherLiveRoomActivity.class);
        waitFor("the live's detail", () -> room.binding.tvLiveStatus.getVisibility() == View.GONE);
        tap(room.binding.tvPreviewStart);
        tap(find(room, VLiveTipsPopup.class).findViewById(R.id.tvReadyNow));
        waitFor("the failure notice", () -> textView(room, "错误码：-1") != null);
        tap(textView(room, "退出"));
        assertTrue(room.isFinishing());
        assertEquals("0", Backend.str(backend.byField("lives", "id", "7002"), "onlineStatus"));
        other.destroyRoom(null);
    }

    @Test
    public void cameraMicrophoneAndDanmakuToggleWhileBroadcasting() {
        TeacherLiveRoomActivity room = goLive();
        tap(room.binding.ivCameraOperation);
        assertEquals("摄像头已关闭", ShadowToast.getTextOfLatestToast());
        tap(room.binding.ivMicOperation);
        assertEquals("音频已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(false, MMKV.defaultMMKV().getBoolean("ENABLE_CAMERA", true));
        assertEquals(false, MMKV.defaultMMKV().getBoolean("ENABLE_AUDIO", true));
        tap(room.binding.ivDanmaOperation);
        assertEquals(View.GONE, room.binding.vDanmakuRV.getVisibility());
        tap(room.binding.ivCameraOperation);
        assertEquals("摄像头已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRoomsSettingsChangeDuringTheLive() {
        TeacherLiveRoomActivity room = goLive();
        menu(room, R.id.tvSettings);
        VLiveSettingsPopup settings = find(room, VLiveSettingsPopup.class);
        tap(settings.findViewById(R.id.vComment).findViewById(R.id.rbNegative));
        tap(settings.findViewById(R.id.vMic).findViewById(R.id.rbNegative));
        tap(settings.findViewById(R.id.tvOperation));
        waitForToast("设置成功");
        assertEquals("1", Backend.str(room("7002"), "interactiveComment"));
        assertEquals("1", Backend.str(room("7002"), "memberLin"));
        assertEquals("0", Backend.str(room("7002"), "memberMessage"));
    }

    @Test
    public void theTeachersChatReachesTheRoomAndTheDiscussion() {
        TeacherLiveRoomActivity room = goLive();
        List<String> studentSaw = new ArrayList<>();
        TRTCLiveRoom student = student();
        student.setDelegate(new TRTCLiveRoomDelegate() {
            @Override
            public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                studentSaw.add(message);
            }
        });
        room.binding.etMsg.setText("同学们好");
        tap(room.binding.tvSend);
        waitFor("the student to get it", () -> studentSaw.contains("同学们好"));
        waitFor("the server's record", () -> room("7002").getAsJsonArray("barrages").size() == 1);
        assertEquals("1", Backend.str(room("7002").getAsJsonArray("barrages").get(0).getAsJsonObject(), "type"));
        waitFor("the discussion tab", () -> ((BaseQuickAdapter<?, ?>) discussion(room)).getData().size() == 1);
        assertEquals(VChatAdapter.TYPE_MINE, discussion(room).getItemViewType(0));
        assertUpright(discussionList(room));

        student.sendRoomTextMsg("老师好", null);
        student.sendRoomCustomMsg("4", "", null);
        waitFor("the student's lines", () -> overlayHas(room.binding.vDanmakuRV, "name=张三, barragesInfo=老师好")
                && overlayHas(room.binding.vDanmakuRV, "name=张三, barragesInfo=点了赞"));
    }

    @Test
    public void coHostRequestsAreAcceptedPlayedAndKicked() {
        TeacherLiveRoomActivity room = goLive();
        TRTCLiveRoom student = student();
        JsonObject request = new JsonObject();
        request.addProperty("id", "7301");
        request.addProperty("userId", "1001");
        request.addProperty("onlineStatus", 0);
        room("7002").getAsJsonArray("micRequests").add(request); // as the student's 连麦 leaves it
        waitAWhileFor("the request list", () -> find(room, VLiveLinkManagerPopup.class) != null);
        tapLinkRequest(room);
        tap(find(room, VLiveBottomLinkPopup.class).findViewById(R.id.tvSure));
        waitFor("the answer at the server", () -> "1".equals(Backend.str(request, "onlineStatus")));

        View[] tiles = {room.binding.linkMic1, room.binding.linkMic2, room.binding.linkMic3,
                room.binding.linkMic4, room.binding.linkMic5, room.binding.linkMic6};
        for (View tile : tiles) assertEquals(View.GONE, tile.getVisibility());
        student.startCameraPreview(true, null, null);
        student.startPublish("LR7002_1001", null);
        waitFor("the co-host's video", () -> room.binding.linkMic1.getVisibility() == View.VISIBLE);
        for (int i = 1; i < tiles.length; i++) assertEquals(View.GONE, tiles[i].getVisibility());
        waitAWhileFor("the next poll to list the student as linked", () -> {
            menu(room, R.id.tvConnect);
            VLiveLinkManagerPopup list = find(room, VLiveLinkManagerPopup.class);
            boolean linked = ((VLinkAudience) grid(list).getData().get(0)).getOnlineStatus() == 1;
            if (!linked) list.dismiss();
            return linked;
        });
        tapLinkRequest(room);
        tap(find(room, VLiveLinkKickPopup.class).findViewById(R.id.tvSure));
        waitFor("the kick at the server", () -> "2".equals(Backend.str(request, "onlineStatus")));
        student.stopPublish(null);
        waitFor("the tile to go", () -> room.binding.linkMic1.getVisibility() == View.GONE);
        // A co-host who stops before the teacher's side plays them is tried once more, not without end.
        student.startPublish("LR7002_1001", null);
        student.stopPublish(null);
        for (int task = 0; task < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) shadowOf(Looper.getMainLooper()).runOneTask();
        boolean settled = shadowOf(Looper.getMainLooper()).isIdle();
        student.startPublish("LR7002_1001", null); // ends any retrying
        waitFor("the co-host's video again", () -> room.binding.linkMic1.getVisibility() == View.VISIBLE);
        assertTrue("a failed play is retried without end", settled);
    }

    @Test
    public void endingTheBroadcastEndsTheLiveAndClosesTheRoom() {
        TeacherLiveRoomActivity room = goLive();
        boolean[] closed = {false};
        student().setDelegate(new TRTCLiveRoomDelegate() {
            @Override
            public void onRoomDestroy(String roomId) {
                closed[0] = "LR7002".equals(roomId);
            }
        });
        menu(room, R.id.tvLive);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the students to see the room close", () -> closed[0]);
        assertTrue(room.isFinishing());
        waitFor("the live to end", () -> "2".equals(Backend.str(backend.byField("lives", "id", "7002"), "onlineStatus")));
        waitFor("the mix and room to go", () -> "false".equals(Backend.str(room("7002"), "mixing"))
                && "true".equals(Backend.str(room("7002"), "dismissed")));
    }


    @Test
    public void studentsAreListedFilteredAndMuted() {
        JsonArray members = room("7002").getAsJsonArray("members"); // the students who joined the live
        members.add(JsonParser.parseString("{\"userId\":\"1001\",\"signStatus\":1,\"noTalk\":0}"));
        members.add(JsonParser.parseString("{\"userId\":\"1003\",\"signStatus\":0,\"noTalk\":0}"));
        TeacherLiveRoomActivity room = goLive();
        TRTCLiveRoom student = student();
        View tab = fragment(room, TeacherLiveMembersFragment.class).getView();
        waitFor("the students", () -> "当前学员 2".contentEquals(((TextView) tab.findViewById(R.id.tvMember)).getText()));
        assertEquals("签到 1", ((TextView) tab.findViewById(R.id.tvSigned)).getText().toString());
        tap(tab.findViewById(R.id.tvAll));
        tap(find(room, VLiveBottomSortPopup.class).findViewById(R.id.tvSigned));
        BaseQuickAdapter<?, ?> list = grid(tab);
        assertEquals(1, list.getData().size());
        list.getOnItemChildClickListener().onItemChildClick(list, tab, 0);
        waitForToast("操作成功");
        assertEquals("1", Backend.str(members.get(0).getAsJsonObject(), "noTalk"));
        assertEquals("0", Backend.str(members.get(1).getAsJsonObject(), "noTalk"));
        tap(tab.findViewById(R.id.tvAll));
        tap(find(room, VLiveBottomSortPopup.class).findViewById(R.id.tvAll));
        waitFor("everyone again", () -> list.getData().size() == 2);
        tap(tab.findViewById(R.id.tvOperation));
        waitForToast("全体禁言");
        assertEquals("1", Backend.str(members.get(1).getAsJsonObject(), "noTalk"));
        // A reload that finds no students empties the list and its signed-in part.
        while (members.size() > 0) members.remove(0);
        student.exitRoom(null);
        waitFor("no students", () -> "当前学员 0".contentEquals(((TextView) tab.findViewById(R.id.tvMember)).getText()));
        assertEquals(0, list.getData().size());
        tap(tab.findViewById(R.id.tvAll));
        tap(find(room, VLiveBottomSortPopup.class).findViewById(R.id.tvSigned));
        assertEquals(0, list.getData().size());
    }

    @Test
    public void aLiveInPreviewShowsTheTimeLeftToItsStart() {
        TeacherHomeActivity home = home();
        tapRow(home, "7002");
        TeacherLiveRoomActivity room = open(home, TeacherLiveRoomActivity.class);
        waitFor("the time left", () -> room.binding.tvPreviewTime.getText().toString().matches("\\d+天\\d+时\\d+分\\d+秒"));
    }

    @Test
    public void attachmentsAreUploadedListedAndDownloaded() throws IOException {
        TeacherHomeActivity home = home();
        tapRow(home, "7002");
        TeacherLiveRoomActivity room = open(home, TeacherLiveRoomActivity.class);
        View tab = fragment(room, TeacherLiveAttachmentFragment.class).getView();
        pickPicture(tab.findViewById(R.id.tvOperation));
        BaseQuickAdapter<?, ?> list = grid(tab);
        waitFor("the uploaded file in the list", () -> list.getData().size() == 1);
        assertEquals(1, backend.find("files", f -> "7002".equals(Backend.str(f, "businessId"))
                && "LIVE_FILE".equals(Backend.str(f, "businessType"))).size());
        MaterBean file = (MaterBean) list.getData().get(0);
        list.getOnItemChildClickListener().onItemChildClick(list, tab, 0);
        waitFor("the download", file::isHasDone);
        assertEquals(5, new File(file.getLocalPath()).length());
    }

    @Test
    public void theTeacherWatchesTheReplayOfTheirLive() {
        TeacherHomeActivity home = home();
        tapRow(home, "7003");
        TeacherLiveRoomActivity room = open(home, TeacherLiveRoomActivity.class);
        waitFor("the replay entry", () -> "查看回放".contentEquals(room.binding.tvLiveStatus.getText()));
        tap(room.binding.tvLiveStatus);
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, room.getVPlayer().getPlayerState());
        assertEquals(View.GONE, room.binding.cPreviewLayout.getVisibility());
    }

    @Test
    public void aReplayWithoutItsRecordingIsNotPlayed() {
        backend.byField("lives", "id", "7003").addProperty("playBackUrl", "");
        TeacherHomeActivity home = home();
        tapRow(home, "7003");
        TeacherLiveRoomActivity room = open(home, TeacherLiveRoomActivity.class);
        waitFor("the replay entry", () -> "查看回放".contentEquals(room.binding.tvLiveStatus.getText()));
        tap(room.binding.tvLiveStatus);
        waitForLiveToast("直播回放生成中");
        assertEquals(SuperPlayerDef.PlayerState.END, room.getVPlayer().getPlayerState());
    }

    @Test
    public void studentsMessagesAreAnsweredAndTheAnswerTakenBack() {
        TeacherHomeActivity home = home();
        List<VTeacherLive> lives = home.getVAdapter().getData();
        home.getVAdapter().getOnItemChildClickListener().onItemChildClick(home.getVAdapter(), home.binding.vRecyclerView, lives.indexOf(live(lives, "7001")));
        TeacherMsgActivity messages = open(home, TeacherMsgActivity.class);
        messages.VRefresh(messages.binding.refreshLayout);
        BaseQuickAdapter<?, ?> list = messages.getVAdapter();
        waitFor("the messages", () -> list.getData().size() == 1);
        JsonObject question = room("7001").getAsJsonArray("questions").get(0).getAsJsonObject();

        TextView reply = row(messages.binding.vRecyclerView, 0).findViewById(R.id.tvReply);
        assertEquals("回复", reply.getText().toString());
        assertTrue(!row(messages.binding.vRecyclerView, 0).findViewById(R.id.tvMyComment).isShown());
        tap(reply);
        VLiveBottomMsgPopup popup = find(messages, VLiveBottomMsgPopup.class);
        ((TextView) popup.findViewById(R.id.etContent)).setText("课件在附件里");
        tap(popup.findViewById(R.id.tvOperation));
        waitForToast("回复成功！");
        assertEquals("课件在附件里", Backend.str(question, "answerText"));
        TextView answer = row(messages.binding.vRecyclerView, 0).findViewById(R.id.tvMyComment);
        assertTrue(answer.isShown() && answer.getParent() == row(messages.binding.vRecyclerView, 0).findViewById(R.id.bubble));
        assertEquals("讲师回复：课件在附件里", answer.getText().toString());
        assertTrue(!row(messages.binding.vRecyclerView, 0).findViewById(R.id.tvReply).isShown());

        View delete = new View(messages);
        delete.setId(R.id.tvDelete);
        list.getOnItemChildClickListener().onItemChildClick(list, delete, 0);
        tap(textView(messages, "确定"));
        waitForToast("删除成功！");
        assertTrue(!question.has("answerText"));
    }

    @Test
    public void allMessagesAreSearchedAndAnEmptyReplyIsRefused() {
        TeacherHomeActivity home = home();
        tap(home.binding.ivSearch);
        TeacherMsgActivity messages = open(home, TeacherMsgActivity.class);
        // Each search once the last refresh has ended, so that no earlier answer lands after it.
        BooleanSupplier settled = () -> messages.binding.refreshLayout.getState() == RefreshState.None;
        settle("the messages", () -> messages.getVAdapter().getData().size() == 1 && settled.getAsBoolean());
        messages.binding.searchName.setText("作业");
        messages.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle("no match", () -> messages.getVAdapter().getData().isEmpty() && messages.getVAdapter().hasEmptyView()
                && settled.getAsBoolean());
        messages.binding.searchName.setText("课件");
        messages.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle("the match", () -> messages.getVAdapter().getData().size() == 1 && settled.getAsBoolean());
        View reply = new View(messages);
        reply.setId(R.id.tvReply);
        messages.getVAdapter().getOnItemChildClickListener().onItemChildClick(messages.getVAdapter(), reply, 0);
        VLiveBottomMsgPopup popup = find(messages, VLiveBottomMsgPopup.class);
        ((TextView) popup.findViewById(R.id.etContent)).setText(" ");
        tap(popup.findViewById(R.id.tvOperation));
        waitForToast("请输入回复内容");
    }

    @Test
    public void anAssistantOrAPcLecturerJoinsAsAViewerWithTheirTag() {
        TeacherHomeActivity home = home();
        List<String> lecturerSaw = new ArrayList<>();
        TRTCLiveRoom lecturer = new TRTCLiveRoom(RuntimeEnvironment.getApplication());
        clients.add(lecturer);
        lecturer.login(1400654519, "1009", "sig", null, null);
        lecturer.setSelfProfile("赵老师%*-+%*-+1%*-+赵老师", "", null);
        lecturer.setDelegate(new TRTCLiveRoomDelegate() {
            @Override
            public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
                lecturerSaw.add(message);
            }
        });
        lecturer.createRoom("LR7004", "7004", new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        lecturer.startPublish("LR7004_1009", null);
        tapRow(home, "7004");
        Intent assistant = nextStarted(home, LiveRoomActivity.class);
        assertEquals(2, assistant.getIntExtra("LIVE_IDENTITY", 0));
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, assistant).setup().get();
        waitForLiveToast("进入直播间成功");
        room.binding.etMsg.setText("请同学们签到");
        tap(room.binding.tvSend);
        waitFor("the lecturer to get it", () -> lecturerSaw.contains("请同学们签到"));
        waitFor("the tagged line at the server", () -> room("7004") != null && room("7004").has("barrages"));
        assertEquals("2", Backend.str(room("7004").getAsJsonArray("barrages").get(0).getAsJsonObject(), "type"));

        tapRow(home, "7005");
        assertEquals(1, nextStarted(home, LiveRoomActivity.class).getIntExtra("LIVE_IDENTITY", 0));
    }

    // ---- helpers ----

    private static Fragment fragment(TeacherLiveRoomActivity room, Class<?> type) {
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** From the home, the scheduled live 7002 opened, 开始直播 and 立即开播, until the broadcast runs. */
    private TeacherLiveRoomActivity goLive() {
        TeacherHomeActivity home = home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tapRow(home, "7002");
        TeacherLiveRoomActivity room = open(home, TeacherLiveRoomActivity.class);
        waitFor("the live's detail", () -> room.binding.tvLiveStatus.getVisibility() == View.GONE);
        assertEquals("the live's operations before it is live", View.GONE, room.binding.lOnlineOperation.getVisibility());
        tap(room.binding.tvPreviewStart);
        tap(find(room, VLiveTipsPopup.class).findViewById(R.id.tvReadyNow));
        waitForLiveToast("开播成功");
        waitFor("the mix to start", () -> "true".equals(Backend.str(room("7002"), "mixing")));
        return room;
    }

    /** A student (1001) in the room of live 7002. */
    private TRTCLiveRoom student() {
        TRTCLiveRoom student = new TRTCLiveRoom(RuntimeEnvironment.getApplication());
        student.login(1400654519, "1001", "sig", null, null);
        student.setSelfProfile("张三%*-+%*-+0%*-+小张", "", null);
        student.enterRoom("LR7002", "7002", null);
        clients.add(student);
        shadowOf(Looper.getMainLooper()).idle();
        return student;
    }

    private JsonObject room(String liveId) {
        return backend.byField("liveRooms", "onlineId", liveId);
    }

    private static void tapRow(TeacherHomeActivity home, String liveId) {
        List<VTeacherLive> lives = home.getVAdapter().getData();
        home.getVAdapter().getOnItemClickListener().onItemClick(home.getVAdapter(), home.binding.vRecyclerView, lives.indexOf(live(lives, liveId)));
    }

    private static void menu(TeacherLiveRoomActivity room, int entry) {
        tap(room.binding.ivMenu);
        tap(find(room, VTeacherLiveBottomPopup.class).findViewById(entry));
    }

    /** The first student in the co-host list (VLiveLinkManagerPopup's grid). */
    private static void tapLinkRequest(TeacherLiveRoomActivity room) {
        VLiveLinkManagerPopup list = find(room, VLiveLinkManagerPopup.class);
        grid(list).getOnItemClickListener().onItemClick(grid(list), list, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BaseQuickAdapter<?, ?> grid(View list) {
        return (BaseQuickAdapter<?, ?>)
                ((RecyclerView) list.findViewById(R.id.vRecyclerView)).getAdapter();
    }

    /** The row at position of a list, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView.Adapter<?> discussion(TeacherLiveRoomActivity room) {
        return discussionList(room).getAdapter();
    }

    private static RecyclerView discussionList(TeacherLiveRoomActivity room) {
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TeacherLiveInteractionFragment) {
                return fragment.getView().findViewById(R.id.vRecyclerView);
            }
        }
        throw new AssertionError("no discussion tab");
    }

    /** The teacher signed in and in the live service, on the teacher's home with its list loaded. */
    private TeacherHomeActivity home() {
        JsonObject teacher = signIn("13800000002");
        TRTCLiveRoom self = TRTCLiveRoom.sharedInstance(RuntimeEnvironment.getApplication());
        self.login(1400654519, Backend.str(teacher, "id"), "sig", null, null);
        TeacherHomeActivity home = Robolectric.buildActivity(TeacherHomeActivity.class).setup().get();
        home.VRefresh(home.binding.refreshLayout); // the pull-down that autoRefresh animates
        waitAWhileFor("my lives", () -> home.getVAdapter().getData().size() > 0);
        return home;
    }

    @SuppressWarnings("unchecked")
    private static List<TeacherBrfInfoData> fansShown(FansListActivity fans) {
        return ((BaseQuickAdapter<TeacherBrfInfoData, ?>) fans.binding.vRecyclerView.getAdapter()).getData();
    }

    /** Like waitFor, but the app's clock moves on too (the lists refresh after their animation's delay). */
    static void waitAWhileFor(String what, BooleanSupplier done) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }

    private static VTeacherLive live(List<VTeacherLive> lives, String id) {
        for (VTeacherLive live : lives) if (id.equals(live.getId())) return live;
        throw new AssertionError("no live " + id);
    }

    private static void content(View labelLayout, String text) {
        ((TextView) labelLayout.findViewById(R.id.etContent)).setText(text);
    }

    /** The gallery (a device) hands back one picture for the picker that the tap opened. */
    static void pickPicture(View opener) throws IOException {
        tap(opener);
        File picture = File.createTempFile("cover", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setMimeType("image/jpeg");
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The date, then the time dialog that a time field opens. */
    private static void pickTime(View field, int year, int month, int day, int hour, int minute) {
        tap(field);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
