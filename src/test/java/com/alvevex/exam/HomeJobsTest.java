package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.home.HtmlActivity;
import com.alvevex.exam.ui.activity.home.NewsActivity;
import com.alvevex.exam.ui.activity.home.NewsDetailActivity;
import com.alvevex.exam.ui.activity.home.SearchActivity;
import com.alvevex.exam.ui.activity.home.TrainActivity;
import com.alvevex.exam.ui.activity.home.TrainChildActivity;
import com.alvevex.exam.ui.fragment.HomeFg;
import com.alvevex.exam.ui.fragment.MineFg;
import com.alvevex.exam.ui.fragment.ScheduleFg;
import com.alvevex.exam.ui.fragment.message.VNewsFragment;
import com.alvevex.exam.ui.live.member.LiveDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Jobs 11-20: the main screen, the home tab and what it opens, the web-content screen. */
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
    public void mainSwitchesAnUnknownOrganisationToTheUsersFirstAndItsTabsSwitch() {
        signIn("13800000001");
        MMKV storage = MMKV.defaultMMKV();
        storage.putString("tenant_id", "3");
        String oldToken = storage.getString("token", "");
        MainActivity main = openMain();
        waitFor("the first organisation", () -> "1".equals(storage.getString("tenant_id", "")));
        String token = storage.getString("token", "");
        assertNotEquals(oldToken, token);
        assertEquals("1001", Backend_userId(token));
        JsonObject tenant = JsonParser.parseString(storage.getString("tenant", "")).getAsJsonObject();
        assertEquals(8, tenant.getAsJsonArray("menuPower").size());

        tapText(main, "学习");
        assertVisible(main, ScheduleFg.class);
        tapText(main, "我的");
        assertVisible(main, MineFg.class);
        tapText(main, "首页");
        assertVisible(main, HomeFg.class);

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    private String Backend_userId(String token) {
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
        tap(home.binding.more);
        nextStarted(main, NewsActivity.class);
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
        tap(homeOf(main).binding.more);
        NewsActivity news = open(main, NewsActivity.class);
        waitFor("the columns", () -> news.binding.tabLayout.getTabCount() == 2);
        assertEquals("政策法规", news.binding.tabLayout.getTabAt(1).getText().toString());
        VNewsFragment column = (VNewsFragment) news.getSupportFragmentManager().getFragments().get(0);
        waitFor("the articles", () -> column.getVAdapter().getData().size() == 2);
        assertEquals("502", column.getVAdapter().getData().get(0).getId());
        tapRow(column.binding.vRecyclerView, 0);
        NewsDetailActivity detail = open(news, NewsDetailActivity.class);
        waitFor("the article", () -> "新校区启用".contentEquals(detail.binding.tvTitle.getText()));
        assertEquals("2026-10-09 10:00:00", detail.binding.tvTime.getText().toString());
        assertEquals(1, backend.byField("news", "id", "502").get("lookTotal").getAsInt());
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
}
