/*
 * Shows an exam web app inside a BrowserView. It opens either a paper-detail page or an
 * exam-detail page, depending on the "from" extra, after writing token and tenant cookies for the
 * exam base URL. The page can call back through the JavaScript object "android" to close the
 * screen or to read the stored token. The token is returned only while the last started page has
 * the same scheme and host as the exam base URL. The browser client stores each starting URL in
 * pageUrl for that check, and the back key steps through the web history before finishing.
 */
package com.alvevex.exam.ui.activity.home;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.databinding.ActivityHtmlBinding;
import com.alvevex.exam.ui.component.BrowserView;

public class Html2Activity extends BaseActivity<ActivityHtmlBinding> {
    private String token;
    private String examId;
    private String mediaId;
    private int from;
    private boolean isFirst = true;//是否是第一次加载页面
    private static final String EXAM_BASE_URL = "https://exam-host.example/examAPP/#/";
    /**
     * Volatile because onPageStarted writes it on the UI thread while getToken reads it on the
     * JavaScript bridge thread.
     */
    private volatile String pageUrl;

    @Override
    public BaseActivity.Builder configToolbar() {
        return null;
    }

    @Override
    public void initView() {
        from = getIntent().getIntExtra("from", 0);
        token = "Bearer " + getStorage().getString("token", "");
        binding.browserView.setOperate();
        // Remote debugging is enabled only when the application carries the debuggable flag.
        BrowserView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);//开启调试
        binding.browserView.setBrowserViewClient(new MyBrowserViewClient());
        // Registered before any loadUrl call so the first page can already reach backPress and
        // getToken as window.android.
        binding.browserView.addJavascriptInterface(this, "android");
        examId = getIntent().getStringExtra("examId");
        mediaId = getIntent().getStringExtra("mediaId");
        // A missing extra gives 0, which takes the exam-detail branch. A null examId or mediaId is
        // concatenated as the text "null".
        if (from == 1) {
            loadUrl("https://exam-host.example/examAPP/#/pages/paperdetail?examineeRecordId="+ examId +"&isAnswer=2");
        } else {//考试
            loadUrl("https://exam-host.example/examAPP/#/pages/detail?id="+ examId +"&mediaId="+ mediaId);
        }
    }

    @Override
    protected void onResume() {
        binding.browserView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.browserView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        binding.browserView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 这个回调不是在主线程哦！不是在主线程哦！主线程哦！线程哦！
     */
    @JavascriptInterface
    public void backPress() {
        Log.e("<<<<<<<<","给h5调用的返回");
        finish();
    }

    @JavascriptInterface
    public String getToken() {
        Log.e("<<<<<<<<","给h5调用获取token");
        if (!isExamPage(pageUrl)) {
            return "";
        }
        return getStorage().getString("token", "");
    }

    private static boolean isExamPage(String url) {
        if (url == null) {
            return false;
        }
        // Only scheme and host are compared, so any path or fragment on that host qualifies.
        Uri base = Uri.parse(EXAM_BASE_URL);
        Uri uri = Uri.parse(url);
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed in both branches, so the activity never falls through to
            // the default back handling.
            if (binding.browserView.canGoBack()) {
                binding.browserView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onReceivedError(final WebView view, int errorCode,
                final String description, String failingUrl) {

        }

        /**
         * 页面结束加载
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (isFirst) {
                isFirst = false;

            }

            new Handler().postDelayed(() -> {
                runOnUiThread(() -> {
                });
            }, 1000);

        }

        /**
         * 页面开始加载时调用。
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded when loading starts, before the page's scripts run, so getToken judges
            // against the page that is calling it.
            pageUrl = url;
        }
    }

    private void syncCookie(String url) {
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String cookie = getStorage().getString("token", "");
            String tenantId = getStorage().getString("tenant_id", "");
            // The tenant cookie is written only alongside a non-empty token. With no token, both
            // session and persistent cookies are cleared.
            if (!TextUtils.isEmpty(cookie)) {
                cookieManager.setCookie(url, "user_token=" + cookie);
                cookieManager.setCookie(url, "tenant_id=" + tenantId);
            } else {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
            }
            // flush persists cookies on API 21 and later. Older versions use the legacy sync
            // manager created above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadUrl(String url) {
        // Cookies are always set for the base URL rather than the target, and before the load so
        // the first request carries them.
        syncCookie(EXAM_BASE_URL);
        binding.browserView.loadUrl(url);
    }
}
