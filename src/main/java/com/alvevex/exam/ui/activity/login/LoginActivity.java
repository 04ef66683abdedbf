/*
 * Entry screen for code login. The user types a phone number, ticks the agreement box and taps the
 * code button, which requests an SMS code and, on success, opens LoginCodeActivity with that
 * number. Other controls clear the number, switch to password login, or open the agreement page in
 * HtmlActivity.
 */
package com.alvevex.exam.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.BannerBean;
import com.alvevex.exam.databinding.ActivityLoginBinding;
import com.alvevex.exam.ui.activity.home.HtmlActivity;
import com.alvevex.exam.util.ExamUtil;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Agreement checkbox state, false until tapped; getSmsCode refuses to send while it is false.
     */
    private boolean isRead = false;

    @Override
    public Builder configToolbar() {
        return new Builder()
                .isFull(true);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.close.setOnClickListener(view -> finish());

        // The clear button's visibility follows the text through the watcher below, so clearing
        // the field hides the button again.
        binding.clean.setOnClickListener(view -> {
            binding.phone.setText("");
        });

        binding.code.setOnClickListener(view -> getSmsCode());

        binding.password.setOnClickListener(view -> {
            startActivity(new Intent(LoginActivity.this, LoginPasswordActivity.class));
        });

        // Both agreement links open the same page in HtmlActivity with type 3.
        binding.services.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("url", "https://portal.example/xieyi/");
            startActivity(intent);
        });

        binding.privates.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("url", "https://portal.example/xieyi/");
            startActivity(intent);
        });

        binding.select.setOnClickListener(view -> {
            isRead = !isRead;
            // The icon is chosen from the new value, so it matches isRead after every tap.
            binding.select.setImageResource(isRead ? R.mipmap.select_login : R.mipmap.select_no);
        });

        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the field has text.
                binding.clean.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }


    private void getSmsCode() {
        String phoneStr = binding.phone.getText().toString();
        // The agreement check comes first, so an unticked box is reported even for an empty or
        // invalid number.
        if (!isRead) {
            ToastUtils.s(LoginActivity.this, "请阅读服务协议和隐私政策!");
            return;
        }
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.s(LoginActivity.this, "请输入手机号！");
            return;
        }
        if (!ExamUtil.isChinaPhoneLegal(phoneStr)) {
            ToastUtils.s(LoginActivity.this, "请输入正确的手机号！");
            return;
        }
        showLoading();
        // phoneStr is passed to the next screen once the code is sent; this screen runs no
        // countdown.
        ApiHelper.getLoginApi().smsCodeApi(phoneStr, "app")
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<BannerBean>() {
                    @Override
                    protected void onError(String err, boolean needLogin) {
                        hideLoading();
                        ToastUtils.s(LoginActivity.this, err);
                    }

                    @Override
                    protected void onSuccess(BannerBean data) {
                        hideLoading();
                        Intent intent = new Intent(LoginActivity.this, LoginCodeActivity.class);
                        intent.putExtra("phone", phoneStr);
                        startActivity(intent);
                    }
                });
    }
}
