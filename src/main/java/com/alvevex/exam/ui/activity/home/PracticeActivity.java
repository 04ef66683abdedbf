/*
 * Runs a practice paper inside a web view and connects it to the backend. initData reads the
 * stored token and tenant id, syncs cookies, loads the paper page and, if a time is set, starts a
 * countdown that hands the paper in when it runs out. The page calls back through the methods
 * exposed as "android" to fetch credentials, report answers and the record id, or pause.
 * Submitting asks the page for its last answer, posts it, checks completion and then hands in
 * through checkInMethod, whose success opens the result screen through goWhere. onPause, onResume,
 * the screen-off receiver and the timer share isCut, isBlack, cutCount and hasCutCount to count
 * times the user leaves the page, but only while hasLimit is set.
 */
package com.alvevex.exam.ui.activity.home;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.HandInBean;
import com.alvevex.exam.bean.MessageEvent;
import com.alvevex.exam.bean.part2.PracticeBean;
import com.alvevex.exam.databinding.ActivityPracticeBinding;
import com.alvevex.exam.ui.activity.exam.ResultActivity;
import com.alvevex.exam.ui.component.BrowserView;
import com.alvevex.exam.ui.component.CommonTipView;
import com.alvevex.exam.ui.component.QuestionTipView;

import java.util.HashMap;
import java.util.Map;

public class PracticeActivity extends BaseActivity<ActivityPracticeBinding> {

    /**
     * Read once in initData. It is sent in the first credentials script and returned by
     * getTokenAndId.
     */
    private String mTenantId;
    private MyCountDownTimer downTimer;
    /**
     * Copy read in initData for getTokenAndId and the page-finished scripts; getToken and
     * syncCookie read storage again instead.
     */
    private String token;
    /**
     * Starts as the paper id from the intent and is replaced by the record id the page reports
     * through getExamRecordId. Hand-in, the completion query and the result screen use whichever
     * value it holds.
     */
    private String examId;
    private String questionEntry;
    /**
     * cutCount is the number of departures still allowed, and cutTime is the number of seconds one
     * departure may last. hasCutCount is the number of departures counted so far.
     */
    private int cutCount, cutTime, hasCutCount = 0;
    /**
     * isCut marks a pause seen while monitoring, and onResume clears it. isClose is set once the
     * user chooses to leave or the paper is handed in, so later pauses and resumes no longer count
     * as departures.
     */
    private boolean isCut = false,isClose=false;
    private BasePopupView releasePopView,handInPopView,tipPopView,closePopView,pausedPopView;
    /**
     * Milliseconds the timer has counted during the current departure; onResume resets it.
     */
    private int checkCut=0;
    /**
     * Gates every departure check in onPause, onResume and the timer tick.
     */
    private boolean hasLimit=false;
    private ScreenStatusReceiver mScreenStatusReceiver;
    /**
     * isShow decides whether goWhere opens the result screen. isBlack is set when the screen turns
     * off, so the pause that follows is not counted as a departure.
     */
    private boolean isShow=true,isFirstIn=true,isBlack;
    private PracticeBean practiceBean;
    /**
     * One-shot flag shared by onResume's first departure tip and onPageFinished's first
     * credentials script; whichever clears it first stops the other's first-time branch.
     */
    private boolean isFirst=true;
    /**
     * Volatile because the web client writes it on the UI thread, while the bridge methods read it
     * on the WebView's bridge thread.
     */
    private volatile String currentPageUrl;

