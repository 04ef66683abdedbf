package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.bean.Menu;
import com.alvevex.exam.bean.VTenant;
import com.alvevex.exam.bean.login.TenantBean;
import com.alvevex.exam.ext.ExamValuesKt;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.home.Html2Activity;
import com.alvevex.exam.ui.activity.home.HtmlActivity;
import com.alvevex.exam.ui.activity.home.SearchActivity;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.alvevex.exam.ui.activity.mine.MyAllStudyActivity;
import com.alvevex.exam.ui.activity.mine.QrCodeActivity;
import com.alvevex.exam.ui.activity.mine.StudyActivity;
import com.alvevex.exam.ui.activity.mine.StudyRecordActivity;
import com.alvevex.exam.ui.activity.mine.TenantActivity;
import com.alvevex.exam.ui.fragment.ScheduleFg;
import com.alvevex.exam.ui.fragment.StudyFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Backend;

/** The study tab, organisations, my courses and the mine area's course lists. */
public class StudyJobsTest extends JobTest {

    @Test
    public void studyTabShowsTheOrganisationsMenuTheExamsAndTheProfile() throws IOException {
        signIn("13800000001");
        MainActivity main = openMain();
        ScheduleFg tab = studyTab(main);

        assertEquals(List.of("视频课程", "音频课程", "直播课程", "考务报名", "参与培训", "在线考试", "我的练习", "收藏课程"), menuTitles(tab));
        assertEquals("小张", text(tab, R.id.tvName));
        assertEquals("公司：工程师", text(tab, R.id.tvCompany));
        assertEquals("地址：北京市北京市东城区", text(tab, R.id.tvAddress));
        assertEquals("示例学苑", tab.binding.tvToolBarTitle.getText().toString());
        assertEquals("切换租户", tab.binding.tvChangeUser.getText().toString());
        assertEquals(View.VISIBLE, tab.binding.teacherLive.getVisibility());
        assertEquals("2001", MMKV.defaultMMKV().getString("user_id", ""));

        // Today's exams and my examinations show what the backend answers for this user.
        JsonObject exams = ask("POST", "exam/appExam/appUser/list2",
                "{\"postStatus\":\"3\",\"tenantId\":\"1\",\"time\":\"" + System.currentTimeMillis() + "\",\"current\":\"1\",\"size\":\"3\"}");
        boolean answered = exams.get("success").getAsBoolean();
        int rows = answered ? records(exams).size() : 0;
        String title = !answered ? "今日暂无考试" : "今日" + exams.getAsJsonObject("data").get("total").getAsString() + "场考试";
        waitFor("today's exams", () -> rows == 0 && answered
                ? tab.binding.todayExamsLayout.getVisibility() == View.GONE
                : title.equals(tab.binding.vExamHeader.tvHeadTitle.getText().toString()));
        assertEquals(rows, tab.binding.rvExams.getAdapter().getItemCount());
        JsonObject examinations = ask("POST", "customer/app/my/examTask/page", "{}");
        int shown = examinations.get("success").getAsBoolean() ? Math.min(3, records(examinations).size()) : 0;
        waitFor("my examinations", () -> tab.binding.examinationData.getAdapter().getItemCount() == shown);

        tapRow(tab.binding.rMenus, 6);
        Intent practice = nextStarted(main, StudyActivity.class);
        assertEquals(3, practice.getIntExtra("type", -1));
        assertEquals("我的练习", practice.getStringExtra("title"));
    }

