package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.bean.VPayItem;
import com.alvevex.exam.ext.VEvent;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.exam.ExamDetailActivity;
import com.alvevex.exam.ui.activity.exam.FaceRegHtmlActivity;
import com.alvevex.exam.ui.activity.home.HtmlActivity;
import com.alvevex.exam.ui.activity.home.NewsActivity;
import com.alvevex.exam.ui.activity.home.NewsDetailActivity;
import com.alvevex.exam.ui.activity.home.PracticeActivity;
import com.alvevex.exam.ui.activity.home.SearchActivity;
import com.alvevex.exam.ui.activity.home.TrainActivity;
import com.alvevex.exam.ui.activity.home.TrainChildActivity;
import com.alvevex.exam.ui.activity.login.CompleteInfoActivity;
import com.alvevex.exam.ui.activity.login.IdentifyActivity;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.alvevex.exam.ui.activity.mine.EvaluateActivity;
import com.alvevex.exam.ui.fragment.HomeFg;
import com.alvevex.exam.ui.fragment.MessageFg;
import com.alvevex.exam.ui.fragment.MineFg;
import com.alvevex.exam.ui.fragment.ScheduleFg;
import com.alvevex.exam.ui.fragment.message.VNewsFragment;
import com.alvevex.exam.ui.live.member.LiveCoursePayActivity;
import com.alvevex.exam.ui.live.member.LiveDetailActivity;
import com.alvevex.exam.ui.live.member.LiveRoomActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Iterator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The main screen, the home tab and what it opens, the web-content screen. */
public class HomeJobsTest extends JobTest {

