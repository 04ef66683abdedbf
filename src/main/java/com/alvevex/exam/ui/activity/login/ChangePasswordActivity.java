/*
 * Lets a user set a new password, either by replacing the old one or by using an SMS code passed
 * in the launching intent, or skip the step. initData reads the intent extras into fields, and the
 * `from` value decides which layout shows first and whether the old-password field is needed.
 * changePsdMethod validates the form and then picks one of two login-API calls based on whether
 * `codeStr` is empty. The skip button, the toolbar's right button and a successful password change
 * all end in toWhere, which chooses the next screen from `from` and `identify`.
 */
package com.alvevex.exam.ui.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.ToastUtils;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.login.LoginBean;
import com.alvevex.exam.databinding.ActivityChangePasswordBinding;
import com.alvevex.exam.ui.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding> implements View.OnClickListener {
    /**
     * Launch source read from the "from" extra, defaulting to 0. The value 1 shows the
     * old-password field, hides the skip title and sends toWhere to login. The values 1006 and
     * 10087 keep the first layout, lay1, visible.
     */
    private int from;
    private String phoneStr, codeStr, passwordStr;
    /**
     * Flipped by the notNotify row. When it is true at skip time, the current time is saved under
     * "notify_time".
     */
    private boolean isNotify = false;
    /**
     * Picks where a non-1 `from` leads in toWhere: MainActivity when true, otherwise
     * IdentifyActivity with the phone number.
     */
    private boolean identify;

    @Override
    public Builder configToolbar() {
        // The right image click goes to onClick, which acts only when the clicked view's id is
        // title_right.
        return new Builder().title("修改密码").isShowRightButton(true)
            .rightMidImageClick(this::onClick);
    }

    @Override
    public void initView() {
        setRightTitle("跳过");
        // Resets "notify_time" to 0 each time the screen opens, so a skip without the box ticked
        // leaves it at 0.
        getStorage().putLong("notify_time", 0);
    }

    @Override
    public void initData() {
        identify = getIntent().getBooleanExtra("identify", false);
        phoneStr = getIntent().getStringExtra("phone");
        codeStr = getIntent().getStringExtra("code");
        passwordStr = getIntent().getStringExtra("password");
        from = getIntent().getIntExtra("from", 0);
        // Every `from` other than 1006 and 10087 skips the prompt layout and opens straight on the
        // form, lay2. For 1006 and 10087, lay2 appears only after the change button is tapped.
        if (from != 1006 && from != 10087) {
            binding.lay1.setVisibility(View.GONE);
            binding.lay2.setVisibility(View.VISIBLE);
        }
        if (from == 1) {
            setRightTitle("");
            // changePsdMethod tests oldPassLine's visibility, so these two views must stay in
            // step.
            binding.oldPassLay.setVisibility(View.VISIBLE);
            binding.oldPassLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        binding.change.setOnClickListener(view -> {
            binding.lay1.setVisibility(View.GONE);
            binding.lay2.setVisibility(View.VISIBLE);
        });
        // Does the same as the toolbar skip in onClick: it saves the time only if opted in, then
        // routes.
        binding.jump.setOnClickListener(view -> {
            if (isNotify) {
                getStorage().putLong("notify_time", System.currentTimeMillis());
            }
            toWhere();
        });
        binding.save.setOnClickListener(view -> changePsdMethod());
        binding.notNotify.setOnClickListener(view -> {
            isNotify = !isNotify;
            binding.select.setImageResource(
                    isNotify ? R.mipmap.select_login : R.mipmap.select_no_gray);
        });
    }

    /**
     * Checks run in order, and the first one that fails shows a toast and stops. For example,
     * "abc" typed in both fields fails the length check before the match check. A null or empty
     * codeStr calls changePassword; anything else calls setPasswordBySmsCode.
     */
    private void changePsdMethod() {
        String newPassStr = binding.newPass.getText().toString();
        String newPassAgainStr = binding.newPassAgain.getText().toString();
        String oldPassStr = binding.oldPass.getText().toString();
        // The old password is required only when its line is visible, which happens only when
        // `from` is 1.
        if (binding.oldPassLine.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(oldPassStr)) {
                ToastUtils.showToast("请输入原密码！");
                return;
            }
        }
        if (TextUtils.isEmpty(newPassStr)) {
            ToastUtils.showToast("请输入新密码！");
        } else if (TextUtils.isEmpty(newPassAgainStr)) {
            ToastUtils.showToast("请再次输入密码！");
        } else if (newPassStr.length() < 6) {
            ToastUtils.showToast("您设置密码太短！");
        } else if (!TextUtils.equals(newPassStr, newPassAgainStr)) {
            ToastUtils.showToast("两次密码输入不一致！");
        } else if (TextUtils.isEmpty(codeStr)) {
            changePassword(newPassStr, oldPassStr);
        } else {
            setPasswordBySmsCode(newPassStr);
        }
    }

    /**
     * Every branch ends in finish(), so this screen is removed once the user moves on.
     */
    private void toWhere() {
        if (from == 1) {
            jump2Login();
        } else {
            if (identify) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                Intent intent = new Intent(this, IdentifyActivity.class);
                intent.putExtra("phone", phoneStr);
                startActivity(intent);
            }
        }
        finish();
    }

    /**
     * Sends the SMS code, the phone number as username, and the new password twice. On success it
     * shows a toast and opens MainActivity. It neither finishes this screen nor stores anything
     * from the returned LoginBean.
     */
    private void setPasswordBySmsCode(String newPass) {
        Map<String, String> map = new HashMap<>();
        map.put("smsCode", codeStr);
        map.put("username", phoneStr);
        map.put("clientId", "YOUR_CLIENT_ID");
        map.put("clientSecret", "YOUR_CLIENT_SECRET");
        map.put("deviceId", "app");
        map.put("psWord", newPass);
        map.put("psWord1", newPass);
        showLoading();
        ApiHelper.getLoginApi().smsLoginInfoApi(map).compose(Transformer.switchSchedulers()).subscribe(
            new MyDataObserver<LoginBean>() {
                @Override
                protected void onError(String msg, boolean needLogin) {
                    hideLoading();
                    // needLogin sends the user to the login screen instead of showing the message.
                    if (needLogin) {
                        jump2Login();
                    } else {
                        ToastUtils.showToast(msg + "！");
                    }
                }

                @Override
                protected void onSuccess(LoginBean loginBean) {
                    hideLoading();
                    ToastUtils.showToast("注册成功！");
                    startActivity(new Intent(ChangePasswordActivity.this, MainActivity.class));
                }
            });
    }

    /**
     * "oldPw" is first set from the typed field and then overwritten by the "password" extra if
     * that is non-empty, so the extra wins. For example, typed "a1" with extra "b2" sends "b2". If
     * both are empty, no "oldPw" is sent.
     */
    private void changePassword(String newPass, String oldPass) {
        Map<String, String> map = new HashMap<>();
        map.put("newPw", newPass);
        map.put("newPw1", newPass);
        if (!TextUtils.isEmpty(oldPass)) {
            map.put("oldPw", oldPass);
        }
        if (!TextUtils.isEmpty(passwordStr)) {
            map.put("oldPw", passwordStr);
        }
        showLoading();
        ApiHelper.getLoginApi().changePsdIdentifyApi(map).compose(Transformer.switchSchedulers()).subscribe(
            new MyDataObserver<Boolean>() {
                @Override
                protected void onError(String msg, boolean needLogin) {
                    hideLoading();
                    if (needLogin) {
                        jump2Login();
                    } else {
                        ToastUtils.showToast(msg + "！");
                    }
                }

                @Override
                protected void onSuccess(Boolean loginBean) {
                    hideLoading();
                    ToastUtils.showToast("修改密码成功！");
                    // After success the route is the same as a skip, but no notify time is
                    // written.
                    toWhere();
                }
            });
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar's right title view triggers skip handling; other ids are ignored.
        if (view.getId() == R.id.title_right) {
            if (isNotify) {
                getStorage().putLong("notify_time", System.currentTimeMillis());
            }
            toWhere();
        }
    }
}