    private static boolean isExamPage(String url) {
        if (TextUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && "exam.example".equalsIgnoreCase(uri.getHost());
    }

    @Override
    public Builder configToolbar() {
        // The right image starts the submit flow through submitQuestion.
        return new Builder().title("练习").isShowRightButton(true).
                isShowTitleImage(true).rightMidImageClick(view -> submitQuestion());
    }

    @Override
    public void initView() {
        // Keeps the display awake for the whole practice.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.browserView.setOperate();
        // Remote web debugging is enabled only when the app carries the debuggable flag.
        BrowserView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        binding.browserView.setBrowserViewClient(new MyBrowserViewClient());
        setRightTitle("立即交卷");
    }
    @Override
    public void initData() {
        // Read before the page loads, so the page-finished scripts have the values.
        token = getStorage().getString("token", "");
        mTenantId = getStorage().getString("tenant_id", "");
        practiceBean = (PracticeBean) getIntent().getSerializableExtra("data");
        questionEntry = getIntent().getStringExtra("questionEntry");
        if(practiceBean!=null) {
            // The practice time is seconds held as a string. An empty value becomes 0, which means
            // no time limit; a non-numeric value throws NumberFormatException here.
            int times = Integer.parseInt(TextUtils.isEmpty(practiceBean.getPracticeTime()) ? "0" : practiceBean.getPracticeTime());
            examId = practiceBean.getPaperId();
            showLoading();
            // Registered before the first load so the page can call the bridge from its first
            // script.
            binding.browserView.addJavascriptInterface(this, "android");
            String url = "https://exam.example/examAPP/#/" + "?type=" + practiceBean.getType() + "&paperId=" + examId;
            loadUrl(url);
            if (times > 0) {
                // Converts seconds to milliseconds with one tick per second. For example, 90
                // becomes 90000 ms and the title starts near 01:30.
                downTimer = new MyCountDownTimer(times * 1000, 1000);
                downTimer.start();
            } else {
                setTitle("练习（不限时）");
            }
        }else{
            // With no practice data the screen shows a toast and closes at once.
            ToastUtils.showToast("未找到练习！");
            finish();
        }
    }

    @Override
    public void initListener() {
        // Consuming long clicks keeps the page from offering text selection.
        binding.browserView.setOnLongClickListener(v -> true);
        mScreenStatusReceiver=new ScreenStatusReceiver();
        IntentFilter screenStatusIF=new IntentFilter();
        screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
        // Unregistered in onDestroy.
        registerReceiver(mScreenStatusReceiver,screenStatusIF);
    }

    @Override
    protected void onResume() {
        binding.browserView.onResume();
        super.onResume();
        //如果进入本方法则说明已返回到本页面，执行回收监测任务
        if (isFirst && hasCutCount>0) {
            isFirst=false;
            showReleaseTip();
        }
        Log.e("<<<<<<","onResume");
        // Counts a departure only while monitoring and not closing, when onPause marked it and the
        // screen did not go dark. With cutCount at 1 or less this is the last allowed departure,
        // so the paper is force-submitted with type 1, 1. Otherwise, for example, cutCount 3 and
        // hasCutCount 0 become 2 and 1, and the tip shows.
        if (hasLimit && !isClose && isCut && !isBlack) {
            if (cutCount <= 1){
                checkInMethod(1,1);
            } else {
                cutCount = cutCount-1;
                hasCutCount = hasCutCount+1;
                showReleaseTip();
            }
        }
        // Resetting here makes a screen-off excuse only the pause it caused, and the next
        // departure starts from zero.
        checkCut=0; isBlack = false; isCut = false;
    }

    @Override
    protected void onPause() {
        binding.browserView.onPause();
        super.onPause();
        // Only marks the departure; onResume or the timer decides the outcome.
        if (hasLimit && !isClose) {
            ToastUtils.showToast("请马上回到考试页面");
            isCut = true;
            cutScreenMethod();
        }
        Log.e("<<<<<<","onPause");
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e("<<<<<<","onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("<<<<<<","onRestart");
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled on destroy, so onFinish cannot hand in after the screen is gone.
        binding.browserView.onDestroy();
        super.onDestroy();
        clearTimer();
        if(mScreenStatusReceiver!=null){
            unregisterReceiver(mScreenStatusReceiver);
        }
        Log.e("<<<<<<","onDestroy");
    }

    @JavascriptInterface
    public String getToken() {

        Log.e("<<<<<<<<", "给h5调用获取token");
        // Gives credentials only to the exam page and returns "" anywhere else.
        if (!isExamPage(currentPageUrl)) return "";
        return getStorage().getString("token", "");
    }

    @JavascriptInterface
    public String getTenantId() {

        Log.e("<<<<<<<<", "给h5调用获取租户id");
        if (!isExamPage(currentPageUrl)) return "";
        return getStorage().getString("tenant_id", "");
    }



    @JavascriptInterface
    public String getExamId() {
        return examId;
    }

    @JavascriptInterface
    public String getQuestionEntry(){
        Log.e("<<<<<<<<", "给h5调用获取考试试题：" + questionEntry);
        return questionEntry;
    }

    /**
     * Called by the page; bridge calls arrive off the UI thread, so the dialog is posted to it.
     */
    @JavascriptInterface
    public void pauseExam(String msg){
        runOnUiThread(() -> showPauseDialog(msg));
    }

    @Override
    public void onBackPressed() {
       // Only the ok button sets isClose before finish, so leaving is not counted as a departure.
       // Any other button just closes the dialog.
       closePopView=new XPopup.Builder(this).asCustom(new QuestionTipView(PracticeActivity.this,"您正在练习，是否确认退出练习？", v -> {
           closePopView.dismiss();
            if (v.getId() ==R.id.ok) {
                isClose=true;
                finish();
            }
       })).show();
    }

    /**
     * 清除倒计时
     */
    private void clearTimer() {
        // Nulled after cancelling so a later call does nothing.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer=null;
        }
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { //倒计时结束时调用
            // When time runs out the paper is handed in normally (0, 0) without asking the user.
            checkInMethod(0,0);
        }

        @Override
        public void onTick(long millisUntilFinished) { //每隔countDownInterval秒会回调一次onTick()方法
            // Each tick while away adds 1000. With cutTime 10, the tenth tick away reaches 10000,
            // cancels the countdown and force-submits with 1, 1.
            if (hasLimit&&isCut&&cutTime>0&&cutCount>0&&!isBlack) {
                checkCut=checkCut+1000;
                if(checkCut>=(cutTime*1000)) {
                    clearTimer();
                    checkInMethod(1,1);
                }
                Log.e("<<<<",checkCut+"切屏时间"+cutTime+"<>"+cutCount);
            }
            setTitle("倒计时 " + getTime(millisUntilFinished));
        }

        // 秒数转化为**分：**秒模式
        private String getTime(long time) {
            // For example, 125000 ms is 125 s and shows "02:05". Minutes are not capped, so 3700 s
            // shows "61:40".
            long totalSeconds = time / 1000; // 秒
            long minutes = totalSeconds / 60; // 分
            long seconds = totalSeconds % 60; // 秒

            return ((minutes < 10) ? "0" + minutes : minutes) + ":" + ((seconds < 10) ? "0" + seconds : seconds);
        }
    }

    /**
     * 点击提交按钮获取用户已答内容
     */
    private void submitQuestion() {
        showLoading();
        // 调用h5的js回调函数
        binding.browserView.evaluateJavascript("javascript:submitAnswer()", value -> {
            // evaluateJavascript returns a JSON string, so its quotes and backslashes are removed:
            // "\"12|A\"" becomes 12|A. A null result arrives as null, becomes "ul", has no bar,
            // and goes straight to the completion check.
            value = value.substring(1, value.length() - 1).replace("\\", "");
            //当答案为空时,不调用答案接口
            if (TextUtils.isEmpty(value))
                getExamFinished();
            else {
                if (value.contains("|")) {
                    // "12|A" posts answer A for question 12 and then checks completion. "12|"
                    // splits to one element, so an empty answer is posted.
                    String[] result = value.split("\\|");
                    if (result.length > 1)
                        answerMethod(result[0], result[1], 1);
                    else
                        answerMethod(result[0], "", 1);
                } else{
                    getExamFinished();
                }
            }
        });
    }
    /**
     * 切屏提示
     */
    private void showReleaseTip() {
        // An open forced-hand-in dialog takes precedence. Any earlier tip is replaced, so only one
        // tip is shown at a time.
        if (handInPopView!=null && handInPopView.isShow()) return;
        if(releasePopView!=null) releasePopView.dismiss();
        // With cutTime 10, hasCutCount 1 and cutCount 2 the message reads
        // "您已切屏1次，剩余2次（单次最多10秒）后将会自动交卷。". With cutTime 0 the limit text is left out.
        String time=cutTime==0?"":"（单次最多"+cutTime+"秒）";
        String message ="您已切屏"+hasCutCount+"次，剩余"+cutCount+"次" +time +"后将会自动交卷。";
        releasePopView=new XPopup.Builder(this).asCustom(new CommonTipView(PracticeActivity.this,message, view -> {
            releasePopView.dismiss();
        })).show();
    }

    /**
     * 强制交卷提示
     */
    private void showHandInTip(HandInBean bean) {
        if(releasePopView!=null) releasePopView.dismiss();
        // This dialog cannot be dismissed by touching outside it, so goWhere runs only after the
        // button is pressed.
        handInPopView=new XPopup.Builder(this).dismissOnTouchOutside(false).
                asCustom(new CommonTipView(PracticeActivity.this,"您已被管理员强制交卷！", view -> {
                    handInPopView.dismiss();
                    goWhere(bean);
                })).show();
    }

    //切屏方法
    private void cutScreenMethod() {
    }

    /**
     * cheatingType切屏类型（0：正常交卷1：切屏）  submitType提交类型（0：不强制提交1：强制交卷）
     */
    private void checkInMethod(int cheatingType, int submitType) {
        // examId is sent as examineeRecordId. On success, cheatingType 1 shows the forced-hand-in
        // dialog before moving on.
        Map<String, Object> map = new HashMap<>();
        map.put("cheatingType", cheatingType);
        map.put("examineeRecordId", examId);
        map.put("submitType", submitType);
        showLoading();
        ApiHelper.getHomeApi().handInApi(map).compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<HandInBean>() {
                    @Override
                    protected void onError(String msg, boolean isTokenFailure) {
                        hideLoading();
                        // A token failure sends the user to login. Other errors show a toast and
                        // leave the screen open.
                        if (isTokenFailure) {
                            jump2Login();
                        } else {
                            com.luck.picture.lib.tools.ToastUtils.s(PracticeActivity.this, "交卷失败，请稍后重试！");
                        }
                    }
                    @Override
                    protected void onSuccess(HandInBean data) {
                        hideLoading();
                        if(cheatingType==1){
                            showHandInTip(data);
                        }else{
                            goWhere(data);
                        }
                    }
                });
    }


