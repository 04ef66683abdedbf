package com.alvevex.exam.ui.activity.exam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.allen.library.interceptor.Transformer;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.rxjava.rxlife.RxLife;
import com.tamsiree.camera.RxCameraView;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.HandInBean;
import com.alvevex.exam.bean.MessageEvent;
import com.alvevex.exam.bean.QuestionBean;
import com.alvevex.exam.bean.QuestionEntry;
import com.alvevex.exam.databinding.ActivityExamBinding;
import com.alvevex.exam.ui.component.BrowserView;
import com.alvevex.exam.ui.component.CommonTipView;
import com.alvevex.exam.ui.component.QuestionTipView;
import com.alvevex.exam.util.DataUtil;
import com.alvevex.exam.util.ObsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The exam itself. The questions are shown and answered by the exam page (ApiHelper.BASE_EXAM) in
 * the browser view, which reaches this screen as window.android. The screen adds what the page
 * cannot do: the answer-time countdown, the screen-switch limit, the anti-cheating photos taken
 * with the hidden camera, and the hand-in. Its settings come from ExamDetailActivity's bundle
 * (directly or through FaceRegActivity): examId is the examinee record id, answerDurationTime is
 * in seconds, and questionEntry holds the fetched questions. The attempt's entry stored in the local
 * database (DataUtil) wins over the fetched one: it keeps the answers given so far.
 */
public class ExamActivity extends BaseActivity<ActivityExamBinding> {

    private final Gson mGson = new Gson();
    private final Handler photoHandler = new Handler(Looper.getMainLooper());
    private String token;
    private String mTenantId;
    private String examId;
    private String questionEntry;
    private QuestionEntry entry;
    private boolean isShowScore;
    private MyCountDownTimer downTimer;
    /** Screen-switch limit: totalNum 0 forbids any switch; each switch uses one of the remaining. */
    private boolean isCutLimit;
    private int totalNum, cutScreenTime, remainCutScreenNum, hasCutCount = 0;
    private int checkCut = 0;
    private boolean isCut = false, isClose = false, isBlack = false, isHandIn = false;
    private boolean isTakePhoto;
    private int pictureCount;
    /** Face photos (FaceFrontActivity) the exam asks for, and whether one is being taken. */
    private static final int FACE_PHOTO = 7;
    private boolean scanFace, isFacePhoto;
    private int scanCount;
    private ScreenStatusReceiver mScreenStatusReceiver;
    private BasePopupView releasePopView, handInPopView, tipPopView, closePopView, pausedPopView;
    /** Written on the UI thread in onPageStarted and read by the bridge methods on another thread. */
    private volatile String currentPageUrl;