    @Test
    public void switchingOrganisationStoresItsTokenAndMenuAndShowsItsData() {
        JsonObject user = signIn("13800000001");
        MainActivity main = openMain();
        ScheduleFg tab = studyTab(main);
        tap(tab.binding.tvChangeUser);
        RecyclerView tenants = tab.binding.navigationView.findViewById(R.id.vDrawerRV);
        assertEquals("示例学苑", ((VTenant) ((BaseQuickAdapter<?, ?>) tenants.getAdapter()).getData().get(0)).getName());
        tapRow(tenants, 1);
        tap(popup(main).findViewById(R.id.ok));
        waitFor("the switch", () -> "2".equals(MMKV.defaultMMKV().getString("tenant_id", "")));

        assertEquals("2", Backend.str(user, "lastTenantId"));
        assertEquals("1001", backend.tokens.get(MMKV.defaultMMKV().getString("token", "")));
        assertEquals(List.of("online_examination", "exercise"),
                new Gson().fromJson(MMKV.defaultMMKV().getString("tenant", ""), TenantBean.class).getMenuPower());
        assertEquals(List.of("在线考试", "我的练习"), menuTitles(tab));
        assertEquals("第二分校", tab.binding.tvToolBarTitle.getText().toString());
        // The lists now show the second organisation's practice.
        tapRow(tab.binding.rMenus, 1);
        StudyActivity practice = open(main, StudyActivity.class);
        settle("the practice", () -> practice.binding.data.getAdapter().getItemCount() > 0);
        assertEquals(List.of("分校入门课程"), rows(practice.binding.data, R.id.title));
    }

    @Test
    public void joiningAnOrganisationByItsScannedCodeListsItInTheDrawer() throws IOException {
        JsonObject user = signIn("13800000001");
        // The first organisation has a logo, the second none.
        ByteArrayOutputStream logo = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", logo);
        backend.store.objects.put("logo.png", logo.toByteArray());
        backend.byField("tenants", "id", "1").addProperty("flogo", System.getProperty("exam.obs") + "logo.png");
        MainActivity main = openMain();
        ScheduleFg tab = studyTab(main);
        tap(tab.binding.tvChangeUser);
        RecyclerView tenants = tab.binding.navigationView.findViewById(R.id.vDrawerRV);
        waitFor("the first's logo", () -> icon(tenants, 0).getDrawable() != null);
        tapRow(tenants, 1);
        tap(popup(main).findViewById(R.id.ok));
        waitFor("the switch", () -> "2".equals(MMKV.defaultMMKV().getString("tenant_id", "")));
        layOut(tenants);
        tap(tenants.findViewById(R.id.addTenant));
        TenantActivity join = open(main, TenantActivity.class);
        scan(join, CodeUtils.createImage("EXAM03", 300, 300, null));
        assertEquals("EXAM03", join.binding.etTenantId.getText().toString());
        String token = MMKV.defaultMMKV().getString("token", "");
        tap(join.binding.tvSave);
        waitFor("the toast", () -> ShadowToast.showedToast("绑定成功！"));
        assertTrue(join.isFinishing());
        assertEquals("[\"1\",\"2\",\"3\"]", user.get("tenantIds").toString());
        waitFor("the drawer to list it", () -> tenants.getAdapter().getItemCount() == 4);
        // The reloaded list switches to its first organisation again, with a new token.
        waitFor("the new token", () -> !token.equals(MMKV.defaultMMKV().getString("token", "")));
        assertEquals("第三分校", ((VTenant) ((BaseQuickAdapter<?, ?>) tenants.getAdapter()).getData().get(2)).getName());
        // The current organisation, now listed first in the reused row, shows no other's logo.
        assertEquals("第二分校", ((VTenant) ((BaseQuickAdapter<?, ?>) tenants.getAdapter()).getData().get(0)).getName());
        assertNull(icon(tenants, 0).getDrawable());
    }

