package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.bean.VLives;
import com.alvevex.exam.bean.VPayItem;
import com.alvevex.exam.ui.activity.pay.PayResultActivity;
import com.alvevex.exam.ui.live.adapter.VLivesAdapter;
import com.alvevex.exam.ui.live.member.LiveCoursePayActivity;
import com.alvevex.exam.ui.live.member.LiveDetailActivity;
import com.alvevex.exam.ui.live.member.LiveRoomActivity;
import com.alvevex.exam.ui.live.member.LiveSearchActivity;
import com.alvevex.exam.ui.live.member.LiveSearchResultActivity;
import com.alvevex.exam.ui.live.member.LiveShowActivity;
import com.alvevex.exam.ui.live.member.fragment.LiveDetailInfoFragment;
import com.alvevex.exam.ui.live.member.fragment.LivesFragment;
import com.alvevex.exam.ui.live.teacher.FollowTeacherActivity;
import com.alvevex.exam.wxapi.WXPayResult;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.liteav.basic.UserModel;
import com.tencent.liteav.basic.UserModelManager;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;

/**
 * The live service sign-in, the hub, search, a course's detail, adding, buying, favourites,
 * following teachers, sharing, the teachers I follow.
 */
public class LiveJobsTest extends JobTest {

    @Before
    public void signInStudent() {
        signIn("13800000001");
        UserModelManager.getInstance().setUserModel(new UserModel());
    }

    // ---- helpers ----

