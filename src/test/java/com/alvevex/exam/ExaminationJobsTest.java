package com.alvevex.exam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.bean.part3.ExaminationParam;
import com.alvevex.exam.bean.part3.ExaminationPlanBean;
import com.alvevex.exam.ui.activity.exam.ExamDetailActivity;
import com.alvevex.exam.ui.activity.home.ExaminationActivity;
import com.alvevex.exam.ui.activity.home.ExaminationDetailActivity;
import com.alvevex.exam.ui.activity.home.ExaminationFileActivity;
import com.alvevex.exam.ui.activity.home.ExaminationInActivity;
import com.alvevex.exam.ui.activity.home.ExaminationResultActivity;
import com.alvevex.exam.ui.activity.home.ExaminationSearchActivity;
import com.alvevex.exam.ui.activity.login.IdentifyActivity;
import com.alvevex.exam.ui.activity.mine.MyExamArrangeActivity;
import com.alvevex.exam.ui.activity.mine.MyExamOnlineActivity;
import com.alvevex.exam.ui.activity.mine.MyExamScoreActivity;
import com.alvevex.exam.ui.activity.mine.MyExaminationActivity;
import com.alvevex.exam.ui.activity.mine.MyReportRecordActivity;
import com.alvevex.exam.ui.activity.pay.PayActivity;
import com.alvevex.exam.ui.activity.pay.PayResultActivity;
import com.alvevex.exam.wxapi.WXPayEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.SexPicker;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;

/** Examination plans, sign-up, my examinations, payment and records. */
public class ExaminationJobsTest extends JobTest {
    private static final String PHONE = "13800000001";

    @After
    public void paymentsUnpaidAgain() {
        ShadowPayTask.pays = false;
        ShadowPayTask.notifies = true;
        ShadowWXApi.pays = false;
        ShadowWXApi.answer = null;
    }

    @Test
    public void plansListByClassAndStatusAndTheSearchFindsByName() {
        signIn(PHONE);
        ExaminationActivity centre = Robolectric.buildActivity(ExaminationActivity.class).setup().get();
        settle();
        waitFor("organisation 1's plans", () -> names(centre.binding.data).size() == 5);
        waitFor("the classes", () -> centre.binding.tab.getAdapter().getItemCount() == 3);
        tapRow(centre.binding.tab, 2, 0);
        waitFor("class 专项职业能力", () -> names(centre.binding.data).equals(List.of("叉车司机专项能力考核", "健康管理师专项能力考核")));
        tap(centre.binding.screenEnd);
        waitFor("its ended plans", () -> names(centre.binding.data).equals(List.of("叉车司机专项能力考核")));
        assertEquals("已报名", text(row(centre.binding.data, 0), R.id.report_status));

        tap(centre.findViewById(R.id.title_select));
        ExaminationSearchActivity search = open(centre, ExaminationSearchActivity.class);
        search.binding.searchName.setText("焊工");
        search.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the plan found", () -> names(search.binding.data).equals(List.of("焊工职业技能等级认定（五级）")));
        assertEquals("焊工", MMKV.defaultMMKV().getString("search_history", ""));
    }