    /** The token-bearing bridge methods answer only to pages of the exam host. */
    private static boolean isExamPage(String url) {
        if (TextUtils.isEmpty(url)) return false;
        Uri base = Uri.parse(ApiHelper.BASE_EXAM);
        Uri uri = Uri.parse(url);
        return base.getScheme().equalsIgnoreCase(uri.getScheme()) && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    @Override
    public Builder configToolbar() {
        return new Builder().title("考试").isShowRightButton(true)
                .isShowTitleImage(true).rightMidImageClick(view -> submitQuestion());
    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.browserView.setOperate();
        binding.browserView.setBrowserViewClient(new MyBrowserViewClient());
        binding.browserView.addJavascriptInterface(this, "android");
        setRightTitle("立即交卷");
    }

    @Override
    public void initData() {
        token = getStorage().getString("token", "");
        mTenantId = getStorage().getString("tenant_id", "");
        examId = getIntent().getStringExtra("examId");
        Serializable fetched = getIntent().getSerializableExtra("questionEntry");
        entry = TextUtils.isEmpty(examId) ? null : DataUtil.getInstance().getQuestionEntry(examId);
        if (entry == null && fetched instanceof QuestionEntry) entry = (QuestionEntry) fetched;
        questionEntry = entry == null ? "" : mGson.toJson(entry);
        isShowScore = getIntent().getBooleanExtra("isShowScore", false);
        isCutLimit = getIntent().getBooleanExtra("isCutLimit", false);
        totalNum = getIntent().getIntExtra("totalNum", 0);
        cutScreenTime = getIntent().getIntExtra("cutScreenTime", 0);
        remainCutScreenNum = getIntent().getIntExtra("remainCutScreenNum", 0);
        isTakePhoto = getIntent().getBooleanExtra("isTakePhoto", false);
        pictureCount = getIntent().getIntExtra("pictureCount", 0);
        scanFace = getIntent().getBooleanExtra("scanFace", false);
        scanCount = getIntent().getIntExtra("scanCount", 0);
        int answerDurationTime = getIntent().getIntExtra("answerDurationTime", 0);
        if (TextUtils.isEmpty(examId)) {
            showMsg("未找到考试！");
            finish();
            return;
        }
        showLoading();
        loadUrl(ApiHelper.BASE_EXAM + "?examineeRecordId=" + examId);
        if (answerDurationTime > 0) {
            downTimer = new MyCountDownTimer(answerDurationTime * 1000L, 1000);
            downTimer.start();
        }
        if (isTakePhoto && pictureCount > 0 && answerDurationTime > 0) {
            schedulePhotos(answerDurationTime * 1000L);
        }
        if (scanFace && scanCount > 0 && answerDurationTime > 0) {
            scheduleFacePhotos(answerDurationTime * 1000L);
        }
    }

    @Override
    public void initListener() {
        binding.browserView.setOnLongClickListener(v -> true);
        mScreenStatusReceiver = new ScreenStatusReceiver();
        registerReceiver(mScreenStatusReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        binding.camera.addCallback(new RxCameraView.Callback() {
            @Override
            public void onPictureTaken(RxCameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);
                uploadPhoto(data);
            }
        });
    }

    @Override
    protected void onResume() {
        binding.browserView.onResume();
        super.onResume();
        if (isTakePhoto) {
            try {
                binding.camera.start();
            } catch (RuntimeException e) {
                Log.e("ExamActivity", "camera start failed", e);
            }
        }
        // A switch counts when the limit is on, the exam was left through onPause without a
        // deliberate close, and not merely because the screen turned off.
        if (isCutLimit && !isClose && !isHandIn && isCut && !isBlack) {
            reportCutScreen();
            if (totalNum == 0 || remainCutScreenNum <= 0) {
                checkInMethod(1, 1);
            } else {
                remainCutScreenNum = remainCutScreenNum - 1;
                hasCutCount = hasCutCount + 1;
                showReleaseTip();
            }
        }
        checkCut = 0;
        isBlack = false;
        isCut = false;
    }

    @Override
    protected void onPause() {
        binding.browserView.onPause();
        if (isTakePhoto) binding.camera.stop();
        super.onPause();
        if (isCutLimit && !isClose && !isHandIn && !isFacePhoto) {
            showMsg("请马上回到考试页面");
            isCut = true;
        }
    }

    @Override
    public void onDestroy() {
        photoHandler.removeCallbacksAndMessages(null);
        clearTimer();
        if (mScreenStatusReceiver != null) unregisterReceiver(mScreenStatusReceiver);
        binding.browserView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        closePopView = new XPopup.Builder(this).asCustom(new QuestionTipView(this, "您正在考试，是否确认退出考试？", v -> {
            closePopView.dismiss();
            if (v.getId() == R.id.ok) {
                // A deliberate exit: the following onPause is not a screen switch.
                isClose = true;
                finish();
            }
        })).show();
    }

    @JavascriptInterface
    public String getToken() {
        if (!isExamPage(currentPageUrl)) return "";
        return token;
    }

    @JavascriptInterface
    public String getTenantId() {
        if (!isExamPage(currentPageUrl)) return "";
        return mTenantId;
    }

    @JavascriptInterface
    public String getTokenAndId() {
        //租户id|token
        if (!isExamPage(currentPageUrl)) return "";
        return mTenantId + "|" + token;
    }

    @JavascriptInterface
    public String getExamId() {
        return examId;
    }

    @JavascriptInterface
    public String getQuestionEntry() {
        return questionEntry;
    }

    /** 客观题回答: the page reports one answer as it is given. */
    @JavascriptInterface
    public void answerQuestions(String id, String result) {
        runOnUiThread(() -> answerMethod(id, result, 0));
    }

    @JavascriptInterface
    public void pauseExam(String msg) {
        runOnUiThread(() -> showPauseTip(msg));
    }

    private void loadUrl(String url) {
        // The page reads the session from these cookies, so they are set before the first request.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(ApiHelper.BASE_EXAM, "user_token=" + token);
        cookieManager.setCookie(ApiHelper.BASE_EXAM, "tenant_id=" + mTenantId);
        cookieManager.flush();
        binding.browserView.loadUrl(url);
    }

    /**
     * 点击交卷: the page hands back its pending answer as "questionId|answer" (JSON-quoted), which
     * is submitted before the completion check.
     */
    private void submitQuestion() {
        showLoading();
        binding.browserView.evaluateJavascript("javascript:submitAnswer()", value -> {
            value = value == null || value.length() < 2 ? "" : value.substring(1, value.length() - 1).replace("\\", "");
            if (value.contains("|")) {
                String[] result = value.split("\\|");
                answerMethod(result[0], result.length > 1 ? result[1] : "", 1);
            } else {
                getExamFinished();
            }
        });
    }

    /**
     * @param type 0：回答试题 1：回答试题并交卷
     */
    private void answerMethod(String questionId, String result, int type) {
        keepAnswer(questionId, result);
        Map<String, Object> map = new HashMap<>();
        map.put("id", questionId);
        map.put("answerResult", result);
        ApiHelper.getExamApi().answerApi(map)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(responseBody -> {
                    if (responseBody.isSuccess()) {
                        if (type == 1) getExamFinished();
                    } else {
                        hideLoading();
                        showMsg(responseBody.getMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                    showMsg("网络异常，请稍后重试！");
                });
    }

    /** The answer is kept in the attempt's stored entry, so it survives leaving the exam. */
    private void keepAnswer(String questionId, String result) {
        if (entry == null || entry.getAsVs() == null) return;
        for (QuestionBean question : entry.getAsVs()) {
            if (TextUtils.equals(questionId, question.getId())) question.setAnswerResult(result);
        }
        DataUtil.getInstance().insertQuestionEntryData(entry);
        questionEntry = mGson.toJson(entry);
    }

    /** Asks whether every question is answered, and hands in once the user confirms. */
    private void getExamFinished() {
        ApiHelper.getExamApi().getExamFinish(examId)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(responseBody -> {
                    hideLoading();
                    if (responseBody.isSuccess()) {
                        tipPopView = new XPopup.Builder(this).asCustom(new QuestionTipView(this, getString(TextUtils.equals("0", responseBody.getData()) ? R.string.question_tip2 : R.string.question_tip1), v -> {
                            tipPopView.dismiss();
                            if (v.getId() == R.id.ok) {
                                checkInMethod(0, 0);
                            }
                        })).show();
                    } else if (responseBody.getCode() == 401) {
                        jump2Login();
                    } else {
                        showMsg(responseBody.getMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    showMsg("网络异常，请稍后重试！");
                });
    }

    /**
     * cheatingType（0：正常交卷 1：切屏） submitType（0：不强制提交 1：强制交卷）
     */
    private void checkInMethod(int cheatingType, int submitType) {
        if (isHandIn) return;
        isHandIn = true;
        clearTimer();
        photoHandler.removeCallbacksAndMessages(null);
        Map<String, Object> map = new HashMap<>();
        map.put("cheatingType", cheatingType);
        map.put("examineeRecordId", examId);
        map.put("submitType", submitType);
        showLoading();
        ApiHelper.getExamApi().handInApi(map)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<HandInBean>() {
                    @Override
                    protected void onError(String msg, boolean needLogin) {
                        hideLoading();
                        isHandIn = false;
                        if (needLogin) {
                            jump2Login();
                        } else {
                            showMsg("交卷失败，请稍后重试！");
                        }
                    }

                    @Override
                    protected void onSuccess(HandInBean data) {
                        hideLoading();
                        if (cheatingType == 1) {
                            showHandInTip(data);
                        } else {
                            goResult(data);
                        }
                    }
                });
    }

    private void goResult(HandInBean data) {
        Intent intent = new Intent(this, ResultActivity.class);
        if (isShowScore) intent.putExtra("score", data.getScore());
        intent.putExtra("time", data.getExamTime());
        intent.putExtra("examineeRecordId", examId);
        intent.putExtra("from", 0);
        startActivity(intent);
        isClose = true;
        // 38 makes the exam details reload with the new state.
        LiveEventBus.get(MessageEvent.class).post(new MessageEvent<>("交卷成功", 38));
        finish();
    }

    /** Records the switch on the server; the local count decides the hand-in. */
    private void reportCutScreen() {
        ApiHelper.getExamApi().cutScreenApi(examId)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }

    private void showReleaseTip() {
        if (handInPopView != null && handInPopView.isShow()) return;
        if (releasePopView != null) releasePopView.dismiss();
        String time = cutScreenTime == 0 ? "" : "（单次最多" + cutScreenTime + "秒）";
        String message = "您已切屏" + hasCutCount + "次，剩余" + remainCutScreenNum + "次" + time + "，超过后将会自动交卷。";
        releasePopView = new XPopup.Builder(this).asCustom(new CommonTipView(this, message, view -> releasePopView.dismiss())).show();
    }

    private void showHandInTip(HandInBean bean) {
        if (releasePopView != null) releasePopView.dismiss();
        handInPopView = new XPopup.Builder(this).dismissOnTouchOutside(false)
                .asCustom(new CommonTipView(this, "您已切屏超过限制，系统已自动交卷！", view -> {
                    handInPopView.dismiss();
                    goResult(bean);
                })).show();
    }

    private void showPauseTip(String msg) {
        clearTimer();
        pausedPopView = new XPopup.Builder(this).dismissOnTouchOutside(false)
                .asCustom(new CommonTipView(this, msg, view -> {
                    pausedPopView.dismiss();
                    isClose = true;
                    finish();
                })).show();
    }

    /** The photos are spread evenly over the answer time, none at its very start or end. */
    private void schedulePhotos(long durationMillis) {
        for (int i = 1; i <= pictureCount; i++) {
            photoHandler.postDelayed(() -> {
                if (binding != null && binding.camera.isCameraOpened()) {
                    binding.camera.takePicture();
                }
            }, durationMillis * i / (pictureCount + 1));
        }
    }

    /** The face photos (front camera, FaceFrontActivity) are spread over the answer time the same way. */
    private void scheduleFacePhotos(long durationMillis) {
        for (int i = 1; i <= scanCount; i++) {
            photoHandler.postDelayed(() -> {
                isFacePhoto = true;
                startActivityForResult(new Intent(this, FaceFrontActivity.class), FACE_PHOTO);
            }, durationMillis * i / (scanCount + 1));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FACE_PHOTO) return;
        isFacePhoto = false;
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("facePath") != null) {
            uploadFile(new File(data.getStringExtra("facePath")));
        }
    }

    private void uploadPhoto(byte[] data) {
        try {
            File dir = new File(getExternalFilesDir(null), "img");
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + "exam.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            uploadFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The photo goes to the object store, and its URL to the exam record. */
    private void uploadFile(File file) {
        try {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType("image/jpeg");
            ObsUtil.upload(media, examId, "exam", new ObsUtil.UploadCallBack() {
                @Override
                public void onSuccess(String url) {
                    savePhoto(url);
                }

                @Override
                public void onError(String error) {
                    Log.e("ExamActivity", "photo upload failed: " + error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void savePhoto(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("examineeRecordId", examId);
        map.put("url", url);
        ApiHelper.getExamApi().examPictureApi(map)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }

    private void clearTimer() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    private class MyCountDownTimer extends CountDownTimer {

        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Time is up: a normal hand-in.
            checkInMethod(0, 0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // While the user is away, each tick adds a second; staying away longer than
            // cutScreenTime forces the hand-in.
            if (isCutLimit && isCut && cutScreenTime > 0 && !isBlack) {
                checkCut = checkCut + 1000;
                if (checkCut >= cutScreenTime * 1000) {
                    checkInMethod(1, 1);
                }
            }
            setTitle("倒计时 " + getTime(millisUntilFinished));
        }

        // 秒数转化为**分：**秒模式
        private String getTime(long time) {
            long min = time / 1000 / 60;
            long sec = time / 1000 % 60;
            return ((min < 10) ? "0" + min : min) + ":" + ((sec < 10) ? "0" + sec : sec);
        }
    }

    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            currentPageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
            if (isExamPage(url)) {
                view.loadUrl("javascript:getTokenAndId('" + examId + "|" + token + "')");
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hideLoading();
        }
    }

    private class ScreenStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Turning the screen off also pauses the screen; that pause is not a switch.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) isBlack = true;
        }
    }
}