    /** The hub's list page at this tab, once loaded. */
    static LivesFragment tab(LiveShowActivity hub, int index) {
        LivesFragment[] page = new LivesFragment[1];
        settle("tab " + index, () -> (page[0] = (LivesFragment) hub.getSupportFragmentManager().findFragmentByTag("f" + index)) != null
                && page[0].binding != null);
        return page[0];
    }

    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (VLives live : ((VLivesAdapter) list.getAdapter()).getData()) ids.add(live.getId());
        return ids;
    }

    /** Waits until the list shows these of the seed's live courses (3001-3005), in this order. */
    static void waitForList(RecyclerView list, String... expected) {
        List<String> want = List.of(expected);
        settle("list " + want, () -> want.equals(ids(list).stream().filter(id -> id.matches("300[1-5]")).collect(Collectors.toList())));
    }

    /** A view of the list's row at position (laid out first). */
    static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static LiveDetailInfoFragment infoTab(LiveDetailActivity detail) {
        LiveDetailInfoFragment[] info = new LiveDetailInfoFragment[1];
        settle("info tab", () -> (info[0] = (LiveDetailInfoFragment) detail.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && info[0].binding != null);
        return info[0];
    }

    LiveDetailActivity detail(String id) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("EXT_ID", id);
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        settle("detail " + id, () -> detail.getVLiveDetail() != null);
        return detail;
    }

    JsonObject enrolment(String onlineId) {
        List<JsonObject> found = backend.find("liveMembers", c -> onlineId.equals(Backend.str(c, "onlineId"))
                && "1001".equals(Backend.str(c, "userId")));
        return found.isEmpty() ? null : found.get(0);
    }

    // ---- live service sign-in ----

    @Test
    public void enteringTheHubSignsInToTheLiveServiceWithTheBackendsSignature() {
        Robolectric.buildActivity(LiveShowActivity.class).setup();
        settle("live login", () -> UserModelManager.getInstance().getUserModel().userSig != null);
        UserModel model = UserModelManager.getInstance().getUserModel();
        assertEquals("1001", model.userId);
        assertEquals("小张", model.userName);
        assertTrue(model.userSig, model.userSig.startsWith("sig-1001-"));
        assertEquals("2001", MMKV.defaultMMKV().getString("USER_ID_LIVE", ""));
    }

    // ---- hub ----

    @Test
    public void hubTabsListTheOrganisationsCoursesFollowedTeachersAndSortByHeat() {
        LiveShowActivity hub = Robolectric.buildActivity(LiveShowActivity.class).setup().get();
        LivesFragment all = tab(hub, 1);
        waitForList(all.binding.vRecyclerView, "3001", "3002", "3003", "3004");
        tap(all.binding.tvSortHot);
        waitForList(all.binding.vRecyclerView, "3003", "3002", "3004", "3001");
        // 关注: only the followed teachers' courses (of these, 赵老师's).
        waitForList(tab(hub, 0).binding.vRecyclerView, "3003", "3004");
        waitForList(tab(hub, 2).binding.vRecyclerView, "3001", "3002", "3003", "3004");
    }

    @Test
    public void hubStatusFilterAsksTheBackendForReplaysOnly() {
        LiveShowActivity hub = Robolectric.buildActivity(LiveShowActivity.class).setup().get();
        LivesFragment all = tab(hub, 1);
        waitForList(all.binding.vRecyclerView, "3001", "3002", "3003", "3004");
        tap(all.binding.tvSortAll);
        View replay = hub.getWindow().getDecorView().findViewById(R.id.vSelectReplay);
        assertNotNull(replay);
        tap(replay);
        waitForList(all.binding.vRecyclerView, "3003");
        assertEquals("回放", all.binding.tvSortAll.getText().toString());
    }

    // ---- search ----

    @Test
    public void searchKeepsHistoryAndListsMatchingCourses() {
        LiveShowActivity hub = Robolectric.buildActivity(LiveShowActivity.class).setup().get();
        assertNotNull("the search icon shows", hub.binding.helpTitle.titleSelect.getDrawable());
        tap(hub.binding.helpTitle.titleSelect);
        LiveSearchActivity search = open(hub, LiveSearchActivity.class);
        search.binding.searchName.setText("安全");
        search.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LiveSearchResultActivity results = open(search, LiveSearchResultActivity.class);
        waitForList(results.binding.vRecyclerView, "3003");
        // The pull-to-refresh takes a new search once its finishing animation is over.
        settle("refresh finished", () -> results.binding.refreshLayout.getState() == RefreshState.None);
        // Searching again from the results adds the new key to the history.
        results.binding.searchName.setText("周老师");
        results.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForList(results.binding.vRecyclerView, "3002", "3001");
        assertEquals("[\"安全\",\"周老师\"]", MMKV.defaultMMKV().getString("TAG_HISTORY", ""));
        // 最新 turns the order to ascending and back.
        for (String[] order : new String[][]{{"3001", "3002"}, {"3002", "3001"}}) {
            settle("refresh finished", () -> results.binding.refreshLayout.getState() == RefreshState.None);
            tap(results.binding.tvSortNew);
            waitForList(results.binding.vRecyclerView, order);
        }
    }

    // ---- detail ----

    @Test
    public void detailFromTheCardShowsTheCourseAndTheButtonByItsState() throws IOException {
        LiveShowActivity hub = Robolectric.buildActivity(LiveShowActivity.class).setup().get();
        LivesFragment all = tab(hub, 1);
        waitForList(all.binding.vRecyclerView, "3001", "3002", "3003", "3004");
        // A row tapped while the list still refreshes may be one the refresh replaces.
        settle("refresh finished", () -> all.binding.refreshLayout.getState() == RefreshState.None);
        tap(row(all.binding.vRecyclerView, ids(all.binding.vRecyclerView).indexOf("3002"), R.id.tvDetail));
        LiveDetailActivity detail = open(hub, LiveDetailActivity.class);
        settle("detail", () -> detail.getVLiveDetail() != null);
        // The detail, with its recommended courses, can be written out to pass it on.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(detail.getVLiveDetail());
        assertEquals("立即购买", detail.binding.tvOperation.getText().toString());
        assertEquals("￥99.00", detail.binding.tvPrice.getText().toString());
        LiveDetailInfoFragment info = infoTab(detail);
        settle("info", () -> "Python 数据分析实战".equals(info.binding.tvIntroTitle.getText().toString()));
        assertEquals("直播中", info.binding.tvLiveStatus.getText().toString());
        assertEquals("周老师", ((TextView) info.binding.vPublisherLayout.findViewById(R.id.tvUsername)).getText().toString());
        // The buy button hands the course to the pay screen.
        tap(detail.binding.tvOperation);
        VPayItem item = (VPayItem) nextStarted(detail, LiveCoursePayActivity.class).getSerializableExtra("LIVE_DETAIL");
        assertEquals("3002", item.getId());
        assertEquals(99.0, item.getMoney(), 0);

        assertEquals("进入直播间", detail("3003").binding.tvOperation.getText().toString());
        LiveDetailActivity free = detail("3001");
        assertEquals("加入课程", free.binding.tvOperation.getText().toString());
        assertEquals("免费", free.binding.tvPrice.getText().toString());
    }

    // ---- adding ----

    @Test
    public void addingAFreeCourseEnrolsTheUserAndTheButtonEntersTheRoom() {
        LiveDetailActivity detail = detail("3001");
        tap(detail.binding.tvOperation);
        waitForToast("添加成功");
        assertNotNull(enrolment("3001"));
        settle("button", () -> "进入直播间".equals(detail.binding.tvOperation.getText().toString()));
    }

    @Test
    public void addingFromAStaleCardShowsTheBackendsRefusal() {
        LiveShowActivity hub = Robolectric.buildActivity(LiveShowActivity.class).setup().get();
        LivesFragment all = tab(hub, 1);
        waitForList(all.binding.vRecyclerView, "3001", "3002", "3003", "3004");
        // A refresh still under way would bring the card back as enrolled.
        settle("refresh finished", () -> all.binding.refreshLayout.getState() == RefreshState.None);
        LiveJobsTest.enrolForTest(backend, "3001");
        tap(row(all.binding.vRecyclerView, ids(all.binding.vRecyclerView).indexOf("3001"), R.id.tvOperation));
        waitForToast("您已加入该课程");
        assertEquals(1, backend.find("liveMembers", c -> "3001".equals(Backend.str(c, "onlineId"))).size());
    }

    static void enrolForTest(Backend backend, String onlineId) {
        JsonObject course = new JsonObject();
        course.addProperty("userId", "1001");
        course.addProperty("onlineId", onlineId);
        backend.list("liveMembers").add(course);
    }

    // ---- buying ----

    /** WeChat Pay's server-to-server notice that its prepay order is paid. */
    private void notifyWechatPaid(String prepayId) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "pay/notify/wxpay").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("prepay_id=" + prepayId + "&result_code=SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, connection.getResponseCode());
            connection.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    LiveCoursePayActivity payScreen() {
        LiveDetailActivity detail = detail("3002");
        tap(detail.binding.tvOperation);
        return open(detail, LiveCoursePayActivity.class);
    }

    @Test
    public void alipayAnswersUnpaidAndTheCourseStaysLocked() {
        LiveCoursePayActivity pay = payScreen();
        assertEquals("直播ID：3002", pay.binding.tvLiveID.getText().toString());
        tap(pay.binding.cbAlipay);
        tap(pay.binding.tvOperation);
        waitForToast("支付失败！");
        JsonObject order = backend.byField("payOrders", "trainSn", "3002");
        assertEquals("ALIPAY_APP", Backend.str(order, "payType"));
        assertFalse(order.get("paid").getAsBoolean());
        assertNull(enrolment("3002"));
        assertEquals("立即购买", detail("3002").binding.tvOperation.getText().toString());
    }

    @Test
    public void aWechatPaymentTheTestMarksPaidUnlocksTheCourse() {
        LiveCoursePayActivity pay = payScreen();
        tap(pay.binding.tvOperation);
        // The WeChat app is absent: no payment is made.
        waitForToast("请先安装微信");
        JsonObject order = backend.byField("payOrders", "trainSn", "3002");
        assertNull(enrolment("3002"));
        // Stands in for WeChat: the payment service tells the backend and the app (WXPayEntryActivity's event).
        notifyWechatPaid(Backend.str(order, "prepayId"));
        LiveEventBus.get(WXPayResult.class).post(new WXPayResult(0, "支付成功"));
        Intent result = nextStarted(pay, PayResultActivity.class);
        assertTrue(result.getBooleanExtra("success", false));
        assertEquals("buy", Backend.str(enrolment("3002"), "how"));
        assertEquals("进入直播间", detail("3002").binding.tvOperation.getText().toString());
    }

    @Test
    public void anUnpaidOrderQueriedStaysUnpaidAndAFreeCourseCantBeBought() {
        LiveCoursePayActivity pay = payScreen();
        tap(pay.binding.tvOperation);
        waitForToast("请先安装微信");
        // WeChat reporting success while the backend saw no payment: the result screen says failed.
        LiveEventBus.get(WXPayResult.class).post(new WXPayResult(0, "支付成功"));
        assertFalse(nextStarted(pay, PayResultActivity.class).getBooleanExtra("success", true));
        assertNull(enrolment("3002"));

        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LiveCoursePayActivity.class)
                .putExtra("LIVE_DETAIL", new VPayItem("3001", "", "Java 入门直播课", 0.0, "", null, "LV3001"));
        LiveCoursePayActivity free = Robolectric.buildActivity(LiveCoursePayActivity.class, intent).setup().get();
        tap(free.binding.tvOperation);
        waitForToast("免费课程无需购买");
    }

    // ---- favourites ----

    @Test
    public void theDetailsStarCollectsTheCourseAndTapsAgainCancel() {
        LiveDetailActivity detail = detail("3001");
        CheckBox star = detail.binding.vTopLayout.findViewById(R.id.cbLike);
        assertFalse(star.isChecked());
        tap(star);
        settle("collected", () -> !backend.find("liveCollections", c -> "3001".equals(Backend.str(c, "onlineId"))).isEmpty());
        assertTrue(star.isChecked());
        // The favourite is kept: the detail opens starred, and its star cancels it.
        CheckBox again = detail("3001").binding.vTopLayout.findViewById(R.id.cbLike);
        assertTrue(again.isChecked());
        tap(again);
        settle("cancelled", () -> backend.find("liveCollections", c -> true).isEmpty());
        assertFalse(again.isChecked());
    }

    // ---- following teachers ----

    @Test
    public void followingTheTeacherFromTheDetailAndUnfollowing() {
        View publisher = infoTab(detail("3001")).binding.vPublisherLayout;
        TextView button = publisher.findViewById(R.id.tvFollowBtn);
        // The layout says 关注 before the detail arrives; the teacher's name shows it has.
        settle("teacher", () -> "周老师".equals(((TextView) publisher.findViewById(R.id.tvUsername)).getText().toString()));
        assertEquals("关注", button.getText().toString());
        tap(button);
        settle("followed", () -> "已关注".equals(button.getText().toString()));
        assertNotNull(backend.byField("liveFollows", "teacherId", "1005"));

        // One of 李老师's fans, the user unfollows her: her fans are the others who follow her.
        TextView followed = infoTab(detail("7003")).binding.vPublisherLayout.findViewById(R.id.tvFollowBtn);
        settle("followed teacher", () -> "已关注".equals(followed.getText().toString()));
        tap(followed);
        settle("unfollowed", () -> "关注".equals(followed.getText().toString()));
        assertEquals("1003", Backend.str(backend.byField("liveFollows", "teacherId", "1002"), "userId"));
    }

    // ---- sharing ----

    @Test
    public void sharingGoesToWechatOrMakesThePoster() {
        LiveDetailActivity detail = detail("3003");
        View decor = detail.getWindow().getDecorView();
        tap(detail.binding.vTopLayout.findViewById(R.id.ivShare));
        tap(decor.findViewById(R.id.lWechat));
        waitForToast("请先安装微信");
        tap(detail.binding.vTopLayout.findViewById(R.id.ivShare));
        tap(decor.findViewById(R.id.lPost));
        settle("poster", () -> decor.findViewById(R.id.cShare) != null);
        View poster = (View) decor.findViewById(R.id.cShare).getParent();
        assertEquals("安全生产规范回放", ((TextView) poster.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("赵老师", ((TextView) poster.findViewById(R.id.tvUsername)).getText().toString());
        // The course's room makes the same poster, with the teacher the backend names on entering.
        tap(detail.binding.tvOperation);
        LiveRoomActivity room = LiveReplayJobsTest.room(open(detail, LiveRoomActivity.class));
        View roomDecor = room.getWindow().getDecorView();
        tap(room.binding.vLiveTopLayout.findViewById(R.id.ivShare));
        tap(roomDecor.findViewById(R.id.lPost));
        settle("the room's poster", () -> roomDecor.findViewById(R.id.cShare) != null);
        View roomPoster = (View) roomDecor.findViewById(R.id.cShare).getParent();
        assertEquals("赵老师", ((TextView) roomPoster.findViewById(R.id.tvUsername)).getText().toString());
        // Saving the poster (lPost) stops in the media store here: utilcode's save2Album inserts
        // the MIME type "image/*", which the SDK 35 media store refuses.
    }

    // ---- teachers I follow ----

    @Test
    public void theTeachersIFollowWithANameSearch() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FollowTeacherActivity.class)
                .putExtra("type", 8).putExtra("title", "关注讲师");
        FollowTeacherActivity teachers = Robolectric.buildActivity(FollowTeacherActivity.class, intent).setup().get();
        settle("teachers", () -> teachers.getVAdapter().getData().size() == 2);
        assertEquals("当前共2个关注", teachers.binding.total.getText().toString());
        teachers.binding.searchName.setText("赵");
        teachers.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle("search", () -> teachers.getVAdapter().getData().size() == 1);
        assertEquals("T1004", teachers.getVAdapter().getData().get(0).getTeacherCode());
        assertEquals("当前共1个关注", teachers.binding.total.getText().toString());
        // A name no followed teacher has lists none.
        teachers.binding.searchName.setText("钱");
        teachers.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle("no match", () -> teachers.getVAdapter().getData().isEmpty());
        assertEquals("当前共0个关注", teachers.binding.total.getText().toString());
    }
}
