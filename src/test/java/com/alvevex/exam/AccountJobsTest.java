package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.FlashActivity;
import com.alvevex.exam.ui.activity.GuideActivity;
import com.alvevex.exam.ui.activity.LauncherActivity;
import com.alvevex.exam.ui.activity.PrivacyActivity;
import com.alvevex.exam.ui.activity.home.HtmlActivity;
import com.alvevex.exam.ui.activity.login.ChangePasswordActivity;
import com.alvevex.exam.ui.activity.login.CompleteInfoActivity;
import com.alvevex.exam.ui.activity.login.FaceRegIdActivity;
import com.alvevex.exam.ui.activity.login.ForgetActivity;
import com.alvevex.exam.ui.activity.login.IdentifyActivity;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.alvevex.exam.ui.activity.login.LoginCodeActivity;
import com.alvevex.exam.ui.activity.login.LoginPasswordActivity;
import com.alvevex.exam.ui.activity.setting.AccountActivity;
import com.alvevex.exam.ui.activity.setting.ChangeIDActivity;
import com.alvevex.exam.ui.activity.setting.RealNameActivity;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/** Start, consent, sign-in and identity, against the backend stand-in. */
public class AccountJobsTest extends JobTest {
    private static final String PHONE = "13800000001";

    private final MMKV storage = MMKV.defaultMMKV();

    /** README's start command runs this one: the app from its launcher to the login screen. */
    @Test
    public void firstLaunchAsksForConsentWhoseLinkOpensThePolicyAndAgreeingOpensLogin() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FlashActivity flash = open(launcher, FlashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView content = consent.findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        nextStarted(flash, PrivacyActivity.class);
        consent.findViewById(R.id.ok).performClick();
        nextStarted(flash, LoginActivity.class);
        assertTrue(storage.getBoolean("is_show_privacy", false));
    }