    /** Main as the sign-in opens it, the guide already seen. */
    private MainActivity openMain() {
        MMKV.defaultMMKV().putBoolean("guide_home", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static HomeFg homeOf(MainActivity main) {
        return (HomeFg) main.getSupportFragmentManager().findFragmentByTag(HomeFg.class.getName());
    }

    /** The topmost view showing this text (a popup's row, a tab's title) under root. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View withText(Activity activity, String text) {
        View found = withText(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no view shows " + text);
        return found;
    }

    /** Taps the view showing this text, or its nearest parent that takes taps. */
    private static void tapText(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = withText(activity, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    /** Taps the row at position of a list once it has been laid out. */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void mainStartsForAUserWithoutAnOrganisation() {
        signIn("13800000001").add("tenantIds", new JsonArray());
        MMKV.defaultMMKV().putString("tenant_id", "3");
        MainActivity main = openMain();
        waitFor("the profile after the organisations", () -> main.getUserInformation() != null);
        assertEquals("3", MMKV.defaultMMKV().getString("tenant_id", ""));
    }

    @Test
    public void mainSwitchesAnUnknownOrganisationToTheUsersFirstAndItsTabsSwitch() {
        signIn("13800000001");
        MMKV storage = MMKV.defaultMMKV();
        storage.putString("tenant_id", "3");
        String oldToken = storage.getString("token", "");
        MainActivity main = openMain();
        waitFor("the first organisation", () -> "1".equals(storage.getString("tenant_id", "")));
        String token = storage.getString("token", "");
        assertNotEquals(oldToken, token);
        assertEquals("1001", userIdOf(token));
        JsonObject tenant = JsonParser.parseString(storage.getString("tenant", "")).getAsJsonObject();
        assertEquals(8, tenant.getAsJsonArray("menuPower").size());
        assertEquals("1001", JPushInterface.getAlias());
        assertNull("no update offer for the installed version", ShadowDialog.getLatestDialog());

        tapText(main, "学习");
        assertVisible(main, ScheduleFg.class);
        tapText(main, "消息");
        assertVisible(main, MessageFg.class);
        tapText(main, "我的");
        assertVisible(main, MineFg.class);
        tapText(main, "首页");
        assertVisible(main, HomeFg.class);

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    private String userIdOf(String token) {
        return backend.userOf("Bearer " + token).get("id").getAsString();
    }

    private static void assertVisible(MainActivity main, Class<? extends Fragment> tab) {
        waitFor(tab.getSimpleName(), () -> {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab.getName());
            return fragment != null && fragment.isVisible();
        });
    }

    @Test
    public void homeShowsTheOrganisationsBannersNewsAndLikesAndRoutesTheirTaps() {
        signIn("13800000001");
        MainActivity main = openMain();
        HomeFg home = homeOf(main);
        waitFor("the likes", () -> home.binding != null && home.binding.rCourses.getAdapter().getItemCount() == 4);
        assertEquals(2, home.getVBannerTop().getRealCount());
        assertEquals(1, home.getVBannerCenter().getRealCount());
        waitFor("the news", () -> "新校区正式启用".contentEquals(home.binding.theNews.getText()));
        assertEquals("秋季班开始报名", home.binding.theNews2.getText().toString());

        tap(home.binding.theNews);
        assertEquals("502", nextStarted(main, NewsDetailActivity.class).getStringExtra("EXT_ID"));
        tapRow(home.binding.rMenus, 6);
        nextStarted(main, TrainActivity.class);
        tapRow(home.binding.rCourses, 2);
        assertEquals("701", nextStarted(main, LiveDetailActivity.class).getStringExtra("EXT_ID"));
        tapBanner(home.binding.banner, 1);
        nextStarted(main, NewsActivity.class);
        tapBanner(home.binding.bannerM, 0);
        Intent partner = nextStarted(main, HtmlActivity.class);
        assertEquals(1, partner.getIntExtra("type", 0));
        assertEquals("https://partner.example/", partner.getStringExtra("url"));
        HtmlActivity partnerPage = Robolectric.buildActivity(HtmlActivity.class, partner).setup().get();
        // The partner's site gets neither the user's token nor the organisation.
        pageStarted(partnerPage);
        assertEquals("", fromPage(() -> partnerPage.getToken()) + fromPage(() -> partnerPage.getTenantId()));
        partnerPage.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        nextStarted(partnerPage, MainActivity.class);

        backend.byField("news", "id", "502").addProperty("abstractText", "新校区今日启用");
        home.binding.refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the refreshed news", () -> "新校区今日启用".contentEquals(home.binding.theNews.getText()));
    }

    /** Taps the banner's page at position (the first real one is 1 when the banner loops). */
    private static void tapBanner(Banner<?, ?> banner, int position) {
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor("the banner's page", () -> pages.findViewHolderForAdapterPosition(position) != null);
        tap(pages.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void searchRefusesAnEmptyKeywordFindsEachTypeKeepsHistoryAndAddsAFreeLive() {
        JsonObject user = signIn("13800000001");
        MainActivity main = openMain();
        tap(homeOf(main).binding.lSearch);
        SearchActivity search = open(main, SearchActivity.class);
        search.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请选择并输入关键字！", ShadowToast.getTextOfLatestToast());

        tap(search.binding.type);
        tapText(search, "视频");
        search.binding.searchName.setText("安全");
        search.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.binding.data;
        waitFor("the videos", () -> list.getAdapter().getItemCount() == 2);
        tapRow(list, 1);
        assertEquals("https://portal.example/appSan/#/pages/video/detail/detail?froms=app&id=302",
                open(search, HtmlActivity.class).binding.browserView.getUrl());

        tap(search.binding.type);
        tapText(search, "直播");
        search.binding.searchName.setText("消防");
        search.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the lives", () -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOperation));
        waitForToast("添加成功");
        assertEquals(1, backend.find("liveMembers", m -> "701".equals(Backend.str(m, "onlineId"))
                && Backend.str(user, "id").equals(Backend.str(m, "userId"))).size());
        assertEquals("消防,安全", MMKV.defaultMMKV().getString("search_history", ""));

        tap(search.binding.deleteSearch);
        tapText(search, "确定");
        assertEquals("", MMKV.defaultMMKV().getString("search_history", ""));
    }

    @Test
    public void newsShowsTheColumnsAsTabsAndTheirArticlesNewestFirstAndCountsAReading() {
        signIn("13800000001");
        MainActivity main = openMain();
        for (int day = 1; day <= 9; day++) {
            JsonObject older = backend.byField("news", "id", "501").deepCopy();
            older.addProperty("id", "60" + day);
            older.addProperty("createTime", "2026-07-0" + day + " 09:00:00");
            backend.list("news").add(older);
        }
        tap(homeOf(main).binding.more);
        ActivityController<NewsActivity> shown = Robolectric.buildActivity(NewsActivity.class, nextStarted(main, NewsActivity.class)).setup();
        NewsActivity news = shown.get();
        waitFor("the columns", () -> news.binding.tabLayout.getTabCount() == 2);
        assertEquals("政策法规", news.binding.tabLayout.getTabAt(1).getText().toString());
        VNewsFragment column = (VNewsFragment) news.getSupportFragmentManager().findFragmentByTag("f0");
        waitFor("the first page", () -> column.getVAdapter().getData().size() == 10);
        assertEquals("502", column.getVAdapter().getData().get(0).getId());
        column.binding.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the second page", () -> column.getVAdapter().getData().size() == 11);
        tapRow(column.binding.vRecyclerView, 0);
        shown.pause().stop();
        NewsDetailActivity detail = open(news, NewsDetailActivity.class);
        waitFor("the article", () -> "新校区启用".contentEquals(detail.binding.tvTitle.getText()));
        assertEquals("2026-10-09 10:00:00", detail.binding.tvTime.getText().toString());
        assertEquals(1, backend.byField("news", "id", "502").get("lookTotal").getAsInt());
        detail.finish();
        shown.restart().resume();
        waitFor("the list reloaded", () -> column.getVAdapter().getData().size() != 11);
        assertEquals(10, column.getVAdapter().getData().size());
        assertEquals(Integer.valueOf(1), column.getVAdapter().getData().get(0).getLookTotal());
    }

    @Test
    public void trainingCatalogueListsTheClassesTrainingsAndFiltersByPriceAndSort() {
        // A tall screen: the filters' popups drop under them, over the list, below two toolbars.
        RuntimeEnvironment.setQualifiers("h1000dp");
        signIn("13800000001");
        MainActivity main = openMain();
        tapRow(homeOf(main).binding.rMenus, 6);
        TrainActivity train = open(main, TrainActivity.class);
        waitFor("the first class's trainings", () -> train.binding.classChild.getAdapter().getItemCount() == 2);
        tapRow(train.binding.classChild, 0);
        tap(train.binding.classChild.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.child_more));
        Intent more = nextStarted(train, TrainChildActivity.class);
        assertEquals("212", more.getStringExtra("type"));
        TrainChildActivity child = Robolectric.buildActivity(TrainChildActivity.class, more).setup().get();
        RecyclerView list = child.binding.data;
        waitFor("the trainings", () -> list.getAdapter().getItemCount() == 3);

        tap(child.binding.type);
        tapText(child, "免费");
        waitFor("the free ones", () -> list.getAdapter().getItemCount() == 1);
        tap(child.binding.sort);
        tapText(child, "价格从高到低");
        waitFor("all by price", () -> list.getAdapter().getItemCount() == 3);
        tapRow(list, 0);
        assertEquals("602", nextStarted(child, HtmlActivity.class).getStringExtra("trainingId"));
    }

    @Test
    public void webPageGetsTheLoginCookiesAndItsBridgeCallsOpenTheScreens() {
        signIn("13800000001");
        MainActivity main = openMain();
        tapRow(homeOf(main).binding.rMenus, 0);
        HtmlActivity html = open(main, HtmlActivity.class);
        String token = MMKV.defaultMMKV().getString("token", "");
        assertEquals("https://portal.example/appSan/#/pages/video/index/index", html.binding.browserView.getUrl());
        String cookies = CookieManager.getInstance().getCookie("https://portal.example/appSan/#/");
        assertTrue(cookies, cookies.contains("user_token=" + token) && cookies.contains("tenant_id=1"));
        pageStarted(html);
        assertEquals(token, fromPage(() -> html.getToken()));
        assertEquals("1", fromPage(() -> html.getTenantId()));
        assertTrue(fromPage(() -> html.getIdentify()));

        fromPage(() -> html.jumpToExamDetail("88"));
        assertEquals("88", nextStarted(html, ExamDetailActivity.class).getStringExtra("id"));
        fromPage(() -> html.jumpToNews(""));
        nextStarted(html, NewsActivity.class);
        fromPage(() -> html.jumpToNews("502"));
        assertEquals("502", nextStarted(html, NewsDetailActivity.class).getStringExtra("EXT_ID"));
        fromPage(html::jumpToPersonalInfo);
        assertTrue(nextStarted(html, CompleteInfoActivity.class).getBooleanExtra("isHtml", false));
        fromPage(() -> html.realNameStatus(""));
        assertEquals(4, nextStarted(html, IdentifyActivity.class).getIntExtra("from", 0));
        fromPage(() -> html.jumpToLive("{\"onlineId\":\"701\"}"));
        Intent live = nextStarted(html, LiveRoomActivity.class);
        assertEquals("701", live.getStringExtra("LIVE_ID"));
        assertEquals(1, live.getIntExtra("from", 0));
        fromPage(() -> html.jumpToExam("{\"paperId\":\"7\"}"));
        nextStarted(html, PracticeActivity.class);
        VEvent.INSTANCE.postEvent(5265, "1|9");
        assertEquals("javascript:getIdentifyResult('1')", lastLoaded(html));
        VEvent.INSTANCE.postEvent(5267, "");
        assertEquals("javascript:completePersonalInfo('1')", lastLoaded(html));
        tapText(main, "我的");
        fromPage(html::jumpToHome);
        waitFor("the page closed", html::isFinishing);
        assertVisible(main, HomeFg.class);
    }

    private static String lastLoaded(HtmlActivity html) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(html.binding.browserView).getLastLoadedUrl();
    }

    /** The WebView starting the page it was told to load (Robolectric's makes no page callbacks). */
    private static void pageStarted(HtmlActivity html) {
        WebView view = html.binding.browserView;
        shadowOf(view).getWebViewClient().onPageStarted(view, view.getUrl(), null);
    }

    /** A page of the web modules, opened as the home menu opens it. */
    private static HtmlActivity openWebPage(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
    }

    @Test
    public void shopPaymentFromAPageOrdersTheWaitingShopOrdersAndTheAnswerGoesBackToThePage() {
        signIn("13800000001");
        HtmlActivity html = openWebPage("pages/shop/index_details/index_details?id=901");
        fromPage(() -> html.startPay("{\"payType\":10}"));
        waitFor("the page told", () -> lastLoaded(html).startsWith("javascript:payClose("));
        // The user's two shop orders awaiting payment, in one order with the others; unpaid.
        JsonObject order = backend.byField("payOrders", "payType", "ALIPAY_APP");
        assertEquals("64.90", Backend.str(order, "amount"));
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals("javascript:payClose('" + Backend.str(order, "orderSn") + ",用户取消')", lastLoaded(html));

        fromPage(() -> html.startPay("{\"payType\":1}"));
        waitForToast("请先安装微信");
        assertNotNull(backend.byField("payOrders", "payType", "WXPAY_APP"));

        // Alipay takes it: its notice pays the order, which the app then finds paid.
        ShadowPayTask.pays = true;
        try {
            fromPage(() -> html.startPay("{\"payType\":10}"));
            waitFor("the page told", () -> lastLoaded(html).startsWith("javascript:paySuccess("));
        } finally {
            ShadowPayTask.pays = false;
        }
        JsonObject paid = backend.find("payOrders", o -> o.get("paid").getAsBoolean()).get(0);
        assertTrue(lastLoaded(html).startsWith("javascript:paySuccess('" + Backend.str(paid, "orderSn") + ","));
        assertEquals("1", Backend.str(backend.byField("shopOrders", "id", "7402"), "status"));
    }

    @Test
    public void pageSharesThroughWeChatDownloadsTheTrainingsFilesAndUploadsPickedImages() throws Exception {
        signIn("13800000001");
        HtmlActivity html = openWebPage("pages/training-detail/training-detail?id=601");
        fromPage(() -> html.share("{\"goodsname\":\"电工上岗培训\",\"goodspic\":\"\"}"));
        waitFor("the share popup", () -> withText(html.getWindow().getDecorView(), "微信") != null);
        tapText(html, "微信");
        waitForToast("请先安装微信");

        String materials = backend.files.files("601", "TRAIN_MATERIAL").toString();
        fromPage(() -> html.download(materials));
        waitFor("the download popup", () -> withText(html.getWindow().getDecorView(), "下载") != null);
        tapText(html, "下载");
        File saved = new File(html.getExternalFilesDir(null), "安全用电讲义-课程培训@安全用电讲义.txt");
        waitFor("the file", () -> saved.isFile() && saved.length() > 0);
        assertEquals("第一章 安全用电", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        tapText(html, "查看");
        Intent opened = shadowOf(html).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("text/plain", opened.getType());

        File picked = new File(html.getCacheDir(), "homework.jpg");
        Files.write(picked.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        fromPage(() -> html.selectImg(1, "601", "TRAIN_HOMEWORK"));
        nextStarted(html, PictureSelectorWeChatStyleActivity.class);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        media.setMimeType("image/jpeg");
        media.setFileName("homework.jpg");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitFor("the page told", () -> lastLoaded(html).startsWith("javascript:upMedia("));
        JsonArray files = backend.files.files("601", "TRAIN_HOMEWORK");
        assertEquals(1, files.size());
        String url = Backend.str(files.get(0).getAsJsonObject(), "ossPath");
        assertTrue(lastLoaded(html), lastLoaded(html).contains("\"path\":\"" + url + "\"") && lastLoaded(html).contains("\"name\":\"homework.jpg\""));
        assertEquals(5, backend.store.objects.get(url.substring(url.indexOf("/obs/") + 5)).length);
    }

    @Test
    public void trainingPhotoAndFaceCheckAreUploadedAndTheirResultsGoBackToThePage() {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HtmlActivity html = openWebPage("pages/training-detail/training-detail?id=601");
        fromPage(() -> html.startTakePicture("601", "c1", "ch1", "m1"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitFor("the page told", () -> "javascript:getPhotoResult('1')".equals(lastLoaded(html)));
        JsonObject photo = backend.list("trainPhotos").get(0).getAsJsonObject();
        assertEquals("2", Backend.str(photo, "type"));
        assertEquals("601", Backend.str(photo, "trainId"));
        assertEquals("2001", Backend.str(photo, "createUserId"));

        fromPage(() -> html.faceIdentify(backend.url() + "face/h5?orderNo=F1&url=/train", "601", "c1", "ch1", "m1"));
        FaceRegHtmlActivity face = open(html, FaceRegHtmlActivity.class);
        shadowOf(face.binding.browserView).getWebViewClient()
                .shouldOverrideUrlLoading(face.binding.browserView, backend.url() + "train?code=0&orderNo=F1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the face result", () -> "javascript:getIdentifyResult('1')".equals(lastLoaded(html)));
        assertTrue(face.isFinishing());
        assertEquals("1", Backend.str(backend.list("trainPhotos").get(1).getAsJsonObject(), "type"));
    }

    @Test
    public void ratingACourseRefusesAnEmptyCommentAndSavesTheWholeStars() {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("trainId", "601").putExtra("onlineCourseId", "3003");
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        int seeded = backend.list("liveEvaluations").size();
        tap(evaluate.findViewById(R.id.title_right));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, backend.list("liveEvaluations").size());
        evaluate.binding.evaluateContent.setText("讲".repeat(150));
        assertEquals("140/140", evaluate.binding.txtLimit.getText().toString());

        evaluate.binding.rateStar.setRating(4.5f);
        evaluate.binding.evaluateContent.setText("讲得清楚");
        tap(evaluate.findViewById(R.id.title_right));
        waitForToast("提交成功");
        JsonObject saved = backend.list("liveEvaluations").get(seeded).getAsJsonObject();
        assertEquals("4", Backend.str(saved, "grade"));
        assertEquals("3003", Backend.str(saved, "onlineId"));
        assertEquals("讲得清楚", Backend.str(saved, "commentText"));
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void agreementPagesOpenTheirAddressAsIs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.binding.services);
        HtmlActivity html = open(login, HtmlActivity.class);
        assertEquals("https://portal.example/xieyi/", html.binding.browserView.getUrl());
    }

    @Test
    public void mainOnFirstRunGuidesThroughTheFourTabsThenAsksForPushAndOffersANewerVersion() {
        signIn("13800000001");
        backend.list("appVersions").get(0).getAsJsonObject().addProperty("appCode", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("首个版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(MMKV.defaultMMKV().getBoolean("guide_home", false));
        for (int step = 0; step < 4; step++) tap(guide.getContentView());
        assertTrue(!guide.isShowing() && MMKV.defaultMMKV().getBoolean("is_notice", false) && JPushInterface.isInitialized());
    }

    @Test
    public void homeSendsAnExpiredLoginToSignInAndNewsWithoutColumnsShowsTheEmptyView() {
        signIn("13800000001");
        backend.tokens.clear();
        MainActivity main = openMain();
        nextStarted(main, LoginActivity.class);

        signIn("13800000001").addProperty("lastTenantId", "2");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitFor("the empty view", () -> news.binding.noData.getVisibility() == View.VISIBLE);
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("EXT_ID", "999");
        Robolectric.buildActivity(NewsDetailActivity.class, unknown).setup();
        waitForToast("资讯不存在");
    }

    @Test
    public void searchedLiveRowsFollowTheCourseStatus() {
        signIn("13800000001");
        // The live area's courses of 李老师 go: this search finds the two of the home seed.
        for (Iterator<JsonElement> lives = backend.list("lives").iterator(); lives.hasNext(); ) {
            if (!Backend.str(lives.next().getAsJsonObject(), "id").matches("70[12]")) lives.remove();
        }
        Intent live = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", 4);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, live).setup().get();
        search.binding.searchName.setText("李老师");
        search.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.binding.data;
        waitFor("the lives", () -> list.getAdapter().getItemCount() == 2);
        // Newest start first: the paid 702, then the free 701.
        tapRow(list, 0);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOperation));
        assertEquals("702", ((VPayItem) nextStarted(search, LiveCoursePayActivity.class).getSerializableExtra("LIVE_DETAIL")).getId());
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvOperation));
        waitForToast("添加成功");
        tapRow(list, 1);
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvOperation));
        assertEquals("701", nextStarted(search, LiveRoomActivity.class).getStringExtra("LIVE_ID"));
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDetail));
        assertEquals("701", nextStarted(search, LiveDetailActivity.class).getStringExtra("EXT_ID"));
    }

