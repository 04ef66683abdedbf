package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvevex.exam.ui.activity.FlashActivity;
import com.alvevex.exam.ui.activity.LauncherActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest: the application sets itself up and the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensWithItsLayoutAndHandsOnToTheSplash() {
        // The manifest's application class ran its set-up: the storage answers.
        assertSame(RuntimeEnvironment.getApplication(), ExamApplication.getInstance());
        MMKV.defaultMMKV().putString("probe", "1");
        assertEquals("1", MMKV.defaultMMKV().getString("probe", ""));

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNotNull(launcher.binding.getRoot());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FlashActivity.class.getName(), next.getComponent().getClassName());
    }
}
