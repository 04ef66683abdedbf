package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.home.NewsActivity;
import com.alvevex.exam.ui.activity.home.NewsDetailActivity;
import com.alvevex.exam.ui.activity.home.TrainActivity;
import com.alvevex.exam.ui.fragment.HomeFg;
import com.alvevex.exam.ui.fragment.MineFg;
import com.alvevex.exam.ui.fragment.ScheduleFg;
import com.alvevex.exam.ui.live.member.LiveDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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

    /** The view showing this text (a popup's row, a tab's title) under root. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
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

        tap((View) withText(main, "学习").getParent());
        assertVisible(main, ScheduleFg.class);
        tap((View) withText(main, "我的").getParent());
        assertVisible(main, MineFg.class);
        tap((View) withText(main, "首页").getParent());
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
}
