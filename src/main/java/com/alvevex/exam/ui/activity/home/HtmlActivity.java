/*
 * Hosts a web page in a BrowserView and exposes this activity to the page's JavaScript under the
 * name "android". Through that bridge the page can read the stored token and tenant id, navigate
 * back, open native screens, pick and upload images, take a camera photo, share, download and pay.
 * Results go back to the page by loading "javascript:" URLs that call page functions such as
 * payFail, paySuccess, upMedia and getPhotoResult. initView wires the clients and loads the start
 * URL after loadUrl writes the stored token into cookies; initListener subscribes to WeChat pay
 * results and camera callbacks. Fields such as resultOrder, isGoPay, the train ids and the upload
 * cursor carry state from a bridge call to its later callback.
 */
package com.alvevex.exam.ui.activity.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.allen.library.interceptor.Transformer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.permissionx.guolindev.PermissionX;
import com.rxjava.rxlife.RxLife;
import com.tamsiree.camera.RxCameraView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alvevex.exam.R;
import com.alvevex.exam.alipay.AliPayTool;
import com.alvevex.exam.alipay.PayResult;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.ImageUpBean;
import com.alvevex.exam.bean.MaterBean;
import com.alvevex.exam.bean.TrainToLiveUpBean;
import com.alvevex.exam.bean.VLiveStudyReq;
import com.alvevex.exam.bean.VReplayStudyReq;
import com.alvevex.exam.bean.part2.PracticeBean;
import com.alvevex.exam.bean.part2.ShareBean;
import com.alvevex.exam.databinding.ActivityHtmlBinding;
import com.alvevex.exam.ext.VEvent;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.exam.ExamDetailActivity;
import com.alvevex.exam.ui.activity.exam.FaceRegHtmlActivity;
import com.alvevex.exam.ui.activity.login.CompleteInfoActivity;
import com.alvevex.exam.ui.activity.login.IdentifyActivity;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.alvevex.exam.ui.activity.pay.PayActivity;
import com.alvevex.exam.ui.activity.pay.ResultBean;
import com.alvevex.exam.ui.activity.pay.ShopPayParam;
import com.alvevex.exam.ui.component.BrowserView;
import com.alvevex.exam.ui.component.PopDownload;
import com.alvevex.exam.ui.component.SharePopView;
import com.alvevex.exam.ui.live.member.LiveRoomActivity;
import com.alvevex.exam.util.ExamUtil;
import com.alvevex.exam.util.GlideEngine;
import com.alvevex.exam.util.ObsUtil;
import com.alvevex.exam.util.StringUtils;
import com.alvevex.exam.util.TimeUtils;
import com.alvevex.exam.wxapi.WXPayResult;
import com.alvevex.exam.wxapi.WxShareUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HtmlActivity extends BaseActivity<ActivityHtmlBinding> {

    private String mUrl;
    /**
     * Read from the intent extra "type". Value 2 loads startUrl as inline HTML, 0 prefixes it with
     * the portal base, and any other value loads it as given. onKeyDown also checks for 1: leaving
     * the last page then opens the main screen or the login screen.
     */
    private int type;
    /**
     * Set by pay() before PayActivity opens, so the WeChat result listener knows a result belongs
     * to that flow and forwards it to trainPayResult. It is cleared once forwarded, so later
     * WeChat results take the other branches.
     */
    private boolean isGoPay = false;
    /**
     * trainId, courseInfoId, chapterId and mediaInfoId hold the photo-check context from the last
     * startTakePicture call that had a non-empty trainId. uploadPicture sends them with the photo.
     */
    private String trainId;
    private String courseInfoId;
    private String chapterId;
    private String mediaInfoId;
    /**
     * Order number of the last WeChat payment started by wechatPay. The result listener uses it to
     * confirm the order with the server or to name the order in payFail and payClose.
     */
    private String resultOrder;
    /**
     * Materials parsed in download() and handed to the download popup.
     */
    private ArrayList<MaterBean> materBeans;
    /**
     * URL of the page that last finished loading. backPress compares it with startUrl to decide
     * whether to close the activity instead of stepping back.
     */
    private String currentUrl;
    private String startUrl;
    /**
     * False from the moment the shutter is pressed until compression ends or fails. While it is
     * false, startTakePicture does not open a second photo dialog.
     */
    private boolean isIdle = true;
    private Gson gson = new Gson();
    /**
     * Images picked in selectImage, and the position of the one being uploaded. uploadFile walks
     * them in order using this index.
     */
    private List<LocalMedia> selectImages;
    private int uploadIndex;
    private String trainingId = "";
    /**
     * The open photo dialog. Its dismiss listener sets it back to null.
     */
    private AlertDialog dlg;
    /**
     * Holds one name/path map per uploaded image, in selection order. It is serialised to JSON for
     * the page's upMedia call.
     */
    List<Map<String, String>> backResult = null;
    /**
     * Base of the portal app. Its scheme and host decide which pages may read credentials, and
     * syncCookie sets cookies for this URL.
     */
    private static final String PORTAL_BASE_URL = "https://portal.example/appSan/#/";
    /** Written on the UI thread in onPageStarted and read by the bridge methods on another thread. */
    private volatile String pageUrl;

    /** The token-bearing bridge methods answer only to pages of the portal host. */
    private static boolean isPortalPage(String url) {
        // A null or empty URL, as before the first onPageStarted, never counts as a portal page.
        if (TextUtils.isEmpty(url)) return false;
        Uri base = Uri.parse(PORTAL_BASE_URL);
        Uri uri = Uri.parse(url);
        return base.getScheme().equalsIgnoreCase(uri.getScheme()) && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    @Override
    public Builder configToolbar() {
        return null;
    }

    @Override
    public void initView() {
        binding.browserView.setOperate();
        // Remote debugging of page contents is enabled only when the app is built debuggable.
        BrowserView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        binding.browserView.setBrowserViewClient(new MyBrowserViewClient());
        // Page alert() calls appear as a native dialog that cannot be cancelled. result.confirm()
        // on OK releases the page script, which stays blocked until then. Returning true tells
        // WebView the alert has been handled.
        binding.browserView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url2, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HtmlActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }
        });
        // Registers this activity as window.android, so each @JavascriptInterface method below can
        // be called from the page. Those calls arrive on a WebView background thread, which is why
        // backPress moves its work onto the UI thread.
        binding.browserView.addJavascriptInterface(this, "android");
        type = getIntent().getIntExtra("type", 0);
        startUrl = getIntent().getStringExtra("url");
        trainingId = getIntent().getStringExtra("trainingId");
        // Type 2 treats the url extra as HTML markup with no base URL, so this path skips the
        // cookie sync that loadUrl performs.
        if (type == 2) {//加载html文件
            binding.browserView.loadDataWithBaseURL(null, startUrl, "text/html", "utf-8", null);
        } else {
            if (type == 0) {
                startUrl = "https://portal.example/appSan/#/" + startUrl;
            }
            loadUrl(startUrl);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // WeChat pay results arrive here as WXPayResult events, observed for this activity's
        // lifecycle.
        LiveEventBus.get(WXPayResult.class).observe(this, wxPayResult -> {
            Log.e("<<<<<<<<", "" + wxPayResult.getMsg() + wxPayResult.getCode());
            // Code 7788 with isGoPay set means the result belongs to the pay() flow, so the
            // message goes to trainPayResult. Code 0 outside that flow confirms the wechatPay
            // order with the server. Every other case reports payFail to the page, or payClose for
            // code -2.
            if (wxPayResult.getCode() == 7788 && isGoPay) {
                isGoPay = false;
                String url = "javascript:trainPayResult('" + wxPayResult.getMsg() + "')";
                // After destruction the binding may be gone, so the page call is dropped.
                if (binding == null || binding.browserView == null) {
                    return;
                }
                binding.browserView.loadUrl(url);
            } else if (wxPayResult.getCode() == 0 && !isGoPay) {
                // Passes "0" as tradeNo to the server confirmation.
                payResult(resultOrder, "0");
            } else {
                // The order number and message are joined with a comma into a single string
                // argument, for example payFail('123,msg').
                String url = "javascript:payFail('" + resultOrder + "," + wxPayResult.getMsg() + "')";
                if (wxPayResult.getCode() == -2) {
                    url = "javascript:payClose('" + resultOrder + "," + wxPayResult.getMsg() + "')";
                }
                if (binding == null || binding.browserView == null) {
                    return;
                }
                binding.browserView.loadUrl(url);
            }
        });

        // The camera in the layout gets the same callbacks as the dialog camera, so a picture from
        // either one goes through takePictureAndUpload.
        binding.camera.addCallback(new RxCameraView.Callback() {

            @Override
            public void onCameraOpened(RxCameraView cameraView) {
                super.onCameraOpened(cameraView);
                Log.e("<<<<<<<<", "打开相机");
            }

            @Override
            public void onCameraClosed(RxCameraView cameraView) {
                super.onCameraClosed(cameraView);
                Log.e("<<<<<<<<", "关闭相机");
            }

            @Override
            public void onPictureTaken(RxCameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);
                Log.e("<<<<<<<<", "拍照成功");
                takePictureAndUpload(data);
            }
        });
        // This button opens the photo dialog directly, without the permission request that
        // startTakePicture makes.
        binding.jumpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTakePicDialog();
            }
        });


    }

    @JavascriptInterface
    public void backPress() {
        Log.e("<<<<<<<<", "给h5调用的返回");
        // Runs on the UI thread because WebView navigation must happen there. On the start page
        // the activity closes even if history exists. Elsewhere it steps back through history and
        // closes only when no history is left.
        runOnUiThread(() -> {
            if (TextUtils.equals(currentUrl, startUrl)) {
                finish();
            } else {
                if (binding.browserView != null && binding.browserView.canGoBack()) {
                    binding.browserView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @JavascriptInterface
    public String getToken() {
        Log.e("<<<<<<<<", "给h5调用获取token");
        // pageUrl is the URL of the page that last started loading, so a call from a page off the
        // portal host gets an empty string instead of the token.
        if (!isPortalPage(pageUrl)) return "";
        return getStorage().getString("token", "");
    }

    @JavascriptInterface
    public String getTenantId() {
        Log.e("<<<<<<<<", "给h5调用获取租户id");
        // Uses the same portal-host check as getToken; the stored tenant id is returned only to
        // portal pages.
        if (!isPortalPage(pageUrl)) return "";
        return getStorage().getString("tenant_id", "");
    }

    @JavascriptInterface
    public boolean getIdentify() {
        // Unlike the two getters above, this flag is returned without a page check. It is false
        // when it has never been stored.
        return getStorage().getBoolean("identical", false);
    }

    @JavascriptInterface
    public void pay(String json) {
        Log.e("<<<<<<<<", "给h5调用跳转支付");
        // Marks the payment as coming from PayActivity; the raw JSON is passed on unparsed. The
        // outcome comes back through the WeChat listener in initListener.
        isGoPay = true;
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("data", json);
        startActivity(intent);
    }

    @JavascriptInterface
    public void startTakePicture(String trainId, String courseInfoId, String chapterId, String mediaInfoId) {
        // An empty trainId keeps the ids from the previous call, so a repeat prompt reuses the
        // earlier context.
        if (!TextUtils.isEmpty(trainId)) {
            this.trainId = trainId;
            this.courseInfoId = courseInfoId;
            this.chapterId = chapterId;
            this.mediaInfoId = mediaInfoId;
        }
        // Storage and camera permissions are requested together. The photo dialog opens only when
        // all three are granted.
        List<String> mPermissionList = new ArrayList<>();
        mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        mPermissionList.add(Manifest.permission.CAMERA);
        PermissionX.init(this)
                .permissions(mPermissionList)
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "该培训课程需要您同意权限才能正常使用", "允许", "拒绝");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Log.e("<<<<<<<<", "h5调用了弹窗拍照------->trainId:" + trainId);
                        try {
                            // Skips opening a new dialog while an earlier photo is still being
                            // processed.
                            if (isIdle) {
                                showTakePicDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showMsg("您拒绝相关权限，请前往设置-应用管理或手机管家打开相关权限");
                    }
                });
    }

    @JavascriptInterface
    public void download(String json) {
        Log.e("<<<<<<<<", "给h5调用下载" + json);
        // Parses a JSON array of MaterBean. Empty input or an empty array shows a message instead
        // of the popup.
        if (TextUtils.isEmpty(json)) {
            showMsg("文件为空");
            return;
        }
        Type type = new TypeToken<ArrayList<MaterBean>>() {
        }.getType();
        materBeans = new Gson().fromJson(json, type);
        if (materBeans.isEmpty()) {
            showMsg("文件为空");
            return;
        }
        showDownloadPop();
    }


    @JavascriptInterface
    public void upload(String json) {
    }

    @JavascriptInterface
    public void selectImg(int number, String url, String param) {
        Log.e("<<<<<<<<", "给h5调用文件上传" + param);
        // The page's url argument reaches ObsUtil.upload as its id, and param is passed through
        // unchanged.
        selectImage(number, url, param);
    }

    private void selectImage(int number, String id, String param) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(number)// 最大图片选择数量
                .filterMaxFileSize(500 * 1024)
                .isCompress(true)
                .synOrAsy(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A new upload run resets the cursor and result list, then shows the
                        // loading indicator. uploadFile hides it after the last image or on the
                        // first error.
                        if (result != null) {
                            HtmlActivity.this.selectImages = result;
                            uploadIndex = 0;
                            backResult = new ArrayList<>();
                            showLoading();
                            uploadFile(id, param);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    // Uploads the selected images one after another and hands all paths to the page at the end
    private void uploadFile(String id, String param) {
        // uploadIndex acts as a cursor. Each success adds a map and then either finishes or
        // advances the cursor and calls this method again, so uploads run strictly one at a time.
        LocalMedia image = selectImages.get(uploadIndex);
        Map<String, String> params = new HashMap<>();
        // Each image gets its own map: name is filled in now, and path on success.
        params.put("name", image.getFileName());
        ObsUtil.upload(image, id, param, new ObsUtil.UploadCallBack() {
            @Override
            public void onSuccess(String fileUrl) {
                params.put("path", fileUrl);
                backResult.add(params);
                // After the last image, for example index 2 of 3, the whole list goes to upMedia
                // as one JSON string argument.
                if (uploadIndex == selectImages.size() - 1) {
                    hideLoading();
                    String json = new Gson().toJson(backResult);
                    String url = "javascript:upMedia('" + json + "')";
                    Log.e("<<<<<<<<", url);
                    if (binding != null && binding.browserView != null) {
                        binding.browserView.loadUrl(url);
                    }
                } else {
                    uploadIndex++;
                    uploadFile(id, param);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.s(HtmlActivity.this, "上传失败！");
                hideLoading();
            }
        });
    }

    private void showDownloadPop() {
        Log.e("<<<<<<<<", "给h5调用下载" + materBeans.size());
        // With autoDismiss off, the download popup stays open until it is closed or touched
        // outside. It follows the activity's lifecycle.
        new XPopup.Builder(this)
                .customHostLifecycle(getLifecycle())
                .autoDismiss(false)
                .dismissOnTouchOutside(true)
                .asCustom(new PopDownload(this, materBeans)).show();
    }

    @JavascriptInterface
    public void share(String json) {
        Log.e("<<<<<<<<", "给h5调用分享" + json);
        // Empty JSON is ignored; otherwise the parsed ShareBean goes to the share popup.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ShareBean shareBean = new Gson().fromJson(json, ShareBean.class);//解析json
        showShareDialog(shareBean);//弹框分享
    }

    @JavascriptInterface
    public void jumpToExam(String json) {
        Log.e("<<<<<<<<", "给h5调用练习考试" + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Opens PracticeActivity with the parsed PracticeBean and an empty questionEntry, without
        // fetching questions first.
        PracticeBean practice = new Gson().fromJson(json, PracticeBean.class);//解析json
        Intent intent = new Intent(this, PracticeActivity.class);
        intent.putExtra("data", practice);
        intent.putExtra("questionEntry", "");
        startActivity(intent);

    }

    @JavascriptInterface
    public void jumpToExamDetail(String id) {
        Log.e("<<<<<<<<", "给h5调用跳转考试详情" + id);
        // An empty id opens nothing; otherwise ExamDetailActivity receives it as "id".
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Intent intent = new Intent(this, ExamDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @JavascriptInterface
    public void jumpToLogin() {
        Log.e("<<<<<<<<", "给h5调用跳转登录");
        jump2Login();
    }

    @JavascriptInterface
    public void jumpToLive(String json) {
        Log.e("<<<<<<<<", "给h5调用跳转直播");
        // Opens the live room with request code 201, so onActivityResult calls the page's
        // liveToBack on return. Empty JSON does nothing.
        if (!TextUtils.isEmpty(json)) {
            TrainToLiveUpBean liveBean = gson.fromJson(json, new TypeToken<TrainToLiveUpBean>() {
            }.getType());
            Intent intent = new Intent(this, LiveRoomActivity.class);
            intent.putExtra("LIVE_ID", liveBean.getOnlineId());
            intent.putExtra("from", 1);
            intent.putExtra("trainToLive", liveBean);
            startActivityForResult(intent, 201);
        }
    }

    @JavascriptInterface
    public void jumpToHome() {
        Log.e("<<<<<<<<", "给h5调用跳转首页");
        // Posts event 778899 through VEvent, then closes this page.
        VEvent.INSTANCE.postEvent(778899, "跳转首页");
        finish();
    }

    @JavascriptInterface
    public void jumpToPersonalInfo() {
        Log.e("<<<<<<<<", "给h5调用跳转个人资料");
        Intent intent = new Intent(this, CompleteInfoActivity.class);
        intent.putExtra("isHtml", true);//是否为html跳转过来的
        startActivity(intent);
    }

    @JavascriptInterface
    public void faceIdentify(String url) {
        Log.e("<<<<<<<<", "给h5调用跳转人脸验证");
        // The one-argument overload passes only the url. The five-argument overload below also
        // forwards the training context to FaceRegHtmlActivity.
        Intent intent = new Intent(this, FaceRegHtmlActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @JavascriptInterface
    public void faceIdentify(String url, String trainId, String courseInfoId, String chapterId, String mediaInfoId) {
        Log.e("<<<<<<<<", "给h5调用跳转人脸验证");
        Intent intent = new Intent(this, FaceRegHtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("trainId", trainId);
        intent.putExtra("courseInfoId", courseInfoId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("mediaInfoId", mediaInfoId);
        startActivity(intent);
    }

    @JavascriptInterface
    public void realNameStatus(String json) {
        Log.e("<<<<<<<<", "给h5调用跳转实名认证");
        // Opens IdentifyActivity with "from" set to 4.
        Intent intent = new Intent(this, IdentifyActivity.class);
        intent.putExtra("from", 4);
        startActivity(intent);
    }

    @JavascriptInterface
    public void jumpToNews(String id) {
        Log.e("<<<<<<<<", "给h5调用跳转到资讯、资讯详情");
        Intent intent;
        // An empty id opens the news list, and any other id opens its detail screen. EXT_ID is set
        // in both cases, possibly to an empty value.
        if (TextUtils.isEmpty(id)) {
            intent = new Intent(this, NewsActivity.class);
        } else {
            intent = new Intent(this, NewsDetailActivity.class);
        }
        intent.putExtra("EXT_ID", id);
        startActivity(intent);
    }

    private void showShareDialog(ShareBean shareBean) {
        if (shareBean == null) {
            return;
        }
        new XPopup.Builder(this)
                .customHostLifecycle(getLifecycle())
                .isDestroyOnDismiss(true)
                .autoDismiss(true)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .asCustom(new SharePopView(this, which -> {
                    // A value of -1 only logs. The values 0 and 1 go to WxShareUtil.shareWeb as
                    // its fourth argument. Both share the fixed download page, using the goods
                    // name as title and description and the goods picture as the image.
                    switch (which) {
                        case -1:
                            Log.e("<<>>", "点击取消");
                            break;
                        case 0:
                            WxShareUtil.shareWeb(HtmlActivity.this, shareBean.getGoodsname(),
                                    shareBean.getGoodsname(), 0, "https://portal.example/appSan/#/pages/downLoad/downLoad",
                                    shareBean.getGoodspic()
                            );
                            break;
                        case 1:
                            WxShareUtil.shareWeb(HtmlActivity.this, shareBean.getGoodsname(),
                                    shareBean.getGoodsname(), 1, "https://portal.example/appSan/#/pages/downLoad/downLoad",
                                    shareBean.getGoodspic());
                            break;
                        default:

                            break;
                    }
                })).show();
    }

    @JavascriptInterface
    public void startPay(String json) {
        Log.e("<<<<<<<<", "给h5调用直接拉起支付");
        // Parses the order parameters and asks the server to create the payment, then routes the
        // response by payType: 10 goes to aliPay, any other value to wechatPay.
        ShopPayParam orderInfoBean = new Gson().fromJson(json, ShopPayParam.class);
        // Gson returns null for empty input, and in that case no request is sent.
        if (orderInfoBean != null) {
            ApiHelper.getMineApi().payShopApi(orderInfoBean)
                    .compose(Transformer.switchSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyDataObserver<ResultBean>() {
                        @Override
                        protected void onError(String errorMessage, boolean needCallLogin) {
                            hideLoading();
                            ToastUtils.s(HtmlActivity.this, "" + errorMessage);
                        }

                        @Override
                        protected void onSuccess(ResultBean bean) {
                            hideLoading();
                            if (orderInfoBean.getPayType() == 10) {
                                aliPay(bean);
                            } else {
                                //微信
                                wechatPay(bean);
                            }
                        }
                    });
        }
    }

    private void aliPay(ResultBean bean) {
        if (null == bean) {
            ToastUtils.s(HtmlActivity.this, "支付失败！");
            return;
        }
        // Launches the payment with the body built by the server. Status "9000" confirms with
        // payResult. "6001" reports payClose with the memo, and any other status reports payFail
        // with the result text.
        AliPayTool.pay(bean.getBody(), this, (PayResult payResult) -> {
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                //支付成功，调起后台接口
                payResult(bean.getOutTradeNo(), null);
            } else {
                Log.e("<<<<<<<<", payResult.getResult());
                String url = "javascript:payFail('" + bean.getOutTradeNo() + "," + payResult.getResult() + "')";
                if ("6001".equals(payResult.getResultStatus())) {
                    url = "javascript:payClose('" + bean.getOutTradeNo() + "," + payResult.getMemo() + "')";
                }
                Log.e("<<<<<<<<", url);
                if (binding == null || binding.browserView == null) {
                    return;
                }
                binding.browserView.loadUrl(url);
            }
        });
    }

    private void wechatPay(ResultBean bean) {
        if (null == bean) {
            ToastUtils.s(HtmlActivity.this, "支付失败！");
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null, false);
        // Returns with a message when WeChat is not installed, before resultOrder is set.
        boolean isInstalled = wxapi.isWXAppInstalled();
        if (!isInstalled) {
            ToastUtils.s(HtmlActivity.this, "请先安装微信");
            return;
        }
        // Stored so the result listener in initListener can name this order later.
        this.resultOrder = bean.getOut_trade_no();
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = bean.getMchId();
        payReq.prepayId = bean.getPrepayId();
        // The other request fields come from the server response; "Sign=WXPay" is the fixed
        // package value the WeChat SDK expects for app payments.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = bean.getNonceStr();
        payReq.timeStamp = bean.getTimestamp();
        payReq.sign = bean.getSign();
        // The outcome arrives later through the WXPayResult event, not as a return value.
        wxapi.sendReq(payReq);
    }

    private void payResult(String orderNumber, String tradeNo) {
        // Confirms the order with the server. Success calls paySuccess with the order number and
        // ExamUtil.getTime(), and failure calls payFail with the error message. Both join their
        // two values with a comma.
        ApiHelper.getMineApi().payResultApi(orderNumber, tradeNo).compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyDataObserver<Object>() {
                    @Override
                    protected void onError(String errorMessage, boolean needCallLogin) {
                        String url = "javascript:payFail('" + orderNumber + "," + errorMessage + "')";
                        Log.e("<<<<<<<<", url);
                        if (binding != null && binding.browserView != null) {
                            binding.browserView.loadUrl(url);
                        }
                    }

                    @Override
                    protected void onSuccess(Object bean) {
                        String url = "javascript:paySuccess('" + orderNumber + "," + ExamUtil.getTime() + "')";
                        Log.e("<<<<<<<<", url);
                        if (binding != null && binding.browserView != null) {
                            binding.browserView.loadUrl(url);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        // Resumes and pauses the WebView together with the activity.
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
        // Destroys the WebView and stops the layout camera before the base class tears down.
        binding.browserView.onDestroy();
        if (binding.camera != null) {
            binding.camera.stop();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(VEvent.Payload<Object> event) {
        if (event.getCode() == VEvent.CODE_LIVE_REPLAY_RECORD) {
            // For a replay record, the event data must be a VReplayStudyReq. After the server
            // accepts it, liveToBack is called on the page 500 ms later.
            ApiHelper.getHomeApi().addReplayStudyRecord((VReplayStudyReq) event.getData())
                    .compose(Transformer.switchSchedulers())
                    .as(RxLife.as(this))
                    .subscribe(new MyDataObserver<String>() {
                        @Override
                        protected void onSuccess(String data) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.browserView.loadUrl("javascript:liveToBack()");
                                }
                            }, 500);
                        }

                        @Override
                        protected void onError(String errorMessage, boolean needCallLogin) {
                            showMsg(errorMessage);
                        }
                    });
        } else if (event.getCode() == VEvent.CODE_LIVE_ADD_RECORD) {
            // For a live record, the request is built from the event data's string form, 0 and 3,
            // the start time saved under learnStartTime (empty if absent) and the current time. On
            // success the saved start time is removed, so the next session records its own.
            String start = getStorage().getString("learnStartTime", "");
            VLiveStudyReq req = new VLiveStudyReq(event.getData().toString(), 0, 3, start, TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            ApiHelper.getMineApi().addLiveStudyRecord(req)
                    .compose(Transformer.switchSchedulers())
                    .as(RxLife.as(this))
                    .subscribe(new MyDataObserver<Object>() {
                        @Override
                        protected void onSuccess(Object data) {
                            getStorage().removeValueForKey("learnStartTime");
                        }

                        @Override
                        protected void onError(String errorMessage, boolean needCallLogin) {

                        }
                    });
        } else {
            String url;
            // Other codes map to page callbacks. Unknown codes give an empty URL, which the check
            // below drops.
            switch (event.getCode()) {
                case 5265:
                    url = "javascript:getIdentifyResult('1')";
                    break;
                case 5266:
                    url = "javascript:getIdentifyResult('0')";
                    break;
                case 5267://资料补全
                    url = "javascript:completePersonalInfo('1')";
                    break;
                case 5268:
                    url = "javascript:realNameReturn('1')";
                    break;
                default:
                    url = "";
                    break;
            }
            Log.e("<<<<<<<<", "" + url);
            if (binding == null || binding.browserView == null || TextUtils.isEmpty(url)) {
                return;
            }
            binding.browserView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves through WebView history first, and the page also gets videoToBack each
            // time.
            if (binding.browserView.canGoBack()) {
                binding.browserView.goBack();
                binding.browserView.loadUrl("javascript:videoToBack()");
            } else {
                // With type 1, leaving the last page opens the main screen when the user is logged
                // in, or the login screen otherwise.
                if (type == 1) {
                    if (getStorage().getBoolean("is_login", false)) {
                        startActivity(new Intent(this, MainActivity.class));
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                }
                binding.browserView.loadUrl("javascript:videoToBack()");
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void takePictureAndUpload(byte[] data) {
        // Writes the JPEG bytes to a file under img in the app's external files directory,
        // compresses the file with Luban and uploads the result. Each failure path hides the
        // loading indicator and sets isIdle back, so another photo can be taken.
        try {
            showLoading();
            // This is null when external storage is unavailable.
            File sdcardDir = getApplicationContext().getExternalFilesDir(null);
            if (sdcardDir == null) {
                showMsg("sdcardDir is null");
                hideLoading();
                isIdle = true;
                return;
            }
            String imgDir = sdcardDir.getPath();
            File imgFileDir = new File(imgDir + "/img");
            if (!imgFileDir.exists()) {
                imgFileDir.mkdirs();
            }
            // The file name is the current time in milliseconds followed by "tmp.jpg".
            File tmpFile = new File(imgDir + "/img", System.currentTimeMillis() + "tmp.jpg");
            FileOutputStream out = new FileOutputStream(tmpFile);
            // The finally block closes the stream even if the write fails; the exception then
            // reaches the outer catch.
            try {
                out.write(data);
                out.flush();
            } finally {
                out.close();
            }
            Luban.with(this)
                    .load(tmpFile)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            isIdle = true;
                            Log.e("<<<<<<<<", "拍照成功,上传图片");
                            // Closing the dialog runs its dismiss listener, which stops the dialog
                            // camera. The loading indicator stays up until the upload answers.
                            dlg.dismiss();
                            uploadPicture(file.getPath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            hideLoading();
                            isIdle = true;
                            showMsg("头像识别失败，请重试");
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            isIdle = true;
        }
    }

    private void uploadPicture(String mImagePath) {
        // Sends the picture as Base64 inside a JSON body, together with the stored training
        // context, type "2" and the stored user id. The success flag in the answer sets
        // getPhotoResult to '1' or '0'.
        ImageUpBean upBean = new ImageUpBean();
        upBean.setTrainId(trainId);
        upBean.setCourseInfoId(courseInfoId);
        upBean.setChapterId(chapterId);
        upBean.setMediaInfoId(mediaInfoId);
        upBean.setType("2");
        upBean.setCreateUserId(getStorage().getString("user_id", ""));
        upBean.setFileUrl(StringUtils.fileToBase64(mImagePath));
        RequestBody requestJsonBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(upBean));
        ApiHelper.getLoginApi().uploadImageApi(requestJsonBody)
                .compose(Transformer.switchSchedulers())
                .subscribe(new Consumer<MyBaseData<Object>>() {
                    @Override
                    public void accept(MyBaseData<Object> myBaseData) throws Exception {
                        Log.e("<<<<<<<<", "拍照上传结果" + myBaseData.isSuccess());
                        hideLoading();
                        String url = "";
                        if (myBaseData.isSuccess()) {
                            url = "javascript:getPhotoResult('1')";
                            showMsg("拍照成功");
                        } else {
                            url = "javascript:getPhotoResult('0')";
                            showMsg("拍照失败");
                        }
                        binding.browserView.loadUrl(url);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error shows a message but calls no page function.
                        throwable.printStackTrace();
                        hideLoading();
                        showMsg("网络连接失败");

                    }
                });
    }

    private void getPracticeDetailData(PracticeBean practiceBean) {

        Map<String, Object> params = new HashMap<>();
        params.put("examinationPaperId", practiceBean.getPaperId());
        ApiHelper.getHomeApi().getPracticeApi(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<String>() {
                    @Override
                    protected void onError(String errorMessage, boolean needCallLogin) {
                        hideLoading();
                        if (needCallLogin) {
                            jump2Login();
                        } else {
                            ToastUtils.s(HtmlActivity.this, "获取数据失败，请稍后重试！");
                        }
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        hideLoading();
                        Intent intent = new Intent(HtmlActivity.this, PracticeActivity.class);
                        intent.putExtra("data", practiceBean);
                        intent.putExtra("questionEntry", bean);
                        startActivity(intent);
                    }
                });
    }

    private boolean isFirst = true;

    /**
     * Copies the stored token as user_token, and the tenant id, into WebView cookies for the given
     * URL. When no token is stored, all cookies are cleared instead. The cookies are then
     * persisted: flush on API 21 and later, CookieSyncManager.sync before that. Exceptions are
     * only printed, so loading continues without cookies.
     */
    private void syncCookie(String domain) {
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String jSession = getStorage().getString("token", "");
            String tenantId = getStorage().getString("tenant_id", "");
            if (!TextUtils.isEmpty(jSession)) {
                // tenant_id is written only when a token exists, and it is written even if the
                // tenant id itself is empty.
                cookieManager.setCookie(domain, "user_token=" + jSession);
                cookieManager.setCookie(domain, "tenant_id=" + tenantId);
            } else {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
            }
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records page URLs: currentUrl when a page finishes, for backPress, and pageUrl when a page
     * starts, for the credential check.
     */
    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            currentUrl = url;
            Log.e("<<<<<<<<", "" + url);
            if (isFirst) {
                isFirst = false;

            }
            new Handler().postDelayed(() -> runOnUiThread(() -> {

            }), 1000);

        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Set when loading starts rather than when it finishes, so a page that calls the
            // bridge while still loading is checked against its own URL.
            pageUrl = url;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    public void loadUrl(String url) {
        // Cookies are synced for the portal base before every load, so the portal sees the current
        // token whatever URL is loaded.
        syncCookie(PORTAL_BASE_URL);
        binding.browserView.loadUrl(url);
    }

    public void showTakePicDialog() {
        // The dialog is shown first and its window content set afterwards, which keeps AlertDialog
        // from installing its own layout over it. The dialog camera then starts. Confirm takes a
        // picture only while the camera is open, and marks the activity busy first.
        dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        // An empty BitmapDrawable makes the window background transparent, so only the layout
        // shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER_HORIZONTAL);

        window.setContentView(R.layout.dialog_take_picture);

        // Neither outside touches nor back close the dialog; it ends when a successful compression
        // dismisses it.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView btnConfirm = window.findViewById(R.id.btn_confirm);
        RxCameraView camera = window.findViewById(R.id.camera);
        camera.start();
        camera.addCallback(new RxCameraView.Callback() {

            @Override
            public void onCameraOpened(RxCameraView cameraView) {
                super.onCameraOpened(cameraView);
                Log.e("<<<<<<<<", "打开相机");
            }

            @Override
            public void onCameraClosed(RxCameraView cameraView) {
                super.onCameraClosed(cameraView);
                Log.e("<<<<<<<<", "关闭相机");
            }

            @Override
            public void onPictureTaken(RxCameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);
                Log.e("<<<<<<<<", "拍照成功");
                takePictureAndUpload(data);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera.isCameraOpened()) {
                    isIdle = false;
                    camera.takePicture();
                }
            }
        });
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the dialog camera and clears dlg, so the next showTakePicDialog builds a
                // fresh dialog.
                camera.stop();
                dlg = null;
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Tells the page to stop its video before the default back handling runs.
        binding.browserView.loadUrl("javascript:videoToBack()");
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the live-room request from jumpToLive. The 500 ms delay and the finishing check
        // keep the page call away from an activity that is closing.
        if (requestCode == 201) {
            //直播界面返回刷新
            new Handler().postDelayed(() -> {
                if (!this.isFinishing()) {
                    binding.browserView.loadUrl("javascript:liveToBack()");
                }
            }, 500);
        }
    }
}
