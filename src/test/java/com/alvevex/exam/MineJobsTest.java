package com.alvevex.exam;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.mine.MyCetActivity;
import com.alvevex.exam.ui.fragment.MineFg;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 37-46: the mine tab, profile, certificates, downloads, settings, account, about, help. */
public class MineJobsTest extends JobTest {

    /** Signs in, opens the app's main screen and its mine tab. */
    private MineFg openMineTab(String phone) {
        signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) main.binding.bottomMenu).getChildAt(3));
        return (MineFg) main.getSupportFragmentManager().findFragmentByTag(MineFg.class.getName());
    }

    @Test
    public void mineTabShowsTheProfileBadgeCountsAndPoints() {
        MineFg mine = openMineTab("13800000001");
        waitFor("the profile", () -> "小张".contentEquals(mine.binding.tvUsername.getText()));
        assertEquals("好好学习", mine.binding.tvUserSign.getText().toString());
        assertEquals("已认证", mine.binding.identifyTag.getText().toString());
        waitFor("the points", () -> "120".contentEquals(mine.binding.myCount.getText()));
        assertEquals("2", mine.binding.tvCollection.getText().toString());
        assertEquals("2", mine.binding.waitPayNum.getText().toString());
        assertEquals(View.GONE, mine.binding.waitSendNum.getVisibility());
        assertEquals(View.VISIBLE, mine.binding.waitReceiveNum.getVisibility());
        // Menu 7 opens the certificates.
        mine.binding.rMenus.measure(0, 0);
        mine.binding.rMenus.layout(0, 0, 1000, 1000);
        tap(mine.binding.rMenus.getChildAt(7));
        assertEquals("我的证书", nextStarted(mine.requireActivity(), MyCetActivity.class).getStringExtra("title"));
    }
}