    @Test
    public void laterLaunchesSkipTheCountdownToTheGuideOnceThenRouteByLoginState() {
        storage.putBoolean("is_show_privacy", true);
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // The splash banner is the backend's: tapping it opens its link.
        waitFor("the splash banner's link", () -> {
            flash.binding.adv.performClick();
            return shadowOf(flash).peekNextStartedActivity() != null;
        });
        Intent ad = nextStarted(flash, HtmlActivity.class);
        assertEquals(Backend.str(backend.list("banners").get(0).getAsJsonObject(), "linkUrl"), ad.getStringExtra("url"));

        FlashActivity second = Robolectric.buildActivity(FlashActivity.class).setup().get();
        tap(second.binding.jump);
        GuideActivity guide = open(second, GuideActivity.class);
        for (int page = 0; page < 3; page++) tap(guide.binding.guideBtn);
        nextStarted(guide, LoginActivity.class);
        assertFalse(storage.getBoolean("is_first", true));

        signIn(PHONE);
        FlashActivity third = Robolectric.buildActivity(FlashActivity.class).setup().get();
        tap(third.binding.jump);
        nextStarted(third, MainActivity.class);

        // Skipped and gone before its banner comes, the splash drops the banner; an uncaught error would end the app.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("the app crashed", e);
        });
        try {
            ActivityController<FlashActivity> skipped = Robolectric.buildActivity(FlashActivity.class).create().start().resume();
            skipped.get().binding.jump.performClick();
            skipped.pause().stop().destroy();
            endTheTestsWork();
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void smsLoginSendsTheCodeAndTheIssuedCodeSignsIn() {
        LoginCodeActivity code = sendCode(PHONE);
        code.binding.code.setText(backend.smsCodes.get(PHONE));
        tap(code.binding.login);
        nextStarted(code, MainActivity.class);
        assertTrue(storage.getBoolean("is_login", false));
        assertEquals("2001", storage.getString("user_id", ""));
        assertEquals("1001", storage.getString("push_id", ""));
        assertEquals("1", storage.getString("tenant_id", ""));
        assertTrue(backend.tokens.containsKey(storage.getString("token", "")));
    }

    @Test
    public void smsLoginRefusesBeforeAnyRequestAndTheBackendRefusesAWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.phone.setText(PHONE);
        tap(login.binding.code);
        waitForToast("请阅读服务协议和隐私政策!");
        tap(login.binding.select);
        login.binding.phone.setText("");
        tap(login.binding.code);
        waitForToast("请输入手机号！");
        login.binding.phone.setText("12345678901");
        tap(login.binding.code);
        waitForToast("请输入正确的手机号！");
        assertTrue(backend.smsCodes.isEmpty());

        LoginCodeActivity code = sendCode(PHONE);
        tap(code.binding.login);
        waitForToast("请输入验证码!");
        String issued = backend.smsCodes.get(PHONE);
        code.binding.code.setText(issued.equals("000000") ? "111111" : "000000");
        tap(code.binding.login);
        waitForToast("验证码错误或已过期");
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void anAccountBeingDeregisteredIsFoundBackFromTheLoginDialog() {
        String phone = "13800000003";
        LoginCodeActivity code = sendCode(phone);
        code.binding.code.setText(backend.smsCodes.get(phone));
        tap(code.binding.login);
        waitFor("the deregistration dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        waitFor("the account found back", () -> !backend.byField("users", "phone", phone).get("deregistering").getAsBoolean());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndRemembersTheRightOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.binding.password);
        LoginPasswordActivity password = open(login, LoginPasswordActivity.class);
        tap(password.binding.select);
        password.binding.account.setText(PHONE);
        password.binding.password.setText("abc");
        tap(password.binding.login);
        waitForToast("您输入密码太短!");
        password.binding.password.setText("wrong-password");
        tap(password.binding.login);
        waitForToast("账号或密码错误");
        password.binding.password.setText("abc12345");
        tap(password.binding.login);
        nextStarted(password, MainActivity.class);
        assertTrue(storage.getBoolean("is_login", false));

        LoginPasswordActivity again = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        assertEquals(PHONE, again.binding.account.getText().toString());
        assertEquals("abc12345", again.binding.password.getText().toString());
    }

    @Test
    public void aFirstSmsLoginCompletesTheAccountWhosePasswordThenSignsIn() {
        String phone = "13900000009";
        LoginCodeActivity code = sendCode(phone);
        code.binding.code.setText(backend.smsCodes.get(phone));
        tap(code.binding.login);
        CompleteInfoActivity complete = open(code, CompleteInfoActivity.class);
        complete.binding.identify.setText("440305198808080012");
        complete.binding.name.setText("赵六");
        complete.binding.newPass.setText("secret1");
        complete.binding.newPassAgain.setText("secret2");
        tap(complete.binding.save);
        waitForToast("两次密码输入不一致！");
        complete.binding.newPassAgain.setText("secret1");
        tap(complete.binding.save);
        waitForToast("注册成功！");
        nextStarted(complete, MainActivity.class);
        JsonObject user = backend.byField("users", "phone", phone);
        assertEquals("赵六", Backend.str(user, "name"));
        assertEquals("440305198808080012", Backend.str(user, "idCard"));
        assertEquals("secret1", Backend.str(user, "password"));
        assertTrue(storage.getBoolean("is_login", false));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        forget.binding.oneInput.setText(PHONE);
        tap(forget.binding.oneNext);
        assertEquals(View.VISIBLE, forget.binding.stepPhone.getVisibility());
        tap(forget.binding.timer);
        waitFor("the SMS code", () -> backend.smsCodes.containsKey(PHONE));
        forget.binding.codeInput.setText(backend.smsCodes.get(PHONE));
        forget.binding.passInput.setText("short");
        tap(forget.binding.phoneNext);
        waitForToast("密码不能为空且长度不能小于8位！");
        forget.binding.passInput.setText("newpass88");
        forget.binding.passInput1.setText("newpass89");
        tap(forget.binding.phoneNext);
        waitForToast("两次输入的密码不一致！");
        forget.binding.passInput1.setText("newpass88");
        tap(forget.binding.phoneNext);
        waitForToast("操作成功！");
        assertEquals("newpass88", Backend.str(backend.byField("users", "phone", PHONE), "password"));
    }

    @Test
    public void changingThePasswordFromTheAccountChecksTheOldOneThenSignsOut() {
        signIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("from", 1);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        assertTrue(change.binding.oldPass.isShown());
        change.binding.newPass.setText("changed1");
        change.binding.newPassAgain.setText("changed1");
        tap(change.binding.save);
        waitForToast("请输入原密码！");
        change.binding.oldPass.setText("not-mine");
        tap(change.binding.save);
        waitForToast("原密码错误！");
        change.binding.oldPass.setText("abc12345");
        tap(change.binding.save);
        waitForToast("修改密码成功！");
        nextStarted(change, LoginActivity.class);
        assertEquals("changed1", Backend.str(backend.byField("users", "phone", PHONE), "password"));
        assertFalse(storage.getBoolean("is_login", true));
    }

    @Test
    public void aPasswordDueToChangeShowsTheCardFirstAndChangeOpensTheForm() {
        signIn(PHONE);
        // As LoginPasswordActivity opens it for an account due to change its password.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("identify", true).putExtra("from", 10087).putExtra("password", "abc12345");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        assertTrue(change.binding.lay1.isShown());
        assertFalse(change.binding.lay2.isShown());
        tap(change.binding.change);
        assertFalse(change.binding.lay1.isShown());
        assertTrue(change.binding.newPass.isShown());
    }

    @Test
    public void anSmsLoginWithoutAPasswordSetsOneWithNoOldPassword() {
        backend.byField("users", "phone", PHONE).remove("password");
        LoginCodeActivity code = sendCode(PHONE);
        code.binding.code.setText(backend.smsCodes.get(PHONE));
        tap(code.binding.login);
        ChangePasswordActivity change = open(code, ChangePasswordActivity.class);
        assertFalse(change.binding.oldPass.isShown());
        change.binding.newPass.setText("secret1");
        change.binding.newPassAgain.setText("secret1");
        tap(change.binding.save);
        waitForToast("注册成功！");
        nextStarted(change, MainActivity.class);
        assertEquals("secret1", Backend.str(backend.byField("users", "phone", PHONE), "password"));
    }

    @Test
    public void realNameVerificationRunsTheFacePageAndTheBackendRecordsIt() throws Exception {
        JsonObject user = signIn(PHONE);
        user.addProperty("isMaterial", false);
        user.remove("materialIdCard");
        storage.putBoolean("identical", false);
        IdentifyActivity identify = Robolectric.buildActivity(IdentifyActivity.class).setup().get();
        identify.binding.name.setText("张三");
        identify.binding.identify.setText("110101199003071234");
        tap(identify.binding.check);
        waitForToast("请输入正确的身份证号码!");
        identify.binding.identify.setText("110101199003071233");
        tap(identify.binding.check);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FaceRegIdActivity face = open(identify, FaceRegIdActivity.class);
        WebView page = face.binding.browserView;
        waitFor("the face page", () -> shadowOf(page).getLastLoadedUrl() != null);
        // The face page ends by sending the browser to its result URL, which the app intercepts.
        String html;
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher redirect = Pattern.compile("location.href='([^']+)'").matcher(html);
        assertTrue(redirect.find());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect.group(1)));
        waitForToast("认证成功！");
        nextStarted(face, MainActivity.class);
        assertTrue(user.get("isMaterial").getAsBoolean());
        assertEquals("110101199003071233", Backend.str(user, "materialIdCard"));
        assertTrue(storage.getBoolean("identical", false));
    }

    @Test
    public void anIdCardVerifiedByAnotherAccountIsRefusedInADialog() {
        signIn("13800000003");
        IdentifyActivity identify = Robolectric.buildActivity(IdentifyActivity.class).setup().get();
        identify.binding.name.setText("张三");
        identify.binding.identify.setText("110101199003071233");
        tap(identify.binding.check);
        waitFor("the refusal dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(identify).getNextStartedActivity());
    }

    @Test
    public void theVerificationIsRemovedFromTheAccountScreen() {
        JsonObject user = signIn(PHONE);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitFor("the profile", () -> {
            tap(account.binding.lRealName);
            return shadowOf(account).peekNextStartedActivity() != null
                    && RealNameActivity.class.getName().equals(shadowOf(account).peekNextStartedActivity().getComponent().getClassName());
        });
        RealNameActivity realName = open(account, RealNameActivity.class);
        assertEquals("110101199003071233", realName.binding.tvRealID.getText().toString());
        tap(realName.binding.clearAuthentication);
        tap(realName.getWindow().getDecorView().findViewById(R.id.ok));
        waitFor("the verification removed", () -> !user.get("isMaterial").getAsBoolean());
        waitFor("the screen closed", realName::isFinishing);
        assertFalse(storage.getBoolean("identical", true));
    }

    @Test
    public void theIdCardNumberIsChangedFromTheAccountScreenAfterTheOldOneIsChecked() {
        JsonObject user = signIn(PHONE);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        tap(account.binding.lId);
        ChangeIDActivity change = open(account, ChangeIDActivity.class);
        assertFalse(change.binding.etName.isShown() || change.binding.etPwd.isShown());
        change.binding.etOldID.setText("320102199205157890");
        change.binding.etNewID.setText("440305198808080012");
        tap(change.binding.tvSave);
        waitForToast("原身份证号不正确");
        change.binding.etOldID.setText("110101199003071233");
        tap(change.binding.tvSave);
        nextStarted(change, LoginActivity.class);
        assertEquals("440305198808080012", Backend.str(user, "idCard"));
    }

    @Test
    public void anExpiredTokenSendsTheUserBackToLogin() {
        signIn(PHONE);
        storage.putString("token", "expired");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyActivity.class).putExtra("from", 2);
        Activity identify = Robolectric.buildActivity(IdentifyActivity.class, intent).setup().get();
        nextStarted(identify, LoginActivity.class);
        assertFalse(storage.getBoolean("is_login", true));
    }

    /** LoginActivity with the agreement ticked sends the code and opens the code screen. */
    private LoginCodeActivity sendCode(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.binding.select);
        login.binding.phone.setText(phone);
        tap(login.binding.code);
        return open(login, LoginCodeActivity.class);
    }
}