    private void goWhere(HandInBean data){
        // isShow only decides whether the result screen opens. In every case isClose is set, event
        // 38 is posted and this screen finishes.
        if(isShow) {
            Intent in = new Intent(PracticeActivity.this, ResultActivity.class);
            // The score is parsed and turned back into text, so "85" becomes "85.0" and an empty
            // score becomes "0.0".
            in.putExtra("score", "" + Double.parseDouble(TextUtils.isEmpty(data.getScore()) ? "0" : data.getScore()));
            in.putExtra("examineeRecordId",examId);
            in.putExtra("mediaId",practiceBean.getMediaId());
            in.putExtra("from",1);
            in.putExtra("time",data.getExamTime());
            startActivity(in);
        }
        isClose=true;
        LiveEventBus.get(MessageEvent.class).post(new MessageEvent("交卷成功", 38));
        finish();
    }

    @JavascriptInterface
    public String getTokenAndId() {
        //租户id|token
        if (!isExamPage(currentPageUrl)) return "";
        // Returns "tenant|token" joined by a bar.
        return mTenantId + "|" + token;
    }

    @JavascriptInterface
    public void getExamRecordId(String id) {
        //h5返回的答题id
        Log.e("<<<<<<<<", "我看你看id" + id);
        // From here on, hand-in, the completion query and the delayed page script use this record
        // id.
        examId = id;
    }