    @Test
    public void anOrganisationCodeMustBeGivenReadAndKnown() {
        signIn("13800000001");
        TenantActivity join = Robolectric.buildActivity(TenantActivity.class).setup().get();
        tap(join.binding.tvSave);
        waitForToast("请输入租户代码");
        scan(join, Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        waitForToast("识别失败");
        scan(join, CodeUtils.createImage("EXAM09", 300, 300, null));
        tap(join.binding.tvSave);
        waitForToast("机构码不存在");
        assertTrue(!join.isFinishing());
    }

    @Test
    public void myCoursesListEachStateAndACoursesStudyRecords() {
        signIn("13800000001");
        MainActivity main = openMain();
        tap(studyTab(main).binding.learnAll);
        MyAllStudyActivity courses = open(main, MyAllStudyActivity.class);
        Map<String, StudyFragment> tabs = tabs(courses);
        assertEquals("5", tabs.get("个课程").binding.number.getText().toString());
        assertEquals(List.of("职业素养讲座", "电工上岗培训"), rows(tabs.get("个进行中课程").binding.studyRcv, R.id.title));
        assertEquals(List.of("消防演练直播", "急救知识入门"), rows(tabs.get("个未进行课程").binding.studyRcv, R.id.title));
        RecyclerView finished = tabs.get("个已结束课程").binding.studyRcv;
        assertEquals(List.of("安全生产基础"), rows(finished, R.id.title));

        tap(finished.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.study_record));
        StudyRecordActivity records = open(courses, StudyRecordActivity.class);
        settle("the records", () -> records.binding.data.getAdapter().getItemCount() == 2);
        assertEquals(List.of("2026-11-05 14:00:00\n~\n2026-11-05 16:30:00", "2026-11-03 09:00:00\n~\n2026-11-03 11:30:00"),
                rows(records.binding.data, R.id.class_time));
        assertEquals("安全生产基础", rows(records.binding.data, R.id.class_name).get(0));
    }

    @Test
    public void theCourseTypeFilterNarrowsMyCourses() {
        signIn("13800000001");
        StudyFragment all = tabs(Robolectric.buildActivity(MyAllStudyActivity.class).setup().get()).get("个课程");
        tap(all.binding.all);
        tap(textIn(popup(all.getAttachActivity()), "视频"));
        settle("the video courses", () -> "2".equals(all.binding.number.getText().toString()));
        assertEquals(List.of("安全生产基础", "急救知识入门"), rows(all.binding.studyRcv, R.id.title));
    }

    @Test
    public void notStartedCoursesAreListedAndSearchedByName() {
        signIn("13800000001");
        // The mine tab's menu opens the list with its position as type and its title.
        StudyActivity notStarted = openList(0);
        assertEquals("未学课程", ((TextView) notStarted.findViewById(R.id.title_textview)).getText().toString());
        assertEquals("2", notStarted.binding.number.getText().toString());
        assertEquals(List.of("消防演练直播", "急救知识入门"), rows(notStarted.binding.data, R.id.title));
        tap(notStarted.binding.all);
        tap(textIn(popup(notStarted), "直播"));
        settle("the live courses", () -> "1".equals(notStarted.binding.number.getText().toString()));

        tap(notStarted.findViewById(R.id.title_select));
        SearchActivity search = open(notStarted, SearchActivity.class);
        search.binding.searchName.setText("急救");
        search.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle("the search", () -> search.binding.data.getAdapter().getItemCount() == 1);
        assertEquals(List.of("急救知识入门"), rows(search.binding.data, R.id.title));
        assertEquals("急救", MMKV.defaultMMKV().getString("search_history", ""));
    }

    @Test
    public void practiceIsNewestFirstAndFavouritesLinkToTheCourse() {
        signIn("13800000001");
        StudyActivity practice = openList(3);
        assertEquals(List.of("92分", "85分"), rows(practice.binding.data, R.id.practice_score));
        tap(practice.binding.data.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_practice));
        Intent paper = nextStarted(practice, Html2Activity.class);
        assertEquals("e1032", paper.getStringExtra("examId"));

        StudyActivity favourites = openList(6);
        assertEquals("3", favourites.binding.number.getText().toString());
        tap(favourites.binding.data.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("pages/video/detail/detail?froms=app&id=c105", nextStarted(favourites, HtmlActivity.class).getStringExtra("url"));
        tap(favourites.binding.all);
        tap(textIn(popup(favourites), "直播"));
        settle("the live favourites", () -> "1".equals(favourites.binding.number.getText().toString()));
    }

