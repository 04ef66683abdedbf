/*
 * Displays the service agreement page in a WebView, with one button that exits the app and another
 * that records consent and opens LoginActivity. It is opened from the clickable agreement name in
 * FlashActivity's consent dialog. Its agree button writes the same is_show_privacy flag as that
 * dialog's OK button, so either one ends the consent prompt.
 */
package com.alvevex.exam.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;

import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.databinding.ActivityPrivacyWebViewBinding;
import com.alvevex.exam.ui.activity.login.LoginActivity;

public class PrivacyActivity extends BaseActivity<ActivityPrivacyWebViewBinding> {
    private static final String url = "https://policy.example/xieyi/";
    @Override
    public Builder configToolbar() {
        return new Builder();
    }
    @Override
    public void initView() {
        // Settings are applied before loadUrl so that the first load already uses them, for
        // example with JavaScript enabled.
        setOperate();
        binding.webview.loadUrl(url);
    }
    @SuppressLint("SetJavaScriptEnabled")
    public void setOperate() {
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true); // 设置启用缓存
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(false); // 不显示缩放按钮
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each visit fetch the page from the network instead of using a cached
        // copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } else {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webview.setVerticalScrollBarEnabled(false);
        binding.webview.setHorizontalScrollBarEnabled(false);
    }
    @Override
    public void initData() {
    }
    @Override
    public void initListener() {
        binding.btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining exits the whole process, including FlashActivity, which is still open
                // underneath.
                finish();
                System.exit(0);
            }
        });
        binding.btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JPush is not initialized on this path; that happens on a later launch, when the
                // splash takes the countdown path into goMain.
                getStorage().putBoolean("is_show_privacy", true);
                startActivity(new Intent(PrivacyActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
