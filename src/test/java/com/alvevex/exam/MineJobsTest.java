package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;


import com.alvevex.exam.bean.reportParam;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.exam.FaceRegHtmlActivity;
import com.alvevex.exam.ui.activity.home.NewsDetailActivity;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.alvevex.exam.ui.activity.mine.DownloadActivity;
import com.alvevex.exam.ui.activity.mine.MyCetActivity;
import com.alvevex.exam.ui.activity.mine.ProfileActivity;
import com.alvevex.exam.ui.activity.mine.QrCodeActivity;
import com.alvevex.exam.ui.activity.mine.SettingActivity;
import com.alvevex.exam.ui.activity.setting.AboutActivity;
import com.alvevex.exam.ui.activity.setting.AccountActivity;
import com.alvevex.exam.ui.activity.setting.ChangePhoneActivity;
import com.alvevex.exam.ui.activity.setting.FeedbackActivity;
import com.alvevex.exam.ui.activity.setting.HelpActivity;
import com.alvevex.exam.ui.fragment.MineFg;
import com.alvevex.exam.ui.view.UpdateProgressDialog;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tamsiree.rxui.view.dialog.RxDialogChooseImage;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;
import com.tencent.mmkv.MMKV;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The mine tab, profile, certificates, downloads, settings, account, about, help. */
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
        waitFor("the badge", () -> "已认证".contentEquals(mine.binding.identifyTag.getText()));
        waitFor("the points", () -> "120".contentEquals(mine.binding.myCount.getText()));
        assertEquals("2", mine.binding.tvCollection.getText().toString());
        assertEquals("2", mine.binding.waitPayNum.getText().toString());
        assertEquals(View.GONE, mine.binding.waitSendNum.getVisibility());
        assertEquals(View.VISIBLE, mine.binding.waitReceiveNum.getVisibility());
        // Menu 7 opens the certificates.
        tap(laidOut(mine.binding.rMenus).getChildAt(7));
        assertEquals("我的证书", nextStarted(mine.requireActivity(), MyCetActivity.class).getStringExtra("title"));
    }

    @Test
    public void mineTabSendsAMissingOrExpiredLoginToSignIn() {
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) guest.binding.bottomMenu).getChildAt(3));
        MineFg mine = (MineFg) guest.getSupportFragmentManager().findFragmentByTag(MineFg.class.getName());
        assertEquals(View.VISIBLE, mine.binding.clUnSign.getVisibility());
        tap(mine.binding.clUnSign);
        nextStarted(guest, LoginActivity.class);
        signIn("13800000001");
        backend.tokens.clear();
        MainActivity expired = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) expired.binding.bottomMenu).getChildAt(3));
        nextStarted(expired, LoginActivity.class);
    }

    @Test
    public void scanningAClassCodeChecksInWithTheFacePage() throws IOException {
        MineFg mine = openMineTab("13800000001");
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(mine.binding.ivClear);
        QrCodeActivity qr = open(mine.requireActivity(), QrCodeActivity.class);
        scan(qr, "classId=3;t=12;coId=5;chId=8;mId=7601");
        FaceRegHtmlActivity face = open(qr, FaceRegHtmlActivity.class);
        assertEquals("the ID card number", "110101199003071233", Backend.str(backend.list("faceOrders").get(0).getAsJsonObject(), "idcode"));
        finishFacePage(face);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("the check-in", () -> backend.list("faceCheckIns").size() == 1 && face.isFinishing());
        JsonObject checkIn = backend.list("faceCheckIns").get(0).getAsJsonObject();
        assertEquals("7601", Backend.str(checkIn, "mediaId"));
        assertEquals("200", Backend.str(checkIn, "result"));
        JsonObject photo = backend.list("trainPhotos").get(0).getAsJsonObject();
        assertEquals("12", Backend.str(photo, "trainId"));
        assertEquals("1", Backend.str(photo, "type"));
    }

    @Test
    public void checkInRefusesAnotherCodeAndAUserWithoutRealName() {
        signIn("13800000003");
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class).putExtra("isMine", true)).setup().get();
        scan(qr, "https://example.com/news/1");
        waitForToast("请扫描正确的二维码");
        scan(qr, "classId=3;mId=7601");
        waitForToast("未找到实名认证信息！");
        assertEquals(null, shadowOf(qr).getNextStartedActivity());
    }

    @Test
    public void profileEditsAreSavedAndThePickedAvatarUploaded() throws IOException {
        JsonObject user = signIn("13800000001");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor("the profile", () -> "小张".contentEquals(profile.binding.etNickname.getText()));
        assertEquals("男", profile.binding.tvSex.getText().toString());
        profile.binding.etNickname.setText("张同学");
        profile.binding.tvUnit.setText("新单位");
        tap(profile.binding.tvSave);
        waitForToast("信息保存成功");
        assertEquals("张同学", Backend.str(user, "nickName"));
        assertEquals("新单位", Backend.str(user, "workName"));
        assertEquals("新单位", Backend.str(user, "companyName"));
        assertEquals("0", Backend.str(user, "sex"));
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(profile.binding.ivAvatar);
        tap(((RxDialogChooseImage) ShadowDialog.getLatestDialog()).getFromFileView());
        pickImages(profile, "avatar.png");
        waitForToast("头像修改成功");
        String icon = Backend.str(user, "icon");
        assertTrue(icon.contains("/obs/USER_AVATOR/2001/"));
        assertTrue(backend.store.objects.containsKey(icon.substring(icon.indexOf("/obs/") + 5)));
    }

    @Test
    public void profileIsNotSavedWithoutItsRequiredFields() {
        JsonObject user = signIn("13800000001");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor("the profile", () -> "小张".contentEquals(profile.binding.etNickname.getText()));
        profile.binding.etNickname.setText("张同学");
        profile.binding.tvJob.setText("");
        tap(profile.binding.tvSave);
        waitForToast("请输入您的职位");
        profile.binding.tvJob.setText("研发");
        profile.binding.tvArea.setText("");
        tap(profile.binding.tvSave);
        waitForToast("请选择您的地区");
        assertEquals("小张", Backend.str(user, "nickName"));
    }

    @Test
    public void aForcedUpdateCannotBeSkippedAndItsPackageIsInstalled() throws IOException {
        signIn("13800000001");
        byte[] apk = "APK 2.0.0".getBytes(StandardCharsets.UTF_8);
        publishVersion(2, "1", "app/exam-2.0.0.apk");
        backend.store.objects.put("app/exam-2.0.0.apk", apk);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        tap(dialog.findViewById(R.id.ok));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof UpdateProgressDialog);
        assertFalse(shadowOf(progress).isCancelable());
        Intent install = nextStartedWith(main, "application/vnd.android.package-archive");
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(Arrays.equals(apk, Files.readAllBytes(new File(main.getExternalCacheDir(), "exam.apk").toPath())));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutSaysTheVersionIsNewestOrThatTheDownloadFailed() {
        signIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.binding.lAbout);
        AboutActivity about = open(settings, AboutActivity.class);
        tap(about.binding.checkUpdate);
        waitForToast("您已经是最新版本");
        publishVersion(3, "0", "app/missing.apk");
        tap(about.binding.checkUpdate);
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok));
        waitForToast("下载失败，请稍后再试....");
    }

    @Test
    public void certificatesListTheUsersOwnAndSearchByNumber() {
        signIn("13800000001");
        MyCetActivity cet = Robolectric.buildActivity(MyCetActivity.class, fromMineMenu(MyCetActivity.class, 7, "我的证书")).setup().get();
        settle("the certificates", () -> cet.binding.total.getText().toString().equals("当前共 2 个证书"));
        assertEquals(2, cet.binding.data.getAdapter().getItemCount());
        // The pull-to-refresh takes the search once its finishing animation is over.
        settle("the refresh to end", () -> cet.binding.refresh.getState() == RefreshState.None);
        cet.binding.searchName.setText("002");
        cet.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle("the search", () -> cet.binding.total.getText().toString().equals("当前共 1 个证书"));
        TextView name = laidOut(cet.binding.data).getChildAt(0).findViewById(R.id.name);
        assertEquals("职业技能等级证书", name.getText().toString());
    }

    @Test
    public void downloadsListFilterOpenAndDeleteTheSavedFiles() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        File notes = write(new File(dir, "安全规范@讲义.pdf"), "pdf");
        write(new File(dir, "消防演练@签到表.xlsx"), "xlsx");
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class, fromMineMenu(DownloadActivity.class, 9, "下载管理")).setup().get();
        settle("the files", () -> downloads.binding.data.getAdapter().getItemCount() == 2);
        downloads.binding.searchName.setText("讲义");
        downloads.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, downloads.binding.data.getAdapter().getItemCount());
        View row = laidOut(downloads.binding.data).getChildAt(0);
        tap(row.findViewById(R.id.preview_image));
        Intent open = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        tap(row.findViewById(R.id.delete));
        assertFalse(notes.exists());
        assertEquals(0, downloads.binding.data.getAdapter().getItemCount());
        tap(downloads.binding.clean);
        assertEquals(1, downloads.binding.data.getAdapter().getItemCount());
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws IOException {
        signIn("13800000001");
        write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.tmp"), "x".repeat(4096));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.binding.tvCache.getText().toString().endsWith("KB"));
        assertFalse("0KB".contentEquals(settings.binding.tvCache.getText()));
        tap(settings.binding.lCache);
        tap(((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getCancelView());
        assertEquals("0Kb", settings.binding.tvCache.getText().toString());
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().listFiles().length);
        tap(settings.binding.logout);
        tap(settings.findViewById(R.id.ok));
        nextStarted(settings, LoginActivity.class);
        MMKV storage = MMKV.defaultMMKV();
        assertFalse(storage.getBoolean("is_login", true));
        assertEquals("", storage.getString("token", null));
        assertEquals("", storage.getString("user_id", null));
        assertEquals("{}", storage.getString("USER_PROFILE", null));
    }

    @Test
    public void accountShowsTheBoundPhoneAndOpensItsChange() {
        signIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.binding.lAccount);
        AccountActivity account = open(settings, AccountActivity.class);
        waitFor("the account", () -> account.binding.nameNotVerify.getVisibility() == View.GONE);
        assertEquals("小张", account.binding.tvNickname.getText().toString());
        assertEquals("13800000001", account.binding.tvPhone.getText().toString());
        assertEquals("110101199003071233", account.binding.tvIdNum.getText().toString());
        tap(account.binding.lPhone);
        nextStarted(account, ChangePhoneActivity.class);
    }

    @Test
    public void aScreenWithItsOwnToolbarShowsTheTitleThereAndItsBackCloses() {
        signIn("13800000001");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ArrayList<View> titles = new ArrayList<>();
        account.getWindow().getDecorView().findViewsWithText(titles, "账号与安全", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());
        assertEquals(account.binding.helpTitle.titleTextview, titles.get(0));
        tap(account.binding.helpTitle.back);
        assertTrue(account.isFinishing());
        // A page whose own toolbar's include is named title, not help_title.
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class, fromMineMenu(DownloadActivity.class, 9, "下载管理")).setup().get();
        titles.clear();
        downloads.getWindow().getDecorView().findViewsWithText(titles, "下载管理", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());
        assertEquals(downloads.binding.title.titleTextview, titles.get(0));
        tap(downloads.binding.title.back);
        assertTrue(downloads.isFinishing());
    }

    @Test
    public void changingThePhoneTakesTheCodeSentToTheNewOne() {
        JsonObject user = signIn("13800000001");
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        change.binding.etNewPhone.setText("13900000009");
        tap(change.binding.tvCode);
        waitForToast("验证码发送成功！");
        change.binding.etOldPhone.setText("13800000001");
        change.binding.etCode.setText(backend.smsCodes.get("13900000009"));
        tap(change.binding.tvSave);
        waitForToast("修改成功！");
        nextStarted(change, LoginActivity.class);
        assertEquals("13900000009", Backend.str(user, "phone"));
    }

    @Test
    public void changingThePhoneRefusesAWrongOldPhoneOrCode() {
        JsonObject user = signIn("13800000001");
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        tap(change.binding.tvCode);
        waitForToast("新手机号不能为空");
        change.binding.etNewPhone.setText("13900000009");
        tap(change.binding.tvCode);
        waitForToast("验证码发送成功！");
        change.binding.etOldPhone.setText("13800000002");
        change.binding.etCode.setText(backend.smsCodes.get("13900000009"));
        tap(change.binding.tvSave);
        waitForToast("原手机号不正确");
        change.binding.etOldPhone.setText("13800000001");
        change.binding.etCode.setText("000000".equals(backend.smsCodes.get("13900000009")) ? "111111" : "000000");
        tap(change.binding.tvSave);
        waitForToast("验证码错误或已过期");
        assertEquals("13800000001", Backend.str(user, "phone"));
    }

    @Test
    public void helpListsSearchesAndOpensTheAnswers() {
        signIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.binding.lHelp);
        HelpActivity help = open(settings, HelpActivity.class);
        waitFor("the help list", () -> help.binding.recyclerView.getAdapter().getItemCount() == 2);
        help.binding.search.setText("证书");
        help.binding.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> help.binding.recyclerView.getAdapter().getItemCount() == 1);
        tap(laidOut(help.binding.recyclerView).getChildAt(0));
        NewsDetailActivity detail = open(help, NewsDetailActivity.class);
        assertEquals("如何查看我的证书", detail.binding.tvTitle.getText().toString());
        assertEquals("2026-01-03 09:00:00", detail.binding.tvTime.getText().toString());
    }

    @Test
    public void feedbackIsSentWithItsImagesAndAnEmptyOneIsRefused() throws IOException {
        signIn("13800000001");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        tap(help.binding.tvFeedback);
        FeedbackActivity feedback = open(help, FeedbackActivity.class);
        // The feedback's id comes from the backend; the images go up under it.
        waitFor("the feedback's id", () -> ((reportParam) ReflectionHelpers.getField(feedback, "param")).getId() != null);
        feedback.binding.etConnector.setText("张三");
        feedback.binding.etNewID.setText("13800000001");
        tap(feedback.binding.tvSubmit);
        waitForToast("请输入反馈内容");
        feedback.binding.tvSign.setText("证书页面打不开");
        tap(laidOut(feedback.binding.recyclerView).getChildAt(0));
        pickImages(feedback, "screen1.png", "screen2.png");
        tap(feedback.binding.tvSubmit);
        waitForToast("反馈成功！");
        JsonObject sent = backend.list("feedbacks").get(0).getAsJsonObject();
        assertEquals("证书页面打不开", Backend.str(sent, "remark"));
        assertEquals(2, sent.getAsJsonArray("images").size());
        assertTrue(feedback.isFinishing());
    }

    // ---- helpers ----

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The scanner's camera sees a QR code of text (a while after the last scan: its toasts are spaced by the wall clock). */
    private static void scan(QrCodeActivity qr, String text) {
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
        ((CaptureFragment) qr.getSupportFragmentManager().findFragmentById(R.id.fragment_one)).analyze(CodeUtils.createImage(text, 300, 300, null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The face page (the backend's stand-in for the outside face-check page) loads in the screen's
     * web view and ends by going to its result address, which the screen's web client reads.
     */
    private static void finishFacePage(FaceRegHtmlActivity face) throws IOException {
        waitFor("the face page", () -> shadowOf(face.binding.browserView).getLastLoadedUrl() != null);
        String html;
        try (InputStream in = new URL(shadowOf(face.binding.browserView).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int start = html.indexOf("location.href='") + "location.href='".length();
        String result = html.substring(start, html.indexOf('\'', start));
        assertTrue(shadowOf(face.binding.browserView).getWebViewClient().shouldOverrideUrlLoading(face.binding.browserView, result));
    }

    /** A newer release of the Android app, as the backend's operators publish it. */
    private void publishVersion(int appCode, String isForce, String objectPath) {
        JsonObject version = new JsonObject();
        version.addProperty("id", backend.newId());
        version.addProperty("type", "0");
        version.addProperty("appCode", appCode);
        version.addProperty("appVersion", appCode + ".0.0");
        version.addProperty("isForce", isForce);
        version.addProperty("updateInfo", "修复已知问题");
        version.addProperty("objectPath", objectPath);
        backend.list("appVersions").add(version);
    }

    /** Waits for the activity to start an intent of this MIME type (other starts are passed over). */
    private static Intent nextStartedWith(Activity from, String type) {
        Intent[] next = new Intent[1];
        waitFor("an intent of " + type, () -> {
            Intent started = shadowOf(from).getNextStartedActivity();
            if (started != null && type.equals(started.getType())) next[0] = started;
            return next[0] != null;
        });
        return next[0];
    }

    /** The intent the mine tab's menu sends for the entry at position. */
    private static Intent fromMineMenu(Class<? extends Activity> screen, int position, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", position).putExtra("title", title);
    }

    private static File write(File file, String content) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The gallery (PictureSelector's picker screen) hands back these pictures, made as PNGs. */
    private static void pickImages(Activity from, String... names) throws IOException {
        assertTrue(shadowOf(from).getNextStartedActivity() != null);
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(from.getCacheDir(), name);
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCutPath(file.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
