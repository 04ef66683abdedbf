/*
 * Runs real-name verification in two network steps. identifyMethod checks the name and ID card
 * locally and posts them; on success, startFaceReg asks for a face-check URL, which
 * goFaceRegActivity opens in FaceRegIdActivity. The "from" intent extra, read in initData, decides
 * whether the skip button stays and is passed on to the face screen. The activity closes itself
 * when a MessageEvent of type 36 or 50 arrives on LiveEventBus, or when a VEvent payload with code
 * 5268 arrives through onEvent.
 */
package com.alvevex.exam.ui.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.allen.library.interceptor.Transformer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.tools.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.FaceCheckBean;
import com.alvevex.exam.bean.MessageEvent;
import com.alvevex.exam.bean.UserInfo;
import com.alvevex.exam.databinding.ActivityIdentifyBinding;
import com.alvevex.exam.ext.VEvent;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.view.CommonRemindDialog;
import com.alvevex.exam.util.ExamUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class IdentifyActivity extends BaseActivity<ActivityIdentifyBinding>
        implements View.OnClickListener {

    /**
     * The caller-supplied mode, defaulting to 0. Values 2, 3 and 4 blank the skip label.
     */
    private int from = 0;

    @Override
    public Builder configToolbar() {
        // The right button is wired to onClick, which reacts only to the title_right view.
        return new Builder()
                .title("实名认证")
                .isShowRightButton(true)
                .rightMidImageClick(this::onClick);
    }


    @Override
    public void initView() {
        // This is the skip label, unless initData clears it for modes 2 to 4.
        setRightTitle("跳过");
    }

    @Override
    public void initData() {
        from = getIntent().getIntExtra("from", 0);
        if (from == 3 || from == 4) {
            setRightTitle("");
        } else if (from == 2) {
            setRightTitle("");

            showLoading();
            ApiHelper.getLoginApi().userInfoApi()
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new MyDataObserver<UserInfo>() {
                        @Override
                        protected void onError(String err, boolean needLogin) {
                            hideLoading();
                            if (needLogin) {
                                jump2Login();
                            } else {
                                ToastUtils.s(IdentifyActivity.this, err);
                            }
                        }

                        @Override
                        protected void onSuccess(UserInfo data) {
                            hideLoading();
                            if (!TextUtils.isEmpty(data.getMaterialIdCard())) {
                                binding.check.setText("重新验证");
                            }
                        }
                    });
        }
    }

    @Override
    public void initListener() {
        binding.check.setOnClickListener(view -> identifyMethod());

        // The observer is tied to this activity as its lifecycle owner, so delivery follows the
        // activity's lifecycle.
        LiveEventBus
                .get(MessageEvent.class)
                .observe(this, event -> {
                    if (event.getType() == 36 || event.getType() == 50) {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_right) {
            // Skipping opens MainActivity without finishing this screen.
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /*身份验证*/
    private void identifyMethod() {
        // Checks run in this order: empty name, empty ID, then ID format. Each failure toasts and
        // returns before any request is sent.
        final String nameStr = binding.name.getText().toString();
        final String identifyStr = binding.identify.getText().toString();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.s(IdentifyActivity.this, "请输入您的名字!");
            return;
        }

        if (TextUtils.isEmpty(identifyStr)) {
            ToastUtils.s(IdentifyActivity.this, "请输入您的身份证号码!");
            return;
        }

        boolean card = ExamUtil.isChinaIdCardLegal(identifyStr);
        if (!card) {
            ToastUtils.s(IdentifyActivity.this, "请输入正确的身份证号码!");
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("name", nameStr);
        param.put("idcode", identifyStr);
        param.put("useEquip", "0");
        showLoading();
        ApiHelper.getLoginApi().identifyApi(param)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new Consumer<MyBaseData<Object>>() {
                    @Override
                    public void accept(MyBaseData<Object> data) throws Exception {
                        // The loading indicator is hidden on every path, and the face-check
                        // request that follows shows no indicator of its own.
                        if (data.isSuccess()) {
                            hideLoading();
                            startFaceReg(nameStr, identifyStr);
                        } else {
                            hideLoading();
                            // Code 401 sends the user to login, and 500 shows the server message
                            // in a dialog with empty callbacks. Any other code shows the message
                            // through showMsg.
                            if (data.getCode() == 401) {
                                jump2Login();
                            } else if (data.getCode() == 500) {
                                CommonRemindDialog.showDialogDetail(IdentifyActivity.this,
                                        "提示", data.getMsg(), "确定", "", true, new CommonRemindDialog.DialogListener() {
                                            @Override
                                            public void onCancle() {

                                            }

                                            @Override
                                            public void onConfirm() {

                                            }
                                        });
                            } else {
                                showMsg(data.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure of the request, not only a timeout, shows the same timeout
                        // message.
                        throwable.printStackTrace();
                        hideLoading();
                        showMsg("网络连接超时,请稍后重试！");
                    }
                });
    }


    /**
     * Requests a face check with fixed type, equipment and result settings. A non-empty url in the
     * reply opens the face screen; an empty one only shows a retry toast.
     */
    private void startFaceReg(String name, String idCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("idcode", idCode);
        param.put("name", name);
        param.put("faceType", 4);
        param.put("useEquip", 0);
        param.put("resultType", 0);
        param.put("url", "/exam/examActivity");

        ApiHelper.getExamApi().faceCheckApi2(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<FaceCheckBean>() {
                    @Override
                    protected void onError(String err, boolean needLogin) {
                        hideLoading();
                        if (needLogin) {
                            jump2Login();
                        } else {
                            ToastUtils.s(IdentifyActivity.this, "" + err);
                        }
                    }

                    @Override
                    protected void onSuccess(FaceCheckBean data) {
                        hideLoading();
                        Log.e("<<<<<<<<<", "人脸验证成功了吗");
                        if (!TextUtils.isEmpty(data.getUrl())) {
                            goFaceRegActivity(data.getUrl());
                        } else {
                            ToastUtils.s(IdentifyActivity.this, "人脸验证失败，请重试！");
                        }
                    }
                });
    }

    private void goFaceRegActivity(String url) {
        Intent intent = new Intent(IdentifyActivity.this, FaceRegIdActivity.class);
        intent.putExtra("url", url);
        // Passes the mode on to the face screen along with the URL.
        intent.putExtra("from", from);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(VEvent.Payload<String> event) {
        // Closes only on code 5268; other codes are ignored.
        int code = event.getCode();
        if (code == 5268) {
            finish();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
