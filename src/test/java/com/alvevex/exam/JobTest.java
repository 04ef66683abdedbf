package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alvevex.exam.util.ExamUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Base of the job tests: the backend stand-in (stubs/backend) runs in this JVM at the address
 * that the app's setting exam.api names, and every test starts from its seed data. When another
 * backend already listens there (README's start command), the tests talk to that one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    private static Backend started;
    private static boolean external;

    /** The backend the app talks to in this test (null when it runs outside this JVM). */
    protected Backend backend;
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public final void startBackend() throws IOException {
        synchronized (JobTest.class) {
            if (started == null && !external) {
                try {
                    started = new Backend(URI.create(System.getProperty("exam.api")).getPort());
                } catch (BindException e) {
                    external = true;
                }
            }
        }
        backend = started;
        if (backend != null) backend.reset();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                opened.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // PictureSelector's toast helper drops a toast within 1.5 s of its last one, also of an earlier
        // test's, by the app's clock, which each test restarts.
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", -3_600_000L);
    }

    /**
     * The app's work still under way (requests and their answers) ends in this test, not in the
     * next one, and the screens it opened are destroyed, so that they hear no later test's events.
     */
    @After
    public final void endTheTestsWork() {
        for (int quiet = 0, turn = 0; quiet < 20 && turn < 1000; turn++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = backend != null && backend.busy() ? 0 : quiet + 1;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        for (Activity activity : opened) {
            if (!activity.isDestroyed()) {
                try {
                    InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
                } catch (RuntimeException e) {
                    // A screen that can't be destroyed out of its state is left as it is.
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until done holds (the app's requests answer on other threads), for up
     * to about ten seconds (counted in turns: the app's clock is Robolectric's).
     */
    protected static void waitFor(String what, BooleanSupplier done) {
        for (int turn = 0; !done.getAsBoolean(); turn++) {
            if (turn > 2000) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Like waitFor, with the app's clock moving on (50 ms a turn): the pull-to-refresh lists load
     * at the end of an animation.
     */
    protected static void settle(String what, BooleanSupplier done) {
        for (int turn = 0; !done.getAsBoolean(); turn++) {
            if (turn > 2000) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A tap as a user makes it, a while after the last one: the screens ignore taps that come
     * within a second or two (ExamUtil.isFastClick*), PictureSelector its picker opened again
     * within 0.8 s and its toast helper toasts within 1.5 s, all by the wall clock; their last
     * times are set back.
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        try {
            for (String field : new String[]{"lastClickTime", "lastClickTime2"}) {
                Field last = ExamUtil.class.getDeclaredField(field);
                last.setAccessible(true);
                last.setLong(null, 0);
            }
            Field lastToast = ToastUtils.class.getDeclaredField("lastToastTime");
            lastToast.setAccessible(true);
            lastToast.setLong(null, 0);
            Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastPick.setAccessible(true);
            lastPick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first line a discussion list shows reads upright: the lists sit in a refresh layout
     * flipped on Y, so the flips from the line's text up to the window must cancel out.
     */
    protected static void assertUpright(RecyclerView list) {
        View text = firstText(laidOut(list).getChildAt(0));
        assertNotNull("the line has no text", text);
        float flip = 1;
        for (View view = text; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            flip *= view.getScaleY();
        }
        assertTrue("the line is drawn upside down", flip > 0);
    }

    /** The list laid out on a phone-sized screen, so its rows are bound. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /**
     * A page's call of a window.android method: the WebView makes it on its bridge thread (a thread
     * with a looper of its own), not on the main thread. Returns once the method has; what it
     * hands to the main thread is then waited for.
     */
    protected static <T> T fromPage(Callable<T> call) {
        Object[] result = new Object[1];
        Throwable[] failed = new Throwable[1];
        Thread bridge = new Thread(() -> {
            Looper.prepare();
            try {
                result[0] = call.call();
            } catch (Throwable e) {
                failed[0] = e;
            }
        }, "JavaBridge");
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failed[0] != null) throw new AssertionError("the bridge call failed", failed[0]);
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    protected static void fromPage(Runnable call) {
        fromPage(() -> {
            call.run();
            return null;
        });
    }

    /** Waits for the activity to start another and returns that intent. */
    protected static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitFor(expected.getSimpleName() + " to start", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Opens the screen that from started, with the extras it sent. */
    protected static <T extends Activity> T open(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, nextStarted(from, expected)).setup().get();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        try {
            waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The state that signing in leaves (LoginCodeActivity stores these keys): a token the backend
     * issued to the seed user with this phone, the user, the organisation, the verified flag.
     */
    protected JsonObject signIn(String phone) {
        JsonObject user = backend.byField("users", "phone", phone);
        assertNotNull("seed user " + phone, user);
        MMKV storage = MMKV.defaultMMKV();
        storage.putBoolean("is_show_privacy", true);
        storage.putString("token", backend.issueToken(user));
        storage.putBoolean("identical", user.get("isMaterial").getAsBoolean());
        storage.putInt("complete_material", user.get("isCompleteMaterial").getAsInt());
        JsonObject tenant = backend.byField("tenants", "id", Backend.str(user, "lastTenantId"));
        storage.putString("tenant_id", Backend.str(tenant, "id"));
        storage.putString("tenant", tenant.toString());
        JsonObject vo = new JsonObject();
        for (String field : new String[]{"id", "name", "nickName", "icon", "isHaveOnline"}) vo.add(field, user.get(field));
        storage.putString("user_info", vo.toString());
        storage.putString("user_id", Backend.str(user, "tenantUserId"));
        storage.putString("push_id", Backend.str(user, "id"));
        storage.putBoolean("is_login", true);
        return user;
    }
}
