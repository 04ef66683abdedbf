package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.alvevex.exam.ui.activity.login.LoginCodeActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 1-10: start, consent, sign-in and identity, against the backend stand-in. */
public class AccountJobsTest extends JobTest {

    @Test
    public void smsLoginSendsTheCodeAndTheIssuedCodeSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.binding.select);
        login.binding.phone.setText("13800000001");
        tap(login.binding.code);
        LoginCodeActivity code = open(login, LoginCodeActivity.class);
        code.binding.code.setText(backend.smsCodes.get("13800000001"));
        tap(code.binding.login);
        nextStarted(code, MainActivity.class);
        assertTrue(MMKV.defaultMMKV().getBoolean("is_login", false));
        assertEquals("2001", MMKV.defaultMMKV().getString("user_id", ""));
    }
}
