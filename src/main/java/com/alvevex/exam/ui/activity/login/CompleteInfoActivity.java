/*
 * Collects an ID-card number, a name and a new password to finish a registration that began with
 * an SMS code. The phone number and code come in through intent extras. On submit it validates the
 * form, then sends everything with the code to the SMS login endpoint. On success it either just
 * closes, when opened with isHtml, or saves the returned session and user data to storage and
 * opens MainActivity.
 */
package com.alvevex.exam.ui.activity.login;

import android.content.Intent;
import android.text.TextUtils;

import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.ToastUtils;
import com.google.gson.Gson;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.login.LoginBean;
import com.alvevex.exam.bean.login.TenantBean;
import com.alvevex.exam.databinding.ActivityCompleteInfoBinding;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.util.ExamUtil;

import java.util.HashMap;
import java.util.Map;

public class CompleteInfoActivity extends BaseActivity<ActivityCompleteInfoBinding> {
    private String phoneStr;
    private String codeStr;
    /**
     * When true, success only closes this screen and writes nothing to storage.
     */
    private boolean isHtml = false;
    /**
     * Turns the tenant and user objects into JSON strings so they can be kept in string storage.
     */
    private Gson mGson = new Gson();

    @Override
    public Builder configToolbar() {
        return new Builder().title("完善资料");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        codeStr = getIntent().getStringExtra("code");
        phoneStr = getIntent().getStringExtra("phone");
        isHtml = getIntent().getBooleanExtra("isHtml", false);
    }

    @Override
    public void initListener() {
        binding.save.setOnClickListener(view -> completeInfoMethod());
    }

    /**
     * Empty fields are checked first, in the order ID card, name, password, repeat. The ID format
     * (through ExamUtil), the six-character minimum and the match are checked after that. For
     * example, a badly formed ID with an empty name reports the missing name, not the ID. The
     * request is built only when all checks pass.
     */
    private void completeInfoMethod() {
        String newPassStr = binding.newPass.getText().toString();
        String newPassAgainStr = binding.newPassAgain.getText().toString();
        String nameStr = binding.name.getText().toString();
        String idCardStr = binding.identify.getText().toString();
        if (TextUtils.isEmpty(idCardStr)) {
            ToastUtils.showToast("请输身份证号！");
        } else if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.showToast("请输入名字！");
        } else if (TextUtils.isEmpty(newPassStr)) {
            ToastUtils.showToast("请输入新密码！");
        } else if (TextUtils.isEmpty(newPassAgainStr)) {
            ToastUtils.showToast("请再次输入密码！");
        } else if (!ExamUtil.isChinaIdCardLegal(idCardStr)) {
            ToastUtils.showToast("请输入正确的身份证号！");
        } else if (newPassStr.length() < 6) {
            ToastUtils.showToast("您设置密码太短！");
        } else if (!TextUtils.equals(newPassStr, newPassAgainStr)) {
            ToastUtils.showToast("两次密码输入不一致！");
        } else {
            // The password is sent twice under "psWord" and "psWord1", matching the shape
            // ChangePasswordActivity uses for the same endpoint.
            Map<String, String> map = new HashMap<>();
            map.put("smsCode", codeStr);
            map.put("username", phoneStr);
            map.put("clientId", "YOUR_CLIENT_ID");
            map.put("clientSecret", "YOUR_CLIENT_SECRET");
            map.put("deviceId", "app");
            map.put("idCard", idCardStr);
            map.put("name", nameStr);
            map.put("psWord", newPassStr);
            map.put("psWord1", newPassStr);
            showLoading();
            ApiHelper.getLoginApi().smsLoginInfoApi(map).compose(Transformer.switchSchedulers()).subscribe(
                new MyDataObserver<LoginBean>() {
                    @Override
                    protected void onError(String msg, boolean needLogin) {
                        hideLoading();
                        // needLogin sends the user to login; otherwise the server message is shown
                        // as it is.
                        if (needLogin) {
                            jump2Login();
                        } else {
                            ToastUtils.showToast(msg + "");
                        }
                    }

                    @Override
                    protected void onSuccess(LoginBean loginBean) {
                        hideLoading();
                        ToastUtils.showToast("注册成功！");
                        if (isHtml) {
                            finish();
                        } else {
                            // These keys are the session the rest of the app reads: the login
                            // flag, the access token as "token", getMaterial as "identical" and
                            // the completion flag.
                            getStorage().putBoolean("is_login", true);
                            getStorage().putString("token", loginBean.getAccessToken());
                            getStorage().putBoolean("identical", loginBean.getMaterial());
                            getStorage().putInt("complete_material", loginBean.getIsCompleteMaterial());
                            TenantBean tenant = loginBean.getLastTenant();
                            // With no last tenant, "tenant_id" and "tenant" are left as they were
                            // rather than cleared.
                            if (tenant != null) {
                                getStorage().putString("tenant_id", tenant.getId());
                                getStorage().putString("tenant", mGson.toJson(tenant));
                            }
                            getStorage().putString("user_info", mGson.toJson(loginBean.getUserVo()));
                            getStorage().putString("user_id", loginBean.getTenantUserId());
                            // The push id is the user object's id, separate from "user_id", which
                            // comes from getTenantUserId.
                            getStorage().putString("push_id", loginBean.getUserVo().getId());
                            // Opens MainActivity without finishing this screen.
                            startActivity(new Intent(CompleteInfoActivity.this, MainActivity.class));
                        }
                    }
                });
        }
    }
}