    @Test
    public void pageFailuresAreShown() {
        signIn("13800000001");
        HtmlActivity html = openWebPage("pages/training-detail/training-detail?id=601");
        fromPage(() -> html.download("[]"));
        waitForToast("文件为空");
        fromPage(() -> html.selectImg(1, "601", "TRAIN_HOMEWORK"));
        nextStarted(html, PictureSelectorWeChatStyleActivity.class);
        LocalMedia gone = new LocalMedia();
        gone.setPath(new File(html.getCacheDir(), "gone.jpg").getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(gone));
        waitForToast("上传失败！");
        assertEquals(0, backend.files.files("601", "TRAIN_HOMEWORK").size());

        fromPage(() -> html.faceIdentify(backend.url() + "face/h5?orderNo=F1&url=/train", "601", "c1", "ch1", "m1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FaceRegHtmlActivity face = open(html, FaceRegHtmlActivity.class);
        shadowOf(face.binding.browserView).getWebViewClient()
                .shouldOverrideUrlLoading(face.binding.browserView, backend.url() + "train?code=1&orderNo=F1");
        assertEquals("javascript:getIdentifyResult('0')", lastLoaded(html));
        assertEquals(0, backend.list("trainPhotos").size());

        Intent notEnded = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("trainId", "601").putExtra("onlineCourseId", "701");
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, notEnded).setup().get();
        evaluate.binding.evaluateContent.setText("好");
        tap(evaluate.findViewById(R.id.title_right));
        waitForToast("直播结束后才能评价");
        assertTrue(!evaluate.isFinishing());
    }
}
