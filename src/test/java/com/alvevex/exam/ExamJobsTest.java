package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.alvevex.exam.bean.ExamListBean;
import com.alvevex.exam.bean.QuestionEntry;
import com.alvevex.exam.bean.RankBean;
import com.alvevex.exam.ui.activity.exam.ExamActivity;
import com.alvevex.exam.ui.activity.exam.ExamDetailActivity;
import com.alvevex.exam.ui.activity.exam.ExamListActivity;
import com.alvevex.exam.ui.activity.exam.FaceFrontActivity;
import com.alvevex.exam.ui.activity.exam.FaceRegActivity;
import com.alvevex.exam.ui.activity.exam.InfoActivity;
import com.alvevex.exam.ui.activity.exam.QuestionActivity;
import com.alvevex.exam.ui.activity.exam.ResultActivity;
import com.alvevex.exam.ui.activity.home.Html2Activity;
import com.alvevex.exam.ui.activity.home.HtmlActivity;
import com.alvevex.exam.ui.activity.home.PracticeActivity;
import com.alvevex.exam.ui.activity.login.IdentifyActivity;
import com.alvevex.exam.ui.activity.mine.MyAllExamActivity;
import com.alvevex.exam.ui.activity.mine.TodayExamActivity;
import com.alvevex.exam.ui.component.QuestionSingleChoiceView;
import com.alvevex.exam.ui.fragment.ExamFragment;
import com.alvevex.exam.ui.view.CommonRemindDialog;
import com.alvevex.exam.ui.view.CountDownDialog;
import com.alvevex.exam.util.CameraThreadPool;
import com.alvevex.exam.util.DataUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/** Practice, online exams (lists, detail and entry checks, taking one), the exam profile. */
public class ExamJobsTest extends JobTest {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens left open would still answer the reload events (38, 40) of the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    @Test
    public void practiceAnswersAreScoredByTheBackendAndThePaperOpens() {
        signIn("13800000001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class).putExtra("url", "pages/train/train");
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, start).setup().get();
        html.jumpToExam("{\"paperId\":\"P1\",\"practiceTime\":\"600\",\"type\":\"1\",\"mediaId\":\"M1\"}");
        PracticeActivity practice = open(html, PracticeActivity.class);
        WebView page = practice.binding.browserView;
        assertEquals("https://exam.example/examAPP/#/?type=1&paperId=P1", shadowOf(page).getLastLoadedUrl());
        // The page starts the attempt, then reports each answer as it is given.
        fromPage(() -> practice.getExamRecordId("R9001"));
        fromPage(() -> practice.answerQuestions("R9001-Q11", "A"));
        waitFor("first answer", () -> answers("R9001").has("R9001-Q11"));
        fromPage(() -> practice.answerQuestions("R9001-Q12", "0"));
        waitFor("second answer", () -> answers("R9001").has("R9001-Q12"));
        tap(practice.findViewById(R.id.title_right));
        // submitAnswer() hands back the open answer; all three are then in, and the user confirms.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"R9001-Q13|B,A\"");
        waitFor("hand-in prompt", () -> practice.findViewById(R.id.ok) != null);
        tap(practice.findViewById(R.id.ok));
        ResultActivity result = open(practice, ResultActivity.class);
        assertEquals("20.0", result.getIntent().getStringExtra("score"));
        assertEquals("20", Backend.str(backend.byField("examineeRecords", "id", "R9001"), "score"));
        tap(result.binding.showPractice);
        Html2Activity paper = open(result, Html2Activity.class);
        assertEquals("https://exam-host.example/examAPP/#/pages/detail?id=R9001&mediaId=M1",
                shadowOf(paper.binding.browserView).getLastLoadedUrl());
    }

