package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.bean.EvaluationRecordBean;
import com.alvevex.exam.bean.MaterBean;
import com.alvevex.exam.bean.TrainToLiveUpBean;
import com.alvevex.exam.ui.activity.mine.EvaluateActivity;
import com.alvevex.exam.ui.activity.exam.FaceExamActivity;
import com.alvevex.exam.ui.activity.home.PracticeActivity;
import com.alvevex.exam.ui.live.member.LiveDetailActivity;
import com.alvevex.exam.ui.live.member.LiveRoomActivity;
import com.alvevex.exam.ui.live.member.fragment.LiveAttachmentFragment;
import com.alvevex.exam.ui.live.member.fragment.LiveEvaluationFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import backend.Backend;

/**
 * A live course's room: the linked practice, watching the replay, study time, attendance checks,
 * materials and evaluations.
 */
public class LiveReplayJobsTest extends JobTest {

    @Before
    public void signInStudent() {
        signIn("13800000001");
    }

    /** The room of an enrolled course, entered from its detail's button. */
    LiveRoomActivity enter(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("EXT_ID", id);
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        settle("detail", () -> "进入直播间".equals(detail.binding.tvOperation.getText().toString()));
        tap(detail.binding.tvOperation);
        return room(open(detail, LiveRoomActivity.class));
    }

    static LiveRoomActivity room(LiveRoomActivity room) {
        settle("room data", () -> field(room, "vLiveRoomDetail") != null && field(room, "liveDetail") != null);
        return room;
    }

    static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static long position(SuperPlayerView player) {
        return (long) field(player.getmSuperPlayer(), "mPosition");
    }

    static String liveToast() {
        return ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView
                ? ((TextView) ShadowToast.getLatestToast().getView()).getText().toString() : null;
    }

    JsonObject live(String id) {
        return backend.byField("lives", "id", id);
    }

    List<JsonObject> myRecords(String id) {
        return backend.find("liveStudyRecords", r -> id.equals(Backend.str(r, "courseInfoId")) && "1001".equals(Backend.str(r, "userId")));
    }

    // ---- practice ----

    @Test
    public void theMenusPracticeOpensTheLinkedPaper() {
        LiveRoomActivity room = enter("3003");
        tap(room.binding.ivMenu);
        tap(room.getWindow().getDecorView().findViewById(R.id.tvPractice));
        Intent practice = nextStarted(room, PracticeActivity.class);
        JsonObject data = com.google.gson.JsonParser.parseString(practice.getStringExtra("data")).getAsJsonObject();
        assertEquals("501", Backend.str(data, "paperId"));
        assertEquals("30", Backend.str(data, "practiceTime"));
    }

    @Test
    public void aCourseWithoutAPaperHasNoPractice() {
        live("3003").remove("paperId");
        LiveRoomActivity room = enter("3003");
        tap(room.binding.ivMenu);
        tap(room.getWindow().getDecorView().findViewById(R.id.tvPractice));
        settle("toast", () -> "暂无练习".equals(liveToast()));
    }

    // ---- replay and study time ----

