/*
 * Runs a web-based face verification page in BrowserView. The URL comes from the "url" intent
 * extra, WBH5FaceVerifySDK configures the WebView, and that SDK handles the page's file-chooser
 * requests and the results of activities it starts. shouldOverrideUrlLoading reads the "code"
 * query parameter of each navigation: "0" returns RESULT_OK, any other non-empty value shows a
 * failure message, and both then finish; without a code the page loads normally. getFaceResult and
 * goExam offer a second path that asks the exam API for the result and then opens ExamActivity
 * with the same extras.
 */
package com.alvevex.exam.ui.activity.exam;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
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
import com.alvevex.exam.databinding.ActivityFaceRegBinding;
import com.alvevex.exam.ui.component.BrowserView;
import com.alvevex.exam.util.UrlUtil;

public class FaceRegActivity extends BaseActivity<ActivityFaceRegBinding> {
    @Override
    public Builder configToolbar() {
        return new Builder().title("人脸验证");
    }

    @Override
    public void initView() {
        binding.browserView.setOperate();
        // Remote WebView debugging is switched on only when the FLAG_DEBUGGABLE bit is set in the
        // app's flags, that is, for debuggable builds.
        BrowserView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        binding.browserView.setBrowserViewClient(new MyBrowserViewClient());
        binding.browserView.setBrowserChromeClient(new MyWebChromeClient(binding.browserView));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The loading indicator stays until onPageFinished or until a "code" result arrives.
        showLoading();
        String url = getIntent().getStringExtra("url");
        // The SDK sets up the WebView before loadUrl, so the first page already loads with those
        // settings.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(binding.browserView, this);
        binding.browserView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.browserView.onResume();
    }

    @Override
    protected void onPause() {
        binding.browserView.onPause();
        // The WebView is paused before the activity's own onPause, and destroyed before
        // super.onDestroy below.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        binding.browserView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its requestCode, leaving the SDK to pick out its own
        // requests.
        WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data);
    }

    private void getFaceResult(String url) {
        // tenant_id is read from storage and falls back to "0" when missing. If onError reports
        // needLogout, the user goes to login; otherwise the message is shown and the activity
        // finishes. onSuccess ignores the returned model and goes straight to goExam.
        ApiHelper.getExamApi().faceCheckResultApi(url, getStorage().getString("tenant_id", "0"))
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<FaceCheckBean>() {
                    @Override
                    protected void onError(String errorMsg, boolean needLogout) {
                        hideLoading();
                        if (needLogout) {
                            jump2Login();
                        } else {
                            ToastUtils.s(FaceRegActivity.this, errorMsg);
                            finish();
                        }
                    }

                    @Override
                    protected void onSuccess(FaceCheckBean model) {
                        hideLoading();
                        goExam();
                    }
                });
    }

    private void goExam() {
        Intent intent = new Intent(this, ExamActivity.class);
        // All extras of this activity, including "url", are copied to ExamActivity before this
        // screen finishes.
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        finish();
    }


    private class MyWebChromeClient extends BrowserView.BrowserChromeClient {

        public MyWebChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Grants every resource the page asks for, such as camera or microphone, for any
                // origin and without asking the user.
                request.grant(request.getResources());
                request.getOrigin();
            }
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {

            WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(valueCallback, acceptType, FaceRegActivity.this);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

            WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(valueCallback, acceptType, FaceRegActivity.this);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fProp) {

            // Returning true tells WebView the app has taken over, so filePathCallback must be
            // answered later; here the SDK receives it for that.
            WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, FaceRegActivity.this, fProp);

            return true;
        }


    }

    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Example: "...?code=0" gives "0" and returns RESULT_OK; "...?code=1001" shows the
            // failure message; a URL without code yields an empty value and loads normally.
            String param = UrlUtil.getFieldValue(url, "code");
            Log.e("<<UrlLoading<", "<param>" + param);
            Log.e("<<UrlLoading<", "<url>" + url);
            if (!TextUtils.isEmpty(param)) {
                if (TextUtils.equals("0", param.trim())) {
                    Log.e("<<UrlLoading<", "<判断进入>" + param);
                    hideLoading();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showMsg("人脸认证失败");
                    finish();
                }
                // Returning true stops the WebView from loading the result URL, since the activity
                // is finishing anyway.
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the indicator shown in initData once any page has finished loading.
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }
    }


}