    @Test
    public void examListFiltersByStatusAndNameAndOpensTheDetail() {
        signIn("13800000001");
        ExamListActivity list = screen(Robolectric.buildActivity(ExamListActivity.class));
        waitFor("all exams of the organisation", () -> names(list.binding.data).size() == 4);
        tap(list.binding.ing2);
        waitFor("exams in progress", () -> names(list.binding.data).equals(List.of("年度考核（人脸验证）", "岗位知识在线考试")));
        list.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索考试名称！", ShadowToast.getTextOfLatestToast());
        list.binding.searchName.setText("岗位");
        list.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search result", () -> names(list.binding.data).equals(List.of("岗位知识在线考试")));
        click(list.binding.data, 0);
        assertEquals("E1", nextStarted(list, ExamDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void examDetailShowsMaterialsRankingAndRealNameCheck() {
        signIn("13800000001");
        MMKV.defaultMMKV().putBoolean("identical", false);
        ExamDetailActivity detail = detail("E1");
        assertEquals("岗位知识在线考试", detail.binding.name.getText().toString());
        assertEquals("示例学苑", detail.binding.tenantName.getText().toString());
        tap(detail.binding.ing2);
        waitFor("materials", () -> adapter(detail.binding.dataMer).getData().size() == 1);
        row(detail.binding.dataMer, 0).findViewById(R.id.download).performClick();
        assertEquals("考试进行中，无法下载...", ShadowToast.getTextOfLatestToast());
        // The real-name check comes before anything else.
        tap(detail.binding.exam);
        waitFor("real-name prompt", () -> detail.findViewById(R.id.ok) != null);
        tap(detail.findViewById(R.id.ok));
        assertEquals(3, nextStarted(detail, IdentifyActivity.class).getIntExtra("from", 0));

        ExamDetailActivity ended = detail("E2");
        assertEquals("考试成绩：50", ended.binding.examScore.getText().toString());
        tap(ended.binding.will2);
        RecyclerView ranks = ended.binding.dataRank;
        waitFor("ranking", () -> adapter(ranks).getData().size() == 2);
        assertEquals("李老师", ((RankBean) adapter(ranks).getData().get(0)).getName());
        tap(ended.binding.checkExam);
        Intent paper = nextStarted(ended, Html2Activity.class);
        assertEquals("R2001", paper.getStringExtra("examId"));
        assertEquals(1, paper.getIntExtra("from", 0));
    }

    @Test
    public void takingTheExamKeepsAnswersAcrossLeavingAndShowsTheComputedScore() {
        signIn("13800000001");
        ExamDetailActivity detail = detail("E1");
        assertEquals("开始考试", detail.binding.exam.getText().toString());
        tap(detail.binding.exam);
        confirmNotice();
        ExamActivity exam = open(detail, ExamActivity.class);
        String record = exam.getExamId();
        assertEquals(5, entry(exam).getAsVs().size());
        exam.answerQuestions(record + "-Q21", "B");
        exam.answerQuestions(record + "-Q22", "C,A");
        waitFor("answers on the backend", () -> answers(record).size() == 2);
        // Leave the exam, come back through a fresh detail screen: the answers are still there.
        exam.onBackPressed();
        tap(exam.findViewById(R.id.ok));
        assertTrue(exam.isFinishing());
        ExamDetailActivity again = detail("E1");
        assertEquals("继续考试", again.binding.exam.getText().toString());
        tap(again.binding.exam);
        ExamActivity resumed = open(again, ExamActivity.class);
        assertEquals("B", entry(resumed).getAsVs().get(0).getAnswerResult());
        assertEquals("C,A", DataUtil.getInstance().getQuestionEntry(record).getAsVs().get(1).getAnswerResult());
        resumed.answerQuestions(record + "-Q23", "0");
        resumed.answerQuestions(record + "-Q24", "北京");
        waitFor("answers on the backend", () -> answers(record).size() == 4);
        tap(resumed.findViewById(R.id.title_right));
        shadowOf(resumed.binding.browserView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + record + "-Q25|责任到人\"");
        waitFor("hand-in prompt", () -> resumed.findViewById(R.id.ok) != null);
        tap(resumed.findViewById(R.id.ok));
        ResultActivity result = open(resumed, ResultActivity.class);
        waitFor("score", () -> "80".equals(result.binding.score.getText().toString()));
        ExamDetailActivity after = detail("E1");
        assertEquals("考试结束", after.binding.exam.getText().toString());
        assertEquals("考试成绩：80 (主观题待阅卷)", after.binding.examScore.getText().toString());
    }

    @Test
    public void faceCheckComesBeforeTheExamAndMakeupStartsANewAttempt() throws Exception {
        signIn("13800000001");
        ExamDetailActivity detail = detail("E4");
        tap(detail.binding.exam);
        Intent face = nextStarted(detail, FaceRegActivity.class);
        FaceRegActivity faceReg = Robolectric.buildActivity(FaceRegActivity.class, face).setup().get();
        // The face page ends on a redirect that carries code=0.
        String html;
        try (InputStream in = new URL(face.getStringExtra("url")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher redirect = Pattern.compile("location.href='([^']+)'").matcher(html);
        assertTrue(redirect.find());
        WebView page = faceReg.binding.browserView;
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect.group(1));
        assertEquals(Activity.RESULT_OK, shadowOf(faceReg).getResultCode());
        shadowOf(detail).receiveResult(face, Activity.RESULT_OK, new Intent());
        tap(detail.binding.exam);
        confirmNotice();
        assertNotNull(nextStarted(detail, ExamActivity.class).getSerializableExtra("questionEntry"));

        ExamDetailActivity ended = detail("E2");
        assertEquals("开始补考", ended.binding.makeupExam.getText().toString());
        tap(ended.binding.makeupExam);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        confirmNotice();
        Intent makeup = nextStarted(ended, ExamActivity.class);
        JsonObject record = backend.byField("examineeRecords", "id", makeup.getStringExtra("examId"));
        assertTrue(record.get("makeup").getAsBoolean());
        assertEquals(1, ((QuestionEntry) makeup.getSerializableExtra("questionEntry")).getMkExam());
    }

    /** The legacy question screen (nothing opens it) shows the backend's questions in the widgets. */
    @Test
    public void theLegacyQuestionScreenTakesAnswersFromItsWidgets() {
        signIn("13800000001");
        detail("E1");
        String record = backend.find("examineeRecords", r -> "E1".equals(Backend.str(r, "examId"))).get(0).get("id").getAsString();
        QuestionActivity questions = screen(Robolectric.buildActivity(QuestionActivity.class, new Intent().putExtra("id", record)));
        waitFor("questions", () -> questions.mQuestionList.size() == 5);
        ViewPager pager = questions.binding.viewPager;
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        QuestionSingleChoiceView first = (QuestionSingleChoiceView) pager.getChildAt(0);
        ((ViewGroup) first.findViewById(R.id.quetion_choice_group)).getChildAt(1).performClick();
        waitFor("the answer", () -> questions.answerList.get(0).isAnswer);
        assertEquals(List.of("1"), questions.answerList.get(0).data);
        tap(questions.findViewById(R.id.title_right));
        tap(questions.findViewById(R.id.ok));
        // Confirming hands the paper in, and the result screen shows its score.
        ResultActivity result = open(questions, ResultActivity.class);
        waitFor("score", () -> result.binding.scoreLayout.getVisibility() == View.VISIBLE);
        assertTrue(backend.byField("examineeRecords", "id", record).get("handedIn").getAsBoolean());
    }

    @Test
    public void theFacePhotoTheExamAsksForIsKeptWithTheRecord() {
        signIn("13800000001");
        ExamDetailActivity detail = detail("E5");
        tap(detail.binding.exam);
        confirmNotice();
        ExamActivity exam = open(detail, ExamActivity.class);
        // One face photo, halfway through the 30 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        Intent face = nextStarted(exam, FaceFrontActivity.class);
        // The camera thread is still busy with earlier work: the photo comes back once it is written.
        CountDownLatch busy = new CountDownLatch(1);
        CameraThreadPool.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        FaceFrontActivity front = Robolectric.buildActivity(FaceFrontActivity.class, face).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        boolean handedBackUnwritten = front.isFinishing();
        busy.countDown();
        assertFalse(handedBackUnwritten);
        waitFor("the photo handed back", front::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(front).getResultCode());
        File photo = new File(shadowOf(front).getResultIntent().getStringExtra("facePath"));
        assertTrue(photo.length() > 0);
        shadowOf(exam).receiveResult(face, Activity.RESULT_OK, shadowOf(front).getResultIntent());
        JsonObject record = backend.byField("examineeRecords", "id", exam.getExamId());
        waitFor("the photo on the record", () -> record.has("photos"));
        String url = record.getAsJsonArray("photos").get(0).getAsString();
        assertTrue(backend.store.objects.containsKey(url.substring(url.indexOf("/obs/") + 5)));
    }

    @Test
    public void anExamThatEndsWhileOnTheDetailIsHandedInAndAWrongIdCloses() {
        signIn("13800000001");
        ExamDetailActivity detail = detail("E1");
        backend.byId("exams", "E1", "").addProperty("closesInHours", -0.1);
        tap(detail.binding.exam);
        waitForToast("考试已结束");
        waitFor("reloaded detail", () -> "考试结束".equals(detail.binding.exam.getText().toString()));
        assertEquals("1", Backend.str(backend.find("examineeRecords", r -> "E1".equals(Backend.str(r, "examId"))).get(0), "cheatingType"));

        ExamDetailActivity missing = screen(Robolectric.buildActivity(ExamDetailActivity.class, new Intent().putExtra("id", "E404")));
        waitForToast("获取数据失败，请稍后重试！");
        assertTrue(missing.isFinishing());
    }

    @Test
    public void aPausedOrForceSubmittedExamDoesNotOpen() {
        signIn("13800000001");
        ExamDetailActivity detail = detail("E1");
        JsonObject exam = backend.byId("exams", "E1", "");
        exam.addProperty("paused", true);
        tap(detail.binding.exam);
        waitFor("pause notice", () -> "考试已被暂停，请稍后再试".equals(remindText()));
        exam.addProperty("paused", false);
        backend.find("examineeRecords", r -> "E1".equals(Backend.str(r, "examId"))).get(0).addProperty("forced", true);
        tap(detail.binding.exam);
        waitFor("forced hand-in notice", () -> "你已被管理员强制交卷".equals(remindText()));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void todaysExamsCountTheOpenExamsOfEveryOrganisation() {
        signIn("13800000001");
        TodayExamActivity today = Robolectric.buildActivity(TodayExamActivity.class).setup().get();
        settle("today's exams", () -> today.getTitle().toString().startsWith("今日"));
        assertEquals("今日3场考试", today.getTitle().toString());
        click(today.binding.data, 0);
        assertNotNull(nextStarted(today, ExamDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void completingTheProfileChecksEachFieldAndSavesIt() {
        signIn("13800000001");
        MMKV.defaultMMKV().putInt("complete_material", 0);
        JsonObject user = backend.byField("users", "phone", "13800000001");
        user.remove("area");
        ExamDetailActivity detail = detail("E4");
        tap(detail.binding.info);
        InfoActivity info = open(detail, InfoActivity.class);
        waitFor("prefilled profile", () -> "工程师".equals(info.binding.company.getText().toString()));
        tap(info.binding.submit);
        assertEquals("请选择您的地区", ShadowToast.getTextOfLatestToast());
        tap(info.binding.location);
        wheels().getThirdWheelView().performItemClick(null, 1, 1);
        assertEquals("北京市/北京市/西城区", info.binding.location.getText().toString());
        info.binding.email.setText("");
        tap(info.binding.submit);
        assertEquals("请输入您的邮箱", ShadowToast.getTextOfLatestToast());
        // The backend refuses a malformed email and keeps the profile as it was; the screen closes.
        info.binding.company.setText("新单位");
        info.binding.email.setText("zhang@example");
        tap(info.binding.submit);
        waitForToast("邮箱格式不正确！");
        assertEquals("工程师", Backend.str(user, "workName"));
        assertEquals("zhangsan@example.com", Backend.str(user, "email"));
        tap(detail.binding.info);
        InfoActivity again = open(detail, InfoActivity.class);
        waitFor("the kept profile", () -> "zhangsan@example.com".equals(again.binding.email.getText().toString()));
        assertEquals("工程师", again.binding.company.getText().toString());
        tap(again.binding.location);
        wheels().getThirdWheelView().performItemClick(null, 1, 1);
        again.binding.email.setText("zhang@example.com");
        tap(again.binding.submit);
        waitForToast("操作成功！");
        assertEquals("zhang@example.com", Backend.str(user, "email"));
        assertEquals("110102", Backend.str(user.getAsJsonObject("area"), "aid"));
        assertEquals(1, user.get("isCompleteMaterial").getAsInt());
        waitFor("profile badge", () -> detail.binding.info2.getVisibility() == View.VISIBLE);
    }

    @Test
    public void myExamsListEachStatusOfEveryOrganisation() {
        signIn("13800000001");
        MyAllExamActivity mine = Robolectric.buildActivity(MyAllExamActivity.class).setup().get();
        List<Fragment> tabs = mine.getSupportFragmentManager().getFragments();
        waitFor("four tabs", () -> tabs.size() == 4);
        RecyclerView all = ((ExamFragment) tabs.get(0)).binding.examRcv;
        RecyclerView ended = ((ExamFragment) tabs.get(3)).binding.examRcv;
        settle("all exams", () -> names(all).size() == 5);
        settle("ended exams", () -> names(ended).equals(List.of("安全规范考试")));
        click(ended, 0);
        assertEquals("E2", nextStarted(mine, ExamDetailActivity.class).getStringExtra("id"));
    }

    // ---- helpers ----

    private ExamDetailActivity detail(String id) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ExamDetailActivity detail = screen(Robolectric.buildActivity(ExamDetailActivity.class, new Intent().putExtra("id", id)));
        waitFor("exam " + id, () -> !"名称".equals(detail.binding.name.getText().toString()));
        return detail;
    }

    private <T extends Activity> T screen(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    /** The notice before the exam: its button counts down, then opens the exam. */
    private static void confirmNotice() {
        CountDownDialog[] notice = new CountDownDialog[1];
        settle("notice", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof CountDownDialog && dialog.isShowing()) notice[0] = (CountDownDialog) dialog;
            }
            return notice[0] != null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        notice[0].findViewById(R.id.btn_confirm).performClick();
    }

    /** The text of the notice (CommonRemindDialog) on top, if one is. */
    private static String remindText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof CommonRemindDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(R.id.content)).getText().toString() : null;
    }

    private JsonObject answers(String record) {
        return backend.byField("examineeRecords", "id", record).getAsJsonObject("answers");
    }

    private static QuestionEntry entry(ExamActivity exam) {
        return new Gson().fromJson(exam.getQuestionEntry(), QuestionEntry.class);
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter(list).getData()) names.add(((ExamListBean.ExamItemBean) item).getExamName());
        return names;
    }

    /** The address picker's wheels, in the dialog shown last. */
    private static LinkageWheelLayout wheels() {
        LinkageWheelLayout wheels = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AddressPicker && dialog.isShowing()) wheels = ((AddressPicker) dialog).getWheelLayout();
        }
        assertNotNull("no address picker", wheels);
        return wheels;
    }

    /** A row of a list, laid out as on the screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
