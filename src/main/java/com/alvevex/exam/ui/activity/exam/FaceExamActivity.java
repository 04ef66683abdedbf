/*
 * Runs a face verification web page in a BrowserView and reports the outcome as VEvent events. The
 * page URL and the from and point extras come from the launching intent. The face-verify SDK
 * singleton sets up the web view, records video for the page's file chooser and receives the
 * activity result. Navigating to any URL with a non-empty code parameter ends the flow: the code
 * decides which event is posted, then the activity finishes. When from is 1 the back key is
 * swallowed, so it cannot close the screen.
 */
package com.alvevex.exam.ui.activity.exam;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.FaceCheckBean;
import com.alvevex.exam.databinding.ActivityFaceExamBinding;
import com.alvevex.exam.ext.VEvent;
import com.alvevex.exam.ui.component.BrowserView;
import com.alvevex.exam.util.UrlUtil;

import org.greenrobot.eventbus.Subscribe;

public class FaceExamActivity extends BaseActivity<ActivityFaceExamBinding> {
    /**
     * When from is 1, point is sent with the result event so the caller can update progress; any
     * other value makes a non-zero code post a plain failure message instead.
     */
    private int from;
    private long point;

    @Override
    public Builder configToolbar() {
        return new Builder().title("人脸验证");
    }

    @Override
    public void initView() {
        binding.browserView.setOperate();
        // WebView remote debugging follows the app's debuggable flag, so it is off in
        // non-debuggable builds.
        BrowserView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        binding.browserView.setBrowserViewClient(new MyBrowserViewClient());
        binding.browserView.setBrowserChromeClient(new MyWebChromeClient(binding.browserView));
    }

    @Override
    public void initData() {
        showLoading();
        String url = getIntent().getStringExtra("url");
        from = getIntent().getIntExtra("from", 0);
        point = getIntent().getLongExtra("point", 0);

        // The SDK settings are applied before loadUrl so that the first page load already uses
        // them.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(binding.browserView, this);
        binding.browserView.loadUrl(url);
    }

    @Override
    public void initListener() {
    }

    private class MyWebChromeClient extends BrowserView.BrowserChromeClient {
        public MyWebChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request.grant(request.getResources());
                request.getOrigin();
            }
        }

        /**
         * Older WebViews call openFileChooser for file inputs; both overloads pass the callback to
         * the SDK, which records video.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, FaceExamActivity.this);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, FaceExamActivity.this);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app has taken filePathCallback and will
            // answer it.
            WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, FaceExamActivity.this, fileChooserParams);
            return true;
        }
    }

    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // code is read from the navigated URL; a URL without it is passed on to the superclass
            // as normal navigation.
            String param = UrlUtil.getFieldValue(url, "code");
            Log.e("<<UrlLoading<", "<param>" + param);
            if (!TextUtils.isEmpty(param)) {
                // Only "0", after trimming, counts as success; e.g. " 0 " succeeds, while "1"
                // takes the failure branch.
                if (TextUtils.equals("0", param.trim())) {
                    Log.e("<<UrlLoading<", "<判断进入>" + param);
                    hideLoading();
                    if (from == 1) {//需要更新进度
                        VEvent.INSTANCE.postEvent(5265, point);
                    }
                } else {
                    if (from == 1) {//需要更新进度
                        VEvent.INSTANCE.postEvent(190005, point);
                    } else {
                        VEvent.INSTANCE.postEvent(190001, "识别失败");
                    }
                }

                // Returning true keeps the WebView from loading the result URL while the activity
                // closes.
                finish();
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }
    }

    /**
     * Asks the server for the face check result by token and tenant id (default "0"). Success only
     * hides the spinner; an error needing login goes to login, and any other error shows its
     * message and closes the activity.
     */
    private void getFaceResult(String token) {
        ApiHelper.getExamApi().faceCheckResultApi(token, getStorage().getString("tenant_id", "0"))
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<FaceCheckBean>() {
                    @Override
                    protected void onSuccess(FaceCheckBean result) {
                        hideLoading();

                    }

                    @Override
                    protected void onError(String msg, boolean needLogin) {
                        hideLoading();
                        if (needLogin) {
                            jump2Login();
                        } else {
                            ToastUtils.s(FaceExamActivity.this, msg);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.browserView.onResume();
    }

    @Override
    protected void onPause() {
        binding.browserView.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so the SDK gets the result of the video capture it started for the page's file
        // chooser.
        WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Returns true for both the press and the release of the back key, so neither the
            // activity nor the page sees it.
            if (from == 1) {//强制拦截
                return true;
            }

            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onDestroy() {
        binding.browserView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(VEvent.Payload evt) {

    }
}
