/*
 * Runs a web-based face check, then takes a photo with the in-layout camera and uploads it. The
 * page URL, a mode flag and course identifiers come from the launch intent. The page loads only
 * after storage and camera permissions are granted. When the page navigates to a URL carrying a
 * code parameter, the browser client takes over: "0" starts a delayed camera shot, and any other
 * value ends the flow as a failure. The photo bytes are written to a file, compressed and posted
 * as base64 JSON. The mode flag then decides whether the outcome goes to sendFaceResult or is
 * posted as an app event before the screen finishes.
 */
package com.alvevex.exam.ui.activity.exam;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.allen.library.interceptor.Transformer;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.tamsiree.camera.RxCameraView;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.ImageUpBean;
import com.alvevex.exam.databinding.ActivityFaceRegBinding;
import com.alvevex.exam.ext.VEvent;
import com.alvevex.exam.ui.component.BrowserView;
import com.alvevex.exam.util.StringUtils;
import com.alvevex.exam.util.UrlUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FaceRegHtmlActivity extends BaseActivity<ActivityFaceRegBinding> {

    /**
     * Page address from the "url" extra; getPermission loads it only once every requested
     * permission is granted.
     */
    private String mUrl;
    /**
     * Mode from the "from" extra, default 0. Value 1 sends results through sendFaceResult; any
     * other value posts a VEvent and finishes at once.
     */
    private int from = 0;
    /**
     * Copied from the launch intent into the upload body; mediaInfoId is also the key sent with
     * the face result code.
     */
    private String trainId, courseInfoId, chapterId, mediaInfoId;

    @Override
    public BaseActivity.Builder configToolbar() {
        return new BaseActivity.Builder().title("人脸验证");
    }

    @Override
    public void initView() {

        binding.browserView.setOperate();

        // Remote debugging of the web content follows the app's debuggable flag, so it is on only
        // for debuggable builds.
        BrowserView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The view client reads result URLs; the chrome client grants page permission requests and
        // passes file pickers to WBH5FaceVerifySDK.
        binding.browserView.setBrowserViewClient(new MyBrowserViewClient());
        binding.browserView.setBrowserChromeClient(new MyWebChromeClient(binding.browserView));

    }
    /**
     * Asks for storage and camera access together. The page loads only when all three are granted,
     * so verification cannot start without camera access. On denial the loading indicator shown in
     * initData is cleared and the user is told to enable the permissions in settings.
     */
    public void getPermission(){
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);

        PermissionX.init(this).permissions(permissionList).onExplainRequestReason((scope, deniedList) -> {
            scope.showRequestReasonDialog(deniedList, "需要您同意权限才能正常使用", "允许", "拒绝");
        }).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                binding.browserView.loadUrl(mUrl);
            } else {
                hideLoading();
                com.luck.picture.lib.tools.ToastUtils.s(this,"您拒绝相关权限，请前往设置-应用管理或手机管家打开相关权限");
            }
        });
    }
    @Override
    public void initData() {
        // The indicator stays up until the page finishes loading, permission is denied, or the
        // upload flow reports back.
        showLoading();
        mUrl = getIntent().getStringExtra("url");
        from = getIntent().getIntExtra("from", 0);
        trainId = getIntent().getStringExtra("trainId");
        courseInfoId = getIntent().getStringExtra("courseInfoId");
        chapterId = getIntent().getStringExtra("chapterId");
        mediaInfoId = getIntent().getStringExtra("mediaInfoId");
        //WebView参数设置
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(binding.browserView, this);

        //js调用java代码注入
        binding.browserView.addJavascriptInterface(this, "android");

        // Called last, so the WebView settings and the "android" script bridge are in place before
        // any page loads.
        getPermission();

    }

    @Override
    public void initListener() {
        // Only onPictureTaken moves the flow on, handing the captured bytes to
        // takePictureAndUpload; the open and close callbacks just log.
        binding.camera.addCallback(new RxCameraView.Callback() {
            @Override
            public void onCameraOpened(RxCameraView cameraView) {
                super.onCameraOpened(cameraView);
                Log.e("<<<<<<", "打开相机");
            }

            @Override
            public void onCameraClosed(RxCameraView cameraView) {
                super.onCameraClosed(cameraView);
                Log.e("<<<<<<", "关闭相机");
            }

            @Override
            public void onPictureTaken(RxCameraView cameraView, final byte[] data) {
                super.onPictureTaken(cameraView, data);
                Log.e("<<<<<<", "拍照成功");
                takePictureAndUpload(data);
            }


        });

        // Consuming every long click stops the WebView's default long-press handling on the page.
        binding.browserView.setOnLongClickListener(v -> true);
        // Starts the same capture path that a "0" result URL triggers, without going through the
        // web check.
        binding.testBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTakePicture();
            }
        });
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
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        /**
         * Any URL with a non-empty code parameter is treated as the verification result and
         * consumed by returning true, so the WebView does not navigate to it. URLs without the
         * parameter fall through to the default handling. For example, "...?code=0" starts capture
         * and "...?code=1" takes the failure path.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String errorCode = UrlUtil.getFieldValue(url, "code");
            Log.e("<<UrlLoading<", "<param>" + errorCode);
            if (!TextUtils.isEmpty(errorCode)) {
                // The value is trimmed first, so " 0 " also counts as a pass.
                if (TextUtils.equals("0", errorCode.trim())) {
                    Log.e("<<UrlLoading<", "<判断进入>" + errorCode);
                    // Both modes take the same capture step; the mode only matters once the upload
                    // returns.
                    if (from == 1) {
                        showLoading();
                        startTakePicture();
                    } else {
                        showLoading();
                        startTakePicture();
                    }
                } else {
                    // On failure, mode 1 reports "-1" to the server and finishes when that request
                    // returns; other modes post event 5266 and finish immediately.
                    if (from == 1) {
                        ToastUtils.s(FaceRegHtmlActivity.this, "识别失败");
                        sendFaceResult("-1");
                    } else {
                        VEvent.INSTANCE.postEvent(5266, "人脸失败");
                        finish();
                    }
                }

                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private class MyWebChromeClient extends BrowserView.BrowserChromeClient {
        public MyWebChromeClient(BrowserView browserView) {
            super(browserView);
        }

        /**
         * Grants every resource the page requests, such as camera capture, without a prompt. The
         * page can still use the camera only if the app itself holds the permission asked for in
         * getPermission.
         */
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request.grant(request.getResources());
                request.getOrigin();
            }
        }


        /**
         * Hands the value callback and accept type to WBH5FaceVerifySDK, the same way as the
         * three-argument variant below.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(valueCallback, acceptType, FaceRegHtmlActivity.this);
        }


        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String fileType, String capture) {
            WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(valueCallback, fileType, FaceRegHtmlActivity.this);
        }


        /**
         * Returning true tells the WebView the callback has been taken over. The SDK must later
         * invoke filePathCallback, and its activity result comes back through onActivityResult.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, FaceRegHtmlActivity.this, fileChooserParams);
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.browserView.onResume();
    }

    @Override
    protected void onPause() {
        // The WebView is paused before super.onPause, the reverse of the order in onResume.
        binding.browserView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The WebView and camera are released before super.onDestroy, while the binding still
        // refers to them.
        binding.browserView.onDestroy();
        binding.camera.stop();
        super.onDestroy();
    }

    /**
     * Writes the captured bytes to img/<millis>tmp.jpg under the app's external files directory,
     * then compresses the file asynchronously with Luban. Both compression success and compression
     * error lead to uploadPicture; on error the uncompressed file is sent. An exception while
     * writing skips the upload and goes straight to result reporting.
     */
    private void takePictureAndUpload(byte[] des) {
        FileOutputStream fos = null;
        try {
            // A millisecond prefix keeps names distinct between captures; for example, time 1234
            // gives "1234tmp.jpg".
            String tmpImgName =System.currentTimeMillis()+ "tmp.jpg";

            File sdcardDir = getApplicationContext().getExternalFilesDir(null);

            // getExternalFilesDir returns null when shared storage is unavailable. The flow stops
            // here with the loading cleared and no result reported.
            if (sdcardDir == null) {
                showMsg("sdcardDir is null");
                hideLoading();
                return;
            }

            String sdPath = sdcardDir.getPath();
            File appDir = new File(sdPath + "/img");
            if (!appDir.exists()) {
                // If the directory cannot be created, the FileOutputStream below throws and the
                // catch block runs.
                appDir.mkdirs();
            }

            File file = new File(sdPath + "/img", tmpImgName);
            fos = new FileOutputStream(file);
            fos.write(des);
            fos.flush();
            // Closed here so the file is complete before Luban reads it; the finally block closes
            // it again without effect.
            fos.close();
            Luban.with(this)
                    .load(file)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs are excluded from compression and passed on
                            // unchanged.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            //压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            //压缩成功后调用，返回压缩后的图片文件
                            String imgBase64 = file.getPath();
                            uploadPicture(imgBase64);
                        }

                        @Override
                        public void onError(Throwable e) {
                            //当压缩过程出现问题时调用
                            e.printStackTrace();
                            uploadPicture(file.getPath());
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
            if (from == 1) {
                ToastUtils.s(FaceRegHtmlActivity.this, "识别成功");
                sendFaceResult("200");
            } else {
                VEvent.INSTANCE.postEvent(5265, "人脸成功");
                finish();
            }

        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Builds an ImageUpBean with the course ids, type "1", the stored user id and the image as
     * base64 in fileUrl. Gson serializes it, and the JSON is posted as the request body. Both the
     * response and error consumers go on to report a result. Only a successful response in non-1
     * mode changes the event message.
     */
    private void uploadPicture(String imgPath) {
        ImageUpBean imageUpBean = new ImageUpBean();
        imageUpBean.setTrainId(trainId);
        imageUpBean.setCourseInfoId(courseInfoId);
        imageUpBean.setChapterId(chapterId);
        imageUpBean.setMediaInfoId(mediaInfoId);
        imageUpBean.setType("1");
        // An empty string is used when no user id is stored.
        String userId = getStorage().getString("user_id", "");
        imageUpBean.setCreateUserId(userId);
        imageUpBean.setFileUrl(StringUtils.fileToBase64(imgPath));
        MediaType type = MediaType.parse("application/json");
        //转换json
        Gson gson = new Gson();
        String json = gson.toJson(imageUpBean);
        RequestBody body = RequestBody.create(type, json);
        ApiHelper.getLoginApi().uploadImageApi(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new Consumer<MyBaseData<Object>>() {
                               @Override
                               public void accept(MyBaseData<Object> baseObject) throws Exception {
                                   hideLoading();
                                   if (!baseObject.isSuccess()) {
                                       Log.e("TAG", "<上传接口报错> " + baseObject.getMsg());
                                   }

                                   if (from == 1) {
                                       ToastUtils.s(FaceRegHtmlActivity.this, "识别成功");
                                       sendFaceResult("200");
                                   } else {
                                       String m = "人脸成功";
                                       if (baseObject.isSuccess()) {
                                           // For example, data "abc" gives the message "1|abc". An
                                           // unsuccessful response keeps the default text.
                                           m = "1|" + baseObject.getData();
                                       }
                                       VEvent.INSTANCE.postEvent(5265, m);
                                       finish();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (from == 1) {
                                    ToastUtils.s(FaceRegHtmlActivity.this, "识别成功");
                                    sendFaceResult("200");
                                } else {
                                    VEvent.INSTANCE.postEvent(5265, "人脸成功");
                                    finish();
                                    hideLoading();
                                    throwable.printStackTrace();
                                    showMsg(throwable.getMessage());
                                }


                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //人脸识别H5SDK的方法调用
        WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, intent);
    }

    /**
     * Exposed to page script through the "android" bridge and also called from native code. It
     * starts the camera and takes the picture 500 ms later, giving the preview time to open. The
     * result arrives in onPictureTaken.
     */
    @JavascriptInterface
    public void startTakePicture() {
        if (binding != null && binding.camera != null) {
            binding.camera.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.camera.takePicture();
                }
            }, 500);
        }

    }
    /**
     * Sends mediaInfoId with a code: "200" on success or "-1" on failure. The activity finishes
     * whether the request succeeds or fails.
     */
    private void sendFaceResult(String code) {
        ApiHelper.getMineApi()
                .scanRegFaceApi(mediaInfoId, code)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<Object>() {
                    @Override
                    protected void onError(String message, boolean isNetError) {
                        hideLoading();
                        FaceRegHtmlActivity.this.finish();
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        hideLoading();
                        FaceRegHtmlActivity.this.finish();
                    }
                });
    }
    @Subscribe
    public void onEvent(VEvent.Payload<String> event) {
    }


    @Override
    public boolean useEventBus() {
        return true;
    }
}