    @Test
    public void signUpShowsTheAttachmentsAndSharesThenUploadsTheFormsFilesAndLeadsToPayment() throws Exception {
        signIn(PHONE);
        ExaminationDetailActivity detail = detail("3101");
        assertEquals("￥120.0", detail.binding.money.getText().toString());
        assertEquals("报名人数：0/100", detail.binding.men.getText().toString());

        tap(detail.binding.files);
        ExaminationFileActivity files = open(detail, ExaminationFileActivity.class);
        waitFor("the attachment", () -> files.binding.data.getAdapter().getItemCount() == 1);
        assertEquals("报考须知", text(row(files.binding.data, 0), R.id.file_name));
        tapRow(files.binding.data, 0, R.id.download);
        waitFor("the attachment downloaded", () -> "查看".equals(text(row(files.binding.data, 0), R.id.download)));

        tap(detail.binding.share);
        tap(detail.findViewById(R.id.tv_wx));
        waitForToast("请先安装微信");

        tap(detail.binding.handIn);
        ExaminationInActivity form = open(detail, ExaminationInActivity.class);
        waitFor("the form prefilled", () -> "张三".equals(form.binding.name.getText().toString()));
        assertEquals("男", form.binding.sex.getText().toString());
        // The sign-up's id comes from the backend; the files go up under it.
        waitFor("the sign-up's id", () -> ((ExaminationParam) ReflectionHelpers.getField(form, "param")).getId().matches("\\d+"));
        tap(form.binding.addFile);
        nextStarted(form, PictureSelectorWeChatStyleActivity.class);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setMimeType("image/jpeg");
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(picked)));
        form.binding.remark.setText("周末可考");
        form.binding.phone.setText("13900000009");
        tap(form.binding.submit);
        nextStarted(form, PayActivity.class);

        JsonObject sign = backend.byField("examSigns", "examTaskId", "3101");
        assertEquals("310101", Backend.str(sign, "examTaskRuleId"));
        assertEquals("周末可考", Backend.str(sign, "remark"));
        // The sign-up carries the form's details, not the profile's.
        assertEquals("13900000009", Backend.str(sign, "userPhone"));
        assertEquals("0", Backend.str(sign, "userSex"));
        assertEquals("0", Backend.str(sign, "payStatus"));
        JsonObject file = backend.files.files(Backend.str(sign, "id"), "EXAM_PC_FILE").get(0).getAsJsonObject();
        assertArrayEquals("jpeg".getBytes(StandardCharsets.UTF_8), backend.store.objects.get(Backend.str(file, "objectPath")));
    }

    @Test
    public void signUpChecksTheFormAndTheBackendRefusesASecondSignUp() throws Exception {
        JsonObject user = signIn(PHONE);
        ExaminationInActivity form = Robolectric.buildActivity(ExaminationInActivity.class, new Intent()
                .putExtra("data", "{\"classid\":\"310401\",\"goodsid\":\"3104\",\"goodstype\":\"4\",\"money\":\"200.0\",\"check\":true}"))
                .setup().get();
        waitFor("the form prefilled", () -> "张三".equals(form.binding.name.getText().toString()));
        form.binding.name.setText("");
        tap(form.binding.submit);
        waitForToast("请输入姓名！");
        form.binding.name.setText("张三");
        tap(form.binding.submit);
        waitForToast("您已报名该考务计划");
        assertEquals(1, backend.find("examSigns", s -> "3104".equals(Backend.str(s, "examTaskId"))).size());

        // An attachment that can't be uploaded (the picked photo was deleted since) says why.
        File photo = File.createTempFile("photo", ".jpg");
        assertTrue(photo.delete());
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        tap(form.binding.addFile);
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(picked)));
        tap(form.binding.submit);
        waitForToast("文件不存在");

        // A form that is not prefilled asks for the sex until one is picked.
        user.remove("materialIdCard");
        ExaminationInActivity blank = Robolectric.buildActivity(ExaminationInActivity.class, form.getIntent()).setup().get();
        blank.binding.name.setText("李四");
        blank.binding.identify.setText("110101199001011234");
        blank.binding.phone.setText(PHONE);
        tap(blank.binding.submit);
        waitForToast("请选择性别！");
    }

    @Test
    public void anUnverifiedUserIsSentToTheRealNameCheck() {
        signIn(PHONE).addProperty("isMaterial", false);
        ExaminationDetailActivity detail = detail("3101");
        tap(detail.binding.handIn);
        waitFor("the real-name tip", () -> find(detail, "请先实名认证!") != null);
        tap(detail.findViewById(R.id.ok));
        assertEquals(3, nextStarted(detail, IdentifyActivity.class).getIntExtra("from", 0));
    }

    @Test
    public void aReviewedPlansSignUpWaitsForTheReview() {
        signIn(PHONE);
        ExaminationDetailActivity detail = detail("3102");
        assertEquals("免费", detail.binding.money.getText().toString());
        tap(detail.binding.handIn);
        ExaminationInActivity form = open(detail, ExaminationInActivity.class);
        waitFor("the form prefilled", () -> "张三".equals(form.binding.name.getText().toString()));
        // The sex row opens the sex picker, and the sex picked goes with the sign-up.
        SexPicker picker = ReflectionHelpers.getField(form, "sexPicker");
        tap(form.binding.c4);
        assertTrue(picker.isShowing());
        picker.getWheelView().setCurrentPosition(1);
        tap(picker.getOkView());
        assertEquals("女", form.binding.sex.getText().toString());
        tap(form.binding.submit);
        ExaminationResultActivity result = open(form, ExaminationResultActivity.class);
        assertEquals("报名成功，待审核", result.binding.tip.getText().toString());
        JsonObject sign = backend.byField("examSigns", "examTaskId", "3102");
        assertEquals("0", Backend.str(sign, "status"));
        assertEquals("2", Backend.str(sign, "payStatus"));
        assertEquals("1", Backend.str(sign, "userSex"));
    }

    @Test
    public void aFreePlanWithoutReviewIsSignedUpWithNoPayment() {
        signIn(PHONE);
        // The seed's free plan, without its review.
        backend.byField("examTasks", "id", "3102").addProperty("examine", 1);
        ExaminationDetailActivity detail = detail("3102");
        tap(detail.binding.handIn);
        ExaminationInActivity form = open(detail, ExaminationInActivity.class);
        waitFor("the form prefilled", () -> "张三".equals(form.binding.name.getText().toString()));
        tap(form.binding.submit);
        assertTrue(nextStarted(form, ExaminationResultActivity.class).getBooleanExtra("success", false));
        assertEquals("2", Backend.str(backend.byField("examSigns", "examTaskId", "3102"), "payStatus"));
    }

    @Test
    public void myExaminationsFilterByStatusAndEachRowOpensItsAction() {
        signIn(PHONE);
        MyExaminationActivity mine = Robolectric.buildActivity(MyExaminationActivity.class).setup().get();
        settle();
        waitFor("my three sign-ups", () -> names(mine.binding.data).size() == 3);
        assertEquals("3", mine.binding.number.getText().toString());
        assertEquals("审核拒绝", text(row(mine.binding.data, 2), R.id.check_status));
        tap(mine.binding.all);
        tap(find(mine, "报名失败"));
        waitFor("the failed one", () -> names(mine.binding.data).equals(List.of("焊工职业技能等级认定（五级）")));
        tapRow(mine.binding.data, 0, R.id.exam_score);
        Intent again = nextStarted(mine, ExaminationInActivity.class);
        assertTrue(again.getStringExtra("data").contains("\"classid\":\"310501\""));
        // Its search lists my sign-ups as plans, and a row opens its plan.
        tap(mine.findViewById(R.id.title_select));
        ExaminationSearchActivity search = open(mine, ExaminationSearchActivity.class);
        search.binding.searchName.setText("焊工");
        search.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("my sign-up found", () -> names(search.binding.data).equals(List.of("焊工职业技能等级认定（五级）")));
        assertEquals("进行中", text(row(search.binding.data, 0), R.id.status));
        assertEquals("￥150.0", text(row(search.binding.data, 0), R.id.money));
        tapRow(search.binding.data, 0, 0);
        assertEquals("3105", nextStarted(search, ExaminationDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        PayActivity pay = payFromMyExaminations();
        tap(pay.binding.pay);
        waitForToast("支付失败！222");
        JsonObject order = backend.byField("payOrders", "trainSn", "3104");
        assertEquals("200.00", Backend.str(order, "amount"));
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals("0", Backend.str(backend.byField("examSigns", "id", "6102"), "payStatus"));
    }

    @Test
    public void aPaymentAlipayTakesIsRecordedByTheBackendAndShownPaid() {
        ShadowPayTask.pays = true;
        PayActivity pay = payFromMyExaminations();
        tap(pay.binding.pay);
        Intent result = nextStarted(pay, ExaminationResultActivity.class);
        assertTrue(result.getBooleanExtra("success", false));
        assertTrue(backend.byField("payOrders", "trainSn", "3104").get("paid").getAsBoolean());
        assertEquals("1", Backend.str(backend.byField("examSigns", "id", "6102"), "payStatus"));
    }

    @Test
    public void aPaymentWeChatTakesComesBackThroughItsEntryScreenAndIsRecordedPaid() {
        ShadowWXApi.pays = true;
        PayActivity pay = payFromMyExaminations();
        tap(pay.binding.wechat);
        tap(pay.binding.pay);
        waitFor("WeChat's answer", () -> ShadowWXApi.answer != null);
        Robolectric.buildActivity(WXPayEntryActivity.class, ShadowWXApi.answer).setup();
        Intent result = nextStarted(pay, ExaminationResultActivity.class);
        assertTrue(result.getBooleanExtra("success", false));
        assertTrue(backend.byField("payOrders", "payType", "WXPAY_APP").get("paid").getAsBoolean());
        assertEquals("1", Backend.str(backend.byField("examSigns", "id", "6102"), "payStatus"));
    }

    @Test
    public void payingFailsWhileTheBackendHasNoPaymentOrTheWayIsClosed() throws ReflectiveOperationException {
        // Alipay's answer comes before its notification: the backend still says unpaid.
        ShadowPayTask.pays = true;
        ShadowPayTask.notifies = false;
        PayActivity pay = payFromMyExaminations();
        tap(pay.binding.pay);
        ExaminationResultActivity result = open(pay, ExaminationResultActivity.class);
        assertEquals("缴费失败！", result.binding.tip.getText().toString());
        assertEquals("0", Backend.str(backend.byField("examSigns", "id", "6102"), "payStatus"));

        // WeChat Pay can't be reached (no WeChat on the device): the order it opened stays unpaid.
        PayActivity wechat = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("data", pay.getIntent().getStringExtra("data")))
                .setup().get();
        tap(wechat.binding.wechat);
        tap(wechat.binding.pay);
        waitForToast("请先安装微信");
        assertFalse(backend.byField("payOrders", "payType", "WXPAY_APP").get("paid").getAsBoolean());

        // A sign-up still in review can't be paid for.
        backend.byField("examSigns", "id", "6102").addProperty("status", 0);
        tap(wechat.binding.pay);
        waitForToast("报名审核未通过，暂不能缴费");
    }

    @Test
    public void aTrainingOrderFromThePagePaysIntoThePayResult() {
        ShadowPayTask.pays = true;
        signIn(PHONE);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("data",
                "{\"goodsid\":\"4001\",\"goodsname\":\"中式烹调师培训\",\"goodstype\":\"2\",\"classid\":\"4101\","
                        + "\"classname\":\"周末班/每周六 9:00\",\"money\":\"299\"}")).setup().get();
        assertEquals("上课班级：周末班", pay.binding.className.getText().toString());
        tap(pay.binding.pay);
        PayResultActivity result = open(pay, PayResultActivity.class);
        assertEquals("支付宝", result.binding.payWay.getText().toString());
        assertEquals("4101", Backend.str(backend.byField("trainStudents", "userId", "2001"), "trainClassId"));
    }

    @Test
    public void aPlansRecordsShowTheArrangementScoresRegistrationAndOnlineItems() {
        signIn(PHONE);
        MyExaminationActivity mine = Robolectric.buildActivity(MyExaminationActivity.class).setup().get();
        settle();
        waitFor("my sign-ups", () -> names(mine.binding.data).size() == 3);

        tapRow(mine.binding.data, 0, R.id.exam_sc);
        MyExamArrangeActivity arrange = open(mine, MyExamArrangeActivity.class);
        waitFor("the arrangement", () -> arrange.binding.data.getAdapter().getItemCount() == 3);
        assertEquals("SL20260510001", text(row(arrange.binding.data, 0), R.id.check_number));
        assertEquals("男", text(row(arrange.binding.data, 0), R.id.sex));

        tapRow(mine.binding.data, 0, R.id.exam_score);
        MyExamScoreActivity scores = open(mine, MyExamScoreActivity.class);
        waitFor("the scores", () -> scores.binding.data.getAdapter().getItemCount() == 2);
        assertEquals("86.5", text(row(scores.binding.data, 0), R.id.score));
        assertEquals("统计中", text(row(scores.binding.data, 1), R.id.score));

        tapRow(mine.binding.data, 0, R.id.exam_record);
        MyReportRecordActivity record = open(mine, MyReportRecordActivity.class);
        waitFor("the record's file", () -> record.binding.fileData.getAdapter().getItemCount() == 1);
        assertEquals("BM6101", record.binding.number.getText().toString());
        assertEquals("报名成功", record.binding.reportStatus.getText().toString());
        assertEquals("已缴费", record.binding.payStatus.getText().toString());

        tapRow(mine.binding.data, 0, R.id.more);
        tap(find(mine, "在线学习考试内容"));
        MyExamOnlineActivity online = open(mine, MyExamOnlineActivity.class);
        waitFor("the online items", () -> online.binding.data.getAdapter().getItemCount() == 2);
        assertEquals("进度：75%", text(row(online.binding.data, 0), R.id.word2));
        assertEquals("已结束", text(row(online.binding.data, 1), R.id.status));
        tapRow(online.binding.data, 1, R.id.exam_train);
        ExamDetailActivity exam = open(online, ExamDetailActivity.class);
        waitFor("the item's exam", () -> "安全规范考试".equals(exam.binding.name.getText().toString()));
    }

    @Test
    public void recordsOfAPlanNotYetRegisteredAreRefused() {
        signIn(PHONE);
        Robolectric.buildActivity(MyExamArrangeActivity.class, new Intent().putExtra("id", "3104")).setup();
        waitForToast("您尚未报名成功");
    }

    /** The detail page of a plan as the lists open it, once its rules are in. */
    private static ExaminationDetailActivity detail(String id) {
        ExaminationDetailActivity detail = Robolectric.buildActivity(ExaminationDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        waitFor("the plan's rules", () -> detail.binding.handIn.getText().length() > 0 && detail.binding.selectType.getText().length() > 0);
        return detail;
    }

    /** PayActivity as 我的考务's 去缴费 opens it, for the sign-up of plan 3104 once its review passed. */
    private PayActivity payFromMyExaminations() {
        signIn(PHONE);
        backend.byField("examSigns", "id", "6102").addProperty("status", 2);
        MyExaminationActivity mine = Robolectric.buildActivity(MyExaminationActivity.class).setup().get();
        settle();
        waitFor("my sign-ups", () -> names(mine.binding.data).size() == 3);
        assertEquals("去缴费", text(row(mine.binding.data, 1), R.id.exam_score));
        tapRow(mine.binding.data, 1, R.id.exam_score);
        return open(mine, PayActivity.class);
    }

    /** Lets the pull-to-refresh's first run (an animation) start the screen's load. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list.getAdapter() == null) return Collections.emptyList();
        for (ExaminationPlanBean plan : ((BaseQuickAdapter<ExaminationPlanBean, ?>) list.getAdapter()).getData()) names.add(plan.getTaskName());
        return names;
    }

    /** The view of a list's row at this adapter position (a header counts), laid out as on a screen. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 10000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a row (id 0) or a view in it, as tap() does, right after laying the list out: the
     * screen's own layout passes may recycle the rows between.
     */
    private static void tapRow(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The shown view (a popup's row too) with this text, or null. */
    private static View find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        }
        return null;
    }
}