    @Test
    public void anExpiredSignInSendsTheCourseListToTheLogin() {
        signIn("13800000001");
        backend.tokens.clear();
        StudyActivity list = Robolectric.buildActivity(StudyActivity.class, listIntent(1)).setup().get();
        settle("the login", () -> shadowOf(list).peekNextStartedActivity() != null);
        nextStarted(list, LoginActivity.class);
        assertEquals(false, MMKV.defaultMMKV().getBoolean("is_login", true));
    }

    // ---- helpers ----

    private static Intent listIntent(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), StudyActivity.class)
                .putExtra("type", type).putExtra("title", ExamValuesKt.getMeFragmentMenus().get(type).getTitle());
    }

    /** The mine tab's course list at this menu position, loaded. */
    private static StudyActivity openList(int type) {
        StudyActivity list = Robolectric.buildActivity(StudyActivity.class, listIntent(type)).setup().get();
        settle("the list", () -> list.binding.data.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The four tabs of my courses by their count's label, once each has its courses. */
    private static Map<String, StudyFragment> tabs(MyAllStudyActivity courses) {
        Map<String, StudyFragment> tabs = new HashMap<>();
        for (Fragment fragment : courses.getSupportFragmentManager().getFragments()) {
            tabs.put(((StudyFragment) fragment).binding.word2.getText().toString(), (StudyFragment) fragment);
        }
        settle("the four lists", () -> tabs.size() == 4 && tabs.values().stream().allMatch(f -> f.binding.studyRcv.getAdapter().getItemCount() > 0));
        return tabs;
    }

    /** The popup shown last over the activity. */
    private static ViewGroup popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private static View textIn(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return child;
            if (child instanceof ViewGroup && textIn((ViewGroup) child, text) != null) return textIn((ViewGroup) child, text);
        }
        return null;
    }

    /** The text of one view in every row of the list. */
    private static List<String> rows(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && row.itemView.findViewById(id) != null) texts.add(((TextView) row.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Scans with the camera (permission granted) and hands what the scanner read back to the screen. */
    private static void scan(TenantActivity join, Bitmap frame) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(join.binding.lScan);
        ShadowActivity.IntentForResult request = shadowOf(join).getNextStartedActivityForResult();
        assertEquals(QrCodeActivity.class.getName(), request.intent.getComponent().getClassName());
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class, request.intent).setup().get();
        ((CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fragment_one)).analyze(frame);
        assertTrue(scanner.isFinishing());
        shadowOf(join).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screens opened in a test, closed after it (their tabs stop hearing the app's events). */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    @After
    public void closeMain() {
        for (ActivityController<MainActivity> main : mains) main.pause().stop().destroy();
    }

    private MainActivity openMain() {
        MMKV.defaultMMKV().putBoolean("guide_home", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(controller);
        MainActivity main = controller.get();
        waitFor("the organisations and the profile", () -> main.getVTenantList() != null && main.getUserInformation() != null);
        return main;
    }

    /** Taps the study tab. */
    private static ScheduleFg studyTab(MainActivity main) {
        main.binding.bottomMenu.switchTo(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (ScheduleFg) main.getSupportFragmentManager().findFragmentByTag(ScheduleFg.class.getName());
    }

    private static List<String> menuTitles(ScheduleFg tab) {
        List<String> titles = new ArrayList<>();
        for (Object menu : ((BaseQuickAdapter<?, ?>) tab.binding.rMenus.getAdapter()).getData()) titles.add(((Menu) menu).getTitle());
        return titles;
    }

    private static String text(ScheduleFg tab, int id) {
        return ((TextView) tab.binding.navigationView.findViewById(id)).getText().toString();
    }

    /** Lays the list out tall enough for all its rows. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static ImageView icon(RecyclerView tenants, int position) {
        layOut(tenants);
        return tenants.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivIcon);
    }

    private static void tapRow(RecyclerView list, int position) {
        layOut(list);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static JsonArray records(JsonObject answer) {
        return answer.getAsJsonObject("data").getAsJsonArray("records");
    }

    /** The backend's own answer to a request made with the app's stored token. */
    private static JsonObject ask(String method, String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("exam.api") + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + MMKV.defaultMMKV().getString("token", ""));
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
