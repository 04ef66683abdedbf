/*
 * Scans a QR code with a zxing capture fragment and then does one of two things, depending on the
 * isMine intent extra. When isMine is false, it returns the decoded text to the caller as an
 * activity result. When isMine is true, it continues a face-verification flow itself: checkResult
 * parses the text into four id fields, getIdentifyInfo fetches the user's real-name data,
 * startFaceReg posts it to the face-check API, and goFaceRegActivity opens FaceRegHtmlActivity
 * with the returned URL. The id fields are shared state: they are written during parsing and read
 * only in that final step.
 */
package com.alvevex.exam.ui.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.alvevex.exam.R;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.FaceCheckBean;
import com.alvevex.exam.bean.UserInfo;
import com.alvevex.exam.ui.activity.exam.FaceRegHtmlActivity;

import java.util.HashMap;
import java.util.Map;

public class QrCodeActivity extends AppCompatActivity {

    /**
     * Read once from the launching intent and used only in onAnalyzeSuccess. It defaults to false,
     * so a caller that omits the extra gets the decoded text back as a result.
     */
    private boolean isMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qr_code);
        isMine = getIntent().getBooleanExtra("isMine", false);

        // The translucent status bar is requested only on API 23 and above; lower versions keep
        // the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        CaptureFragment captureFragment = new CaptureFragment();
        // The callback is attached before the fragment is committed, so every decode result from
        // this fragment reaches analyzeCallback.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_one, captureFragment).commit();

        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * These fields are filled by checkResult and sent as extras by goFaceRegActivity. A key absent
     * from the scanned text leaves its field null, or holding the value from an earlier scan,
     * because the fields are never reset.
     */
    private String trainId, courseInfoId, chapterId, mediaInfoId;

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // In this mode the activity stays open and runs the verification chain instead of
            // returning a result.
            if (isMine) {  //我的二维码扫描
                checkResult(result);
            } else {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
                bundle.putString(CodeUtils.RESULT_STRING, result);
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                finish();
            }

        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode still returns RESULT_OK, so the caller must read RESULT_TYPE to tell
            // failure from success.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    private void checkResult(String result) {
        // Text without the substring classId is rejected with a toast, and the scanner stays on
        // screen. The classId value itself is never read.
        if (TextUtils.isEmpty(result) || !result.contains("classId")) {
            ToastUtils.s(this, "请扫描正确的二维码");
            return;
        }
        Log.e("<<<er<<<<", result);
        // Example: "classId=7;t=12;coId=3;chId=5;mId=9" gives trainId 12, courseInfoId 3,
        // chapterId 5 and mediaInfoId 9, and classId is ignored. A segment with no value after '='
        // splits to one element and is skipped. A value containing a further '=' keeps only the
        // text before it.
        String[] split = result.split(";");
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            if (split1.length > 1) {
                if ("t".equals(split1[0])) {
                    trainId = split1[1];
                } else if ("coId".equals(split1[0])) {
                    courseInfoId = split1[1];
                } else if ("chId".equals(split1[0])) {
                    chapterId = split1[1];
                } else if ("mId".equals(split1[0])) {
                    mediaInfoId = split1[1];
                }
            }
        }

        // Runs even if none of the four keys matched; in that case the ids stay as they were.
        getIdentifyInfo();
    }

    /**
     * 获取实名认证信息
     */
    private void getIdentifyInfo() {
        ApiHelper.getLoginApi().userInfoApi()
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<UserInfo>() {
                    @Override
                    protected void onError(String msg, boolean passLogin) {
                        // A failed profile request only shows the message; no face check is
                        // started.
                        ToastUtils.s(QrCodeActivity.this, "" + msg);
                    }

                    @Override
                    protected void onSuccess(UserInfo data) {
                        // A non-empty ID card field gates the check, and the name and ID card
                        // number are what get sent.
                        if (!TextUtils.isEmpty(data.getMaterialIdCard())) {
                            //人脸识别获取信息
                            startFaceReg(data.getMaterialName(), data.getMaterialIdCard());
                        } else {
                            ToastUtils.s(QrCodeActivity.this, "未找到实名认证信息！");
                        }
                    }
                });
    }

    /**
     * 开始人脸识别
     */
    private void startFaceReg(String name, String materialId) {
        // Only idcode and name vary per user; the other four entries are constants sent with every
        // check.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("idcode", materialId);
        paramMap.put("name", name);
        paramMap.put("faceType", 4);
        paramMap.put("useEquip", 0);
        paramMap.put("resultType", 0);
        paramMap.put("url", "/exam/examActivity");
        ApiHelper.getExamApi().faceCheckApi2(paramMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<FaceCheckBean>() {
                    @Override
                    protected void onError(String msg, boolean passLogin) {
                        ToastUtils.s(QrCodeActivity.this, "人脸验证失败，请重试！");
                        Log.e("人脸验证结果<<<<<<<<<", msg);
                    }

                    @Override
                    protected void onSuccess(FaceCheckBean data) {
                        Log.e("<<<<<<<<<", "人脸验证成功了吗");
                        // A response with an empty url is treated the same as a failed request.
                        if (!TextUtils.isEmpty(data.getUrl())) {
                            goFaceRegActivity(data.getUrl());
                        } else {
                            ToastUtils.s(QrCodeActivity.this, "人脸验证失败，请重试！");
                        }
                    }
                });
    }

    /**
     * 人脸识别
     */
    private void goFaceRegActivity(String url) {
        // The ids parsed from the QR code travel as extras. Calling finish afterwards keeps the
        // scanner off the back stack.
        Intent intent = new Intent(this, FaceRegHtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("from", 1);
        intent.putExtra("trainId", trainId);
        intent.putExtra("courseInfoId", courseInfoId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("mediaInfoId", mediaInfoId);
        startActivity(intent);
        finish();
    }

}
