/*
 * Drives a password reset in steps shown by toggling views. Step one takes a phone number or ID
 * card number, and only a valid phone number leads to a step that can finish the reset, because
 * both ID-path buttons just ask the user to use a phone. In the phone step, the timer button
 * requests an SMS code and starts a 60-second countdown that blocks repeat requests. The next
 * button then checks the new password, its confirmation and the code before posting the reset.
 * Both network calls read the number typed in step one again, and the countdown is cancelled when
 * the activity is destroyed.
 */
package com.alvevex.exam.ui.activity.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.BannerBean;
import com.alvevex.exam.bean.FaceCheckBean;
import com.alvevex.exam.databinding.ActivityForgetBinding;
import com.alvevex.exam.util.ExamUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetActivity extends BaseActivity<ActivityForgetBinding> {

    /**
     * These flags track whether passInput and passInput1 are currently masked. Each eye button
     * flips its own flag after switching the icon and transformation, so the flag and the field
     * stay in step.
     */
    private boolean isHiddenA = true, isHiddenB = true;
    /**
     * The timer is created on the first successful code request and reused by later ones.
     * clearTimer nulls it so that no tick runs after destroy.
     */
    private MyCountDownTimer downTimer = null;

    @Override
    public Builder configToolbar() {
        return new Builder()
                .title("忘记密码");
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        binding.oneNext.setOnClickListener(view -> {
            String inputStr = binding.oneInput.getText().toString();
            // Input shorter than 11 characters is rejected early. Longer input must still pass one
            // of the two format checks below, or the else branch shows the same toast.
            if (inputStr.length() < 11) {
                ToastUtils.s(ForgetActivity.this, "请输入正确手机号或者身份证号！");
                return;
            }
            // The phone test runs first, so any input that could pass both checks goes to the SMS
            // step.
            if (ExamUtil.isChinaPhoneLegal(inputStr)) {
                binding.stepPhone.setVisibility(View.VISIBLE);
                binding.stepOne.setVisibility(View.GONE);
                String tips = "验证码将发送到 " + inputStr;
                SpannableStringBuilder builder = new SpannableStringBuilder(tips);
                // The span colours only the number. The space after the 7-character prefix sits at
                // index 7, so the span runs from index 8 to the end; for an 11-digit number that
                // is indices 8 to 18.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                        tips.indexOf(" ") + 1, tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.t2.setText(builder);
            } else if (ExamUtil.isChinaIdCardLegal(inputStr)) {
                binding.stepId.setVisibility(View.VISIBLE);
                binding.stepOne.setVisibility(View.GONE);
                String tips = "将验证 " + inputStr + " 的身份信息";
                // The span lies between the first and last spaces. With the 3-character prefix the
                // ID starts at index 4, and for an 18-character ID the trailing space is at index
                // 22, so indices 4 to 21 are coloured.
                SpannableStringBuilder builder = new SpannableStringBuilder(tips);
                //改变文本及其样式，SPAN_EXCLUSIVE_EXCLUSIVE表示在setSpan()方法指定的起始位置之间文本的修改将不会应用新样式
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                        tips.indexOf(" ") + 1, tips.lastIndexOf(" "),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.t3.setText(builder);
            } else {
                ToastUtils.s(ForgetActivity.this, "请输入正确手机号或者身份证号！");
            }
        });

        // Both ID-path actions only point the user back to the phone path; this step sends no
        // request.
        binding.idNext.setOnClickListener(view -> {
            ToastUtils.s(ForgetActivity.this, "请使用电话号码找回密码！");
        });

        binding.faceIdentify1.setOnClickListener(view -> {
            ToastUtils.s(ForgetActivity.this, "请使用电话号码找回密码！");
        });

        binding.lookPass.setOnClickListener(view -> {
            // While the field is masked, a click shows the text as typed with the open-eye icon;
            // otherwise it masks the text again.
            if (isHiddenA) {
                //设置EditText文本为可见的
                binding.lookPass.setImageResource(R.mipmap.eye_open);
                binding.passInput.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
            } else {
                //设置EditText文本为隐藏的
                binding.lookPass.setImageResource(R.mipmap.eye_close);
                binding.passInput.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
            }
            isHiddenA = !isHiddenA;
        });

        // This is the same toggle for the confirmation field, driven by its own flag so the two
        // fields can differ.
        binding.lookPass1.setOnClickListener(view -> {
            if (isHiddenB) {
                //设置EditText文本为可见的
                binding.lookPass1.setImageResource(R.mipmap.eye_open);
                binding.passInput1.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
            } else {
                //设置EditText文本为隐藏的
                binding.lookPass1.setImageResource(R.mipmap.eye_close);
                binding.passInput1.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
            }
            isHiddenB = !isHiddenB;
        });

        // This requests a code for the step-one number. The countdown then keeps this button
        // unclickable until onFinish re-enables it.
        binding.timer.setOnClickListener(view -> getSmsCode());

        binding.phoneNext.setOnClickListener(view -> {
            String passStr = binding.passInput.getText().toString();
            String passStr1 = binding.passInput1.getText().toString();
            String codeStr = binding.codeInput.getText().toString();
            // passInput must be non-empty and at least 8 characters long, and passInput1 must match it.
            if (TextUtils.isEmpty(passStr) || passStr.length() < 8) {
                ToastUtils.s(ForgetActivity.this, "密码不能为空且长度不能小于8位！");
                return;
            }
            // The confirmation is compared only after the length check, so a short password
            // reports the length message first.
            if (!passStr.equals(passStr1)) {
                ToastUtils.s(ForgetActivity.this, "两次输入的密码不一致！");
                return;
            }
            if (TextUtils.isEmpty(codeStr)) {
                ToastUtils.s(ForgetActivity.this, "请输入验证码！");
                return;
            }
            // Only the first password is passed on, because the match was checked above.
            findBackByPhone(passStr, codeStr);
        });
    }


    private void faceCheckMethod() {
        Map<String, Object> param = new HashMap<>();
        param.put("idcode", binding.oneInput.getText().toString());
        param.put("name", "");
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
                            ToastUtils.s(ForgetActivity.this, "" + err);
                        }
                    }

                    @Override
                    protected void onSuccess(FaceCheckBean data) {
                        hideLoading();
                        Log.e("<<<<<<<<<", "人脸验证成功了吗");
                        if (TextUtils.isEmpty(data.getUrl())) {
                            ToastUtils.s(ForgetActivity.this, "人脸验证失败，请重试！");
                        }
                    }
                });
    }


    /**
     * Posts the reset with the step-one phone, the new password and the SMS code. On success it
     * toasts and closes the screen; on error it hides loading and shows the message, leaving the
     * inputs in place for another try.
     */
    private void findBackByPhone(String password, String smsCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("deviceId", "app");
        param.put("password", password);
        // Both password fields carry the same value, since the confirmation was already matched
        // locally.
        param.put("password1", password);
        param.put("phone", binding.oneInput.getText().toString());
        param.put("smsCode", smsCode);
        showLoading();
        ApiHelper.getLoginApi().forgetPassByPhone(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<Boolean>() {
                    @Override
                    protected void onError(String err, boolean needLogin) {
                        hideLoading();
                        ToastUtils.s(ForgetActivity.this, "" + err);
                    }

                    @Override
                    protected void onSuccess(Boolean data) {
                        hideLoading();
                        ToastUtils.s(ForgetActivity.this, "操作成功！");
                        finish();
                    }
                });
    }

    /**
     * The step-one text is sent without being checked here; step one shows the phone step only for
     * input that passed the phone check.
     */
    private void getSmsCode() {
        String phoneStr = binding.oneInput.getText().toString();
        showLoading();
        ApiHelper.getLoginApi().smsCodeApi(phoneStr, "app")
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<BannerBean>() {
                    @Override
                    protected void onError(String err, boolean needLogin) {
                        hideLoading();
                        ToastUtils.s(ForgetActivity.this, err);
                    }

                    @Override
                    protected void onSuccess(BannerBean data) {
                        hideLoading();
                        // Calling start() on an existing CountDownTimer restarts it from the full
                        // 60 seconds.
                        if (downTimer == null) {
                            downTimer = new MyCountDownTimer(60000L, 1000L);
                        }
                        downTimer.start();
                    }
                });
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button unclickable and greyed out. The seconds use integer
            // division, so 59400 ms left shows 59.
            binding.timer.setClickable(false);
            binding.timer.setTextColor(Color.parseColor("#58595E"));
            binding.timer.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the clickable state and the label so the user can ask for a new code.
            binding.timer.setClickable(true);
            binding.timer.setTextColor(Color.parseColor("#4364F8"));
            binding.timer.setText("重新获取验证码");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from updating the views of a destroyed activity.
        clearTimer();
    }

    private void clearTimer() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }
}