    /**
     * 客观题回答
     *
     * @param id
     * @param result
     */
    @JavascriptInterface
    public void answerQuestions(String id, String result) {
        // Type 0 shows loading and hides it on success, without handing in.
        answerMethod(id, result, 0);
    }

    /**
     * 根据不同域名同步cookie
     *
     * @param url
     */
    private void syncCookie(String url) {
        try {
            // The older sync manager must exist before the sync call below it.
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String token = getStorage().getString("token", "");
            String tenant_id = getStorage().getString("tenant_id", "");
            // With a token, both cookies are set on the given url; without one, every cookie is
            // removed. Lollipop and later flush directly.
            if (!TextUtils.isEmpty(token)) {
                cookieManager.setCookie(url, "user_token=" + token);
                cookieManager.setCookie(url, "tenant_id=" + tenant_id);
            } else {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            // A failure is only logged, and the page still loads.
            e.printStackTrace();
        }
    }

    /**
     * 设置h5页面
     */
    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // Set when the load starts, so bridge calls already check against the new page.
            currentPageUrl = s;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            boolean examPage = isExamPage(s);
            // The first finished exam page receives tenant|token.
            if(isFirst && examPage) {
                isFirst=false;
                String url = "javascript:getTokenAndId('" + mTenantId + "|" + token + "')";
                Log.e("<<<<<<<","javascript:getTokenAndId");
                if(binding!=null && binding.browserView!=null)
                    binding.browserView.loadUrl(url);
            }
            // On every page finish, two seconds later the loading view hides. Exam pages then
            // receive examId|token through the same function, so the first slot holds the record
            // id here rather than the tenant id.
            new Handler().postDelayed(() -> {
                runOnUiThread(() -> {
                    hideLoading();
                    String url = "javascript:getTokenAndId('" + examId + "|" + token + "')";
                    if(examPage && binding!=null && binding.browserView!=null)
                        binding.browserView.loadUrl(url);
                });
            },2000);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
        }

    }

    public void loadUrl(String url) {
        // Cookies are always synced for the exam base url, whatever url is passed.
        syncCookie("https://exam.example/examAPP/#/");
        binding.browserView.loadUrl(url);
    }


    public void showPauseDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first so its window exists; its content is then replaced with the
        // layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setContentView(R.layout.pop_common_sure_view);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled. Confirming closes the screen without handing in.
        dialog.setCancelable(false);

        TextView titleTv = window.findViewById(R.id.title);
        TextView cancelTv = window.findViewById(R.id.cancel);
        TextView okTv = window.findViewById(R.id.ok);
        TextView contentTv = window.findViewById(R.id.content);
        View divider = window.findViewById(R.id.divider);

        divider.setVisibility(View.GONE);
        cancelTv.setVisibility(View.GONE);
        titleTv.setText("提示");
        okTv.setText("确认");
        contentTv.setText(msg);

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 回答试题并提交交卷
     *
     * @param questionId
     * @param result
     * @param type       0：回答试题 1：回答试题并交卷
     */
    private void answerMethod(String questionId, String result, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", questionId); //试题id
        map.put("answerResult", result);//用户回答
        // Type 1 keeps the loading view from submitQuestion and leaves hiding it to
        // getExamFinished.
        if(type!=1) showLoading();
        ApiHelper.getExamApi().practiceAnswerApi(map)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(responseBody -> {
                    // On a failed response the message shows and type 1 stops without handing in.
                    if (responseBody.isSuccess()) {
                        if (type == 1) {
                            getExamFinished();
                        } else {
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        showMsg(responseBody.getMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                    ToastUtils.showToast("网络异常，请稍后重试！");
                });
    }

    /**
     * 获取试题完成数、总数并提交交卷
     */
    private void getExamFinished() {
        ApiHelper.getExamApi().getExamFinish(examId)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(responseBody -> {
                    if (responseBody.isSuccess()) {
                        hideLoading();
                        // Data "0" selects question_tip2 and any other value selects
                        // question_tip1. Confirming hands in normally (0, 0).
                        tipPopView=new XPopup.Builder(this).asCustom(new QuestionTipView(PracticeActivity.this, getString(TextUtils.equals("0",responseBody.getData())? R.string.question_tip2 : R.string.question_tip1), v -> {
                            tipPopView.dismiss();
                            if (v.getId() == R.id.ok) {
                                checkInMethod(0,0);
                            }
                        })).show();
                    } else {
                        hideLoading();
                        // Code 401 sends the user to login.
                        if (responseBody.getCode() == 401) {
                            jump2Login();
                        } else {
                            showMsg(responseBody.getMsg());
                        }
                    }
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showToast("网络异常，请稍后重试！");
                });
    }

    class ScreenStatusReceiver extends BroadcastReceiver {
        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only screen-off has an effect: it sets isBlack, so the timer stops counting and the
            // resume that follows is not counted as a departure.
            if (SCREEN_ON.equals(action)) {
                //屏幕点亮
            } else if (SCREEN_OFF.equals(action)) {
                //屏幕熄灭
                Log.e("<<<<<<","屏幕熄灭");
                isBlack=true;
            }
        }
    }
}