    @Test
    public void theReplayResumesWhereTheUserLeftAndRecordsTheStudyTime() throws InterruptedException {
        LiveRoomActivity room = enter("3003");
        SuperPlayerView player = room.binding.txPlayer;
        assertEquals("查看回放", room.binding.tvLiveStatus.getText().toString());
        // Attendance checks (firstType 1) lock dragging and speed.
        assertFalse(((View) field(player, "mProgressText")).isEnabled());
        assertFalse(player.windowSpeedBtn().isEnabled());
        tap(room.binding.tvLiveStatus);
        settle("resume point", () -> position(player) >= 125);
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());
        settle("playing on", () -> position(player) >= 127);
        Thread.sleep(1100);
        tap(player.getTXCloudVideoView());
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, player.getPlayerState());
        settle("record", () -> myRecords("3003").size() == 2);
        JsonObject record = myRecords("3003").get(1);
        assertEquals(position(player), record.get("learningTime").getAsLong());
        // Resuming and pausing again updates the same record.
        tap(player.getTXCloudVideoView());
        settle("playing", () -> position(player) >= record.get("learningTime").getAsLong() + 2);
        Thread.sleep(1100);
        tap(player.getTXCloudVideoView());
        settle("updated", () -> record.get("learningTime").getAsLong() == position(player));
        assertEquals(2, myRecords("3003").size());
        // The next visit starts at the new point.
        LiveRoomActivity again = enter("3003");
        tap(again.binding.tvLiveStatus);
        settle("new resume point", () -> position(again.binding.txPlayer) >= record.get("learningTime").getAsLong());
    }

    @Test
    public void aReplayWithoutChecksLetsTheUserDragAndChangeSpeed() {
        live("3003").addProperty("firstType", 2);
        LiveRoomActivity room = enter("3003");
        SuperPlayerView player = room.binding.txPlayer;
        assertTrue(((View) field(player, "mProgressText")).isEnabled());
        assertTrue(player.windowSpeedBtn().isEnabled());
        tap(room.binding.tvLiveStatus);
        tap(player.windowSpeedBtn());
        tap(room.getWindow().getDecorView().findViewById(R.id.tvSpeed15));
        settle("speed", () -> 1.5f == (float) field(player.getmSuperPlayer(), "mRate"));
    }

    @Test
    public void aReplayNotYetMadeDoesNotPlay() {
        live("3003").addProperty("playBackUrl", "");
        LiveRoomActivity room = enter("3003");
        tap(room.binding.tvLiveStatus);
        settle("toast", () -> "直播回放生成中".equals(liveToast()));
        assertEquals(SuperPlayerDef.PlayerState.END, room.binding.txPlayer.getPlayerState());
    }

    @Test
    public void aVisitToTheLiveClassIsRecordedWhenTheRoomCloses() {
        LiveJobsTest.enrolForTest(backend, "3002");
        TRTCLiveRoom teacher = new TRTCLiveRoom(RuntimeEnvironment.getApplication());
        teacher.login(1400654519, "1002", "sig", null, null);
        teacher.createRoom("LV3002", "3002", new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
        teacher.startPublish("LV3002_1002", null);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("EXT_ID", "3002");
            LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
            settle("detail", () -> "进入直播间".equals(detail.binding.tvOperation.getText().toString()));
            tap(detail.binding.tvOperation);
            ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, nextStarted(detail, LiveRoomActivity.class)).setup();
            settle("entered", () -> !MMKV.defaultMMKV().getString("learnStartTime", "").isEmpty());
            String start = MMKV.defaultMMKV().getString("learnStartTime", "");
            room.pause().stop().destroy();
            // (Detail screens of earlier tests in this JVM still listen on the event bus and record it too.)
            settle("recorded", () -> myRecords("3002").stream().anyMatch(r -> start.equals(Backend.str(r, "learnStartTime"))));
            settle("start cleared", () -> MMKV.defaultMMKV().getString("learnStartTime", "").isEmpty());
        } finally {
            teacher.destroyRoom(null);
            TRTCLiveRoom.sharedInstance(RuntimeEnvironment.getApplication()).exitRoom(null);
        }
    }

    // ---- attendance checks ----

    /** The room as a training's page opens it (HtmlActivity's jumpToLive). */
    LiveRoomActivity fromTraining(String id) {
        return fromTraining(new TrainToLiveUpBean(id, "401", id, "c1", "m1", 0, null));
    }

    LiveRoomActivity fromTraining(TrainToLiveUpBean train) {
        String id = train.getOnlineId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra("LIVE_ID", id).putExtra("from", 1).putExtra("trainToLive", train);
        return room(Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get());
    }

    @Test
    public void anImageCodeCheckPausesTheReplayUntilTheRightCodeIsTyped() throws InterruptedException {
        LiveRoomActivity room = fromTraining("3003");
        SuperPlayerView player = room.binding.txPlayer;
        tap(room.binding.tvLiveStatus);
        settle("check at 3 s", () -> field(room, "codeCheckDialog") != null);
        AlertDialog dialog = (AlertDialog) field(room, "codeCheckDialog");
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, player.getPlayerState());
        settle("code issued", () -> backend.byField("liveCaptchas", "userId", "1001") != null);
        TextView code = dialog.getWindow().findViewById(R.id.code_txt);
        code.setText("x" + Backend.str(backend.byField("liveCaptchas", "userId", "1001"), "code"));
        tap(dialog.getWindow().findViewById(R.id.btn_commit));
        waitForToast("验证码错误");
        assertTrue(dialog.isShowing());
        code.setText(Backend.str(backend.byField("liveCaptchas", "userId", "1001"), "code"));
        tap(dialog.getWindow().findViewById(R.id.btn_commit));
        waitForToast("验证成功");
        assertFalse(dialog.isShowing());
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());
        // Paused, the replay is recorded under the training's media; opened from the training again, it resumes there.
        settle("playing on", () -> position(player) >= 5);
        Thread.sleep(1100);
        tap(player.getTXCloudVideoView());
        settle("recorded", () -> backend.byField("liveStudyRecords", "mediaInfoId", "m1") != null);
        int point = backend.byField("liveStudyRecords", "mediaInfoId", "m1").get("learningTime").getAsInt();
        LiveRoomActivity again = fromTraining("3003");
        settle("the recorded point", () -> (int) field(again, "lastPointTime") == point);
        tap(again.binding.tvLiveStatus);
        settle("resumed", () -> position(again.binding.txPlayer) >= point);
    }

    @Test
    public void aPhotoCheckPausesTheReplayUntilThePhotoIsUploaded() {
        live("3003").addProperty("mmVerification", 0);
        LiveRoomActivity room = fromTraining(new TrainToLiveUpBean("3003", "401", "3003", "c1", "m1", 1, List.of("2")));
        SuperPlayerView player = room.binding.txPlayer;
        tap(room.binding.tvLiveStatus);
        settle("photo at 2 s", () -> field(room, "dlg") != null);
        AlertDialog dialog = (AlertDialog) field(room, "dlg");
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, player.getPlayerState());
        tap(dialog.getWindow().findViewById(R.id.btn_confirm));
        settle("uploaded", () -> !backend.find("trainPhotos", p -> "3003".equals(Backend.str(p, "courseInfoId"))).isEmpty());
        JsonObject photo = backend.find("trainPhotos", p -> true).get(0);
        assertEquals("2", Backend.str(photo, "type"));
        assertEquals("401", Backend.str(photo, "trainId"));
        settle("resumed", () -> player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFaceCheckPausesTheReplayAndOpensTheFacePage() {
        JsonObject live = live("3003");
        live.addProperty("mmVerification", 0);
        live.addProperty("untimedScanStatus", 1);
        JsonArray points = new JsonArray();
        points.add("2");
        live.add("faceVOS", points);
        LiveRoomActivity room = fromTraining("3003");
        SuperPlayerView player = room.binding.txPlayer;
        tap(room.binding.tvLiveStatus);
        Intent[] started = new Intent[1];
        settle("the face page", () -> (started[0] = shadowOf(room).getNextStartedActivity()) != null);
        Intent face = started[0];
        assertEquals(FaceExamActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(1, face.getIntExtra("from", 0));
        assertEquals(2L, face.getLongExtra("point", 0));
        assertTrue(face.getStringExtra("url").contains("orderNo="));
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, player.getPlayerState());
        // The face page's pass (FaceExamActivity posts it) resumes the replay.
        com.alvevex.exam.ext.VEvent.INSTANCE.postEvent(5265, 2L);
        settle("resumed", () -> player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING);
    }

    // ---- materials ----

    static <T> T tab(LiveRoomActivity room, int index) {
        Object[] page = new Object[1];
        settle("room tab " + index, () -> (page[0] = room.getSupportFragmentManager().findFragmentByTag("f" + index)) != null
                && ((com.alvevex.exam.base.BaseFragment<?, ?>) page[0]).binding != null);
        @SuppressWarnings("unchecked") T fragment = (T) page[0];
        return fragment;
    }

    @Test
    public void aMaterialDownloadsAndOpens() {
        LiveRoomActivity room = enter("3003");
        LiveAttachmentFragment materials = tab(room, 1);
        RecyclerView list = materials.binding.vRecyclerView;
        BaseQuickAdapter<MaterBean, ?> adapter = (BaseQuickAdapter<MaterBean, ?>) list.getAdapter();
        settle("materials", () -> adapter.getData().size() == 1);
        MaterBean material = adapter.getData().get(0);
        assertEquals("安全生产讲义", material.getFileName());
        tap(LiveJobsTest.row(list, 0, R.id.download));
        settle("downloaded", material::isHasDone);
        assertEquals("安全第一，预防为主，综合治理", new String(readAll(material.getLocalPath()), java.nio.charset.StandardCharsets.UTF_8));
        tap(LiveJobsTest.row(list, 0, R.id.download));
        Intent view = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }

    static byte[] readAll(String path) {
        try {
            return java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---- evaluations ----

    static List<String> ids(RecyclerView list) {
        List<String> ids = new java.util.ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) ids.add(((EvaluationRecordBean) row).getId());
        return ids;
    }

    @Test
    public void evaluationsFilterLikeReportAndMyOwnIsWritten() {
        LiveRoomActivity room = enter("3003");
        LiveEvaluationFragment evaluations = tab(room, 2);
        RecyclerView list = evaluations.binding.vRecyclerView;
        settle("counts", () -> "全部(3)".equals(evaluations.binding.sortAll.getText().toString()));
        assertEquals("差评(1)", evaluations.binding.sortBad.getText().toString());
        settle("newest first", () -> List.of("7003", "7002", "7001").equals(ids(list)));
        tap(evaluations.binding.sortBad);
        settle("bad only", () -> List.of("7003").equals(ids(list)));
        tap(LiveJobsTest.row(list, 0, R.id.zan_layout));
        settle("liked", () -> String.valueOf(backend.byId("liveEvaluations", "7003", "").get("likes")).contains("1001"));
        tap(LiveJobsTest.row(list, 0, R.id.btn_more));
        waitForToast("举报成功");
        tap(evaluations.binding.sortAll);
        settle("reported one hidden", () -> List.of("7002", "7001").equals(ids(list)));

        assertEquals("去评价", evaluations.binding.btnGoEvaluate.getText().toString());
        tap(evaluations.binding.btnGoEvaluate);
        EvaluateActivity write = open(room, EvaluateActivity.class);
        tap(write.findViewById(R.id.title_right));
        waitForToast("请输入评价内容");
        write.binding.rateStar.setRating(4f);
        write.binding.evaluateContent.setText("案例很实用");
        tap(write.findViewById(R.id.title_right));
        waitForToast("提交成功");
        JsonObject mine = backend.byField("liveEvaluations", "userId", "1001");
        assertEquals(4, mine.get("grade").getAsInt());
        assertEquals("3003", Backend.str(mine, "onlineId"));
        settle("my evaluation counted", () -> "全部(4)".equals(evaluations.binding.sortAll.getText().toString()));
        assertEquals("查看评价", evaluations.binding.btnGoEvaluate.getText().toString());
    }
}
