/*
 * Runs face verification as a web page inside BrowserView. initData applies the WBH5FaceVerifySDK
 * WebView settings and asks for storage and camera permissions. The URL from the intent is loaded
 * only if all of them are granted. While the page runs, the SDK handles camera/video file choosers
 * and activity results. MyBrowserViewClient watches each navigation for a "code" parameter. Code
 * "0" reports the order number to the server through sendFaceResult, and any other code posts a
 * failure event (type 50) and closes. A confirmed success saves "identical" as true and then
 * routes by `from`.
 */
package com.alvevex.exam.ui.activity.login;

import android.Manifest;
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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.tools.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.FaceCheckBean;
import com.alvevex.exam.bean.MessageEvent;
import com.alvevex.exam.databinding.ActivityFaceRegBinding;
import com.alvevex.exam.ext.VEvent;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.exam.WBH5FaceVerifySDK;
import com.alvevex.exam.ui.component.BrowserView;
import com.alvevex.exam.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FaceRegIdActivity extends BaseActivity<ActivityFaceRegBinding> {
    /**
     * Read from the "url" extra; loaded only inside the all-granted branch of getPermission.
     */
    private String mUrl;
    /**
     * Picks the success route in sendFaceResult: 0 opens MainActivity, 4 posts VEvent 5268, and
     * any other value posts MessageEvent type 36.
     */
    private int from;

    @Override
    public Builder configToolbar() {
        return new Builder().title("人脸验证");
    }

    @Override
    public void initView() {
        binding.browserView.setOperate();
        // Turns on remote WebView debugging only when the app's FLAG_DEBUGGABLE bit is set.
        BrowserView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        binding.browserView.setBrowserViewClient(new MyBrowserViewClient());
        binding.browserView.setBrowserChromeClient(new MyWebChromeClient(binding.browserView));
    }

    @Override
    public void initData() {
        // The loading indicator shown here is hidden when the page finishes, when a permission is
        // refused, or when a result code is caught.
        showLoading();
        from = getIntent().getIntExtra("from", 0);
        mUrl = getIntent().getStringExtra("url");
        // Applied before getPermission, so the settings are in place before loadUrl can run.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(binding.browserView, this);
        getPermission();
    }

    public void getPermission() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        // Denied permissions first get an explanation dialog. In the final callback a single
        // denial means no page loads; the loader is hidden and a toast points to the system
        // settings.
        PermissionX.init(this).permissions(permissionList).onExplainRequestReason(
                (scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                        "需要您同意权限才能正常使用",
                        "允许", "拒绝")).request(
                (allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        binding.browserView.loadUrl(mUrl);
                    } else {
                        hideLoading();
                        ToastUtils.s(this,
                                "您拒绝相关权限，请前往设置-应用管理或手机管家打开相关权限");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the WebView's lifecycle in step with the activity. Pause and destroy reach the
        // WebView before the superclass call.
        binding.browserView.onResume();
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
    public void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes camera and file results to the SDK so the recorded media reaches the web page
        // waiting for it.
        WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data);
    }

    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both values are read from every navigation URL through UrlUtil, and the presence of
            // "code" decides whether the navigation is intercepted.
            String code = UrlUtil.getFieldValue(url, "code").trim();
            String orderNo = UrlUtil.getFieldValue(url, "orderNo").trim();
            Log.d("<<UrlLoading<", "<code>" + code);
            // For example, code "0" with orderNo "A1" calls sendFaceResult("A1"), while code "2"
            // posts the failure event and finishes. Returning true stops the WebView from loading
            // that URL. With no code, the base client decides.
            if (!TextUtils.isEmpty(code)) {
                if (TextUtils.equals("0", code)) {
                    Log.e("<<UrlLoading<", "<判断进入>" + code);
                    hideLoading();
                    sendFaceResult(orderNo);
                } else {
                    hideLoading();
                    LiveEventBus.get(MessageEvent.class)
                            .post(new MessageEvent<>("认证失败", 50));
                    finish();
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {

        }
    }

    private class MyWebChromeClient extends BrowserView.BrowserChromeClient {
        public MyWebChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            //自定义处理web js权限问题
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request.grant(request.getResources());
                request.getOrigin();
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            WBH5FaceVerifySDK.getInstance()
                    .recordVideoForApiBelow21(uploadMsg, acceptType, FaceRegIdActivity.this);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            WBH5FaceVerifySDK.getInstance()
                    .recordVideoForApiBelow21(uploadMsg, acceptType, FaceRegIdActivity.this);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            WBH5FaceVerifySDK.getInstance()
                    .recordVideoForApi21(webView, filePathCallback, FaceRegIdActivity.this,
                            fileChooserParams);
            // Returning true tells the WebView the chooser is handled, so the SDK becomes
            // responsible for calling filePathCallback.
            return true;
        }
    }

    /**
     * Queries the exam API with the order number and the stored "tenant_id" (default "0"), then on
     * success goes on to sendFaceResult. needLogin leads to login; any other error shows a toast
     * and closes the screen.
     */
    private void getFaceResult(String orderNo) {
        ApiHelper.getExamApi()
                .faceCheckResultApi(orderNo, getStorage().getString("tenant_id", "0"))
                .compose(Transformer.switchSchedulers()).subscribe(
                        new MyDataObserver<FaceCheckBean>() {
                            @Override
                            protected void onError(String msg, boolean needLogin) {
                                hideLoading();
                                if (needLogin) {
                                    jump2Login();
                                } else {
                                    ToastUtils.s(FaceRegIdActivity.this, msg);
                                    finish();
                                }
                            }

                            @Override
                            protected void onSuccess(FaceCheckBean bean) {
                                hideLoading();
                                sendFaceResult(orderNo);
                            }
                        });
    }

    /**
     * Sends the order number to the login API to confirm verification. Failure shows the message,
     * posts MessageEvent type 50 and closes.
     */
    private void sendFaceResult(String orderNo) {
        ApiHelper.getLoginApi().faceCheckResultApi(orderNo)
                .compose(Transformer.switchSchedulers()).subscribe(
                        new MyDataObserver<Object>() {
                            @Override
                            protected void onError(String msg, boolean needLogin) {
                                hideLoading();
                                ToastUtils.s(FaceRegIdActivity.this, msg);
                                LiveEventBus.get(MessageEvent.class)
                                        .post(new MessageEvent<>("认证失败", 50));
                                finish();
                            }

                            @Override
                            protected void onSuccess(Object bean) {
                                ToastUtils.s(FaceRegIdActivity.this, "认证成功！");
                                // Recorded before routing, so later screens read the user as
                                // verified whatever `from` was.
                                getStorage().putBoolean("identical", true);
                                if (from == 0) {
                                    startActivity(
                                            new Intent(FaceRegIdActivity.this, MainActivity.class));
                                } else if (from == 4) {
                                    VEvent.INSTANCE.postEvent(5268, "实名认证");
                                } else {
                                    LiveEventBus.get(MessageEvent.class)
                                            .post(new MessageEvent<>("认证成功", 36));
                                }
                                // Finishes on every success branch, including the one that opens
                                // MainActivity.
                                finish();
                            }
                        });
    }

    @Subscribe
    public void onEvent(VEvent.Payload<String> payload) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
