/*
 * Shows the splash screen, which on first launch blocks on a privacy consent dialog and otherwise
 * runs a skip countdown, while loading a random banner image that can be tapped. The stored flag
 * is_show_privacy decides which path initView takes. Accepting the dialog sets that flag and opens
 * LoginActivity directly, while the countdown and skip paths go through goMain. initData fetches
 * banners and stores the chosen banner's link in linkUrl, which the image click listener from
 * initListener reads. Until a banner has loaded, linkUrl is null and taps on the image do nothing.
 */
package com.alvevex.exam.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.interceptor.Transformer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.Banner;
import com.alvevex.exam.databinding.ActivityFlashBinding;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.home.HtmlActivity;
import com.alvevex.exam.ui.activity.login.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Random;

public class FlashActivity extends BaseActivity<ActivityFlashBinding> {
    /**
     * Link of the randomly chosen banner; it stays null until onSuccess sets it, and the image
     * click handler checks it before navigating.
     */
    private String linkUrl;

    @Override
    public Builder configToolbar() {
        return new Builder().isFull(true);
    }

    @Override
    public void initView() {
        // 半透明底部导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The dialog's OK button and PrivacyActivity's agree button both write this flag as true,
        // so the consent dialog appears on every launch until consent is given once.
        Boolean isShowPrivacy = getStorage().getBoolean("is_show_privacy", false);
        if (isShowPrivacy) {
            binding.jump.setLength(5000L);
            binding.jump.setOnClickListener(v -> {
                goMain();
            });
            // Both a tap on the skip view and the end of the countdown lead into goMain, which
            // finishes this activity.
            binding.jump.setOnCountDownFinish(this::goMain);
            binding.jump.startCountDown();
        } else {
            // The dialog is shown before its window gets the custom layout, so the layout replaces
            // the default AlertDialog content instead of being overwritten when that content is
            // installed on show.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            final Window window = dialog.getWindow();
            //透明背景
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setContentView(R.layout.popup_policy_layout);
            //设置按空白处不能取消dialog
            dialog.setCanceledOnTouchOutside(false);
            // With outside touches and the back key both unable to dismiss it, the only ways out
            // are the OK and cancel buttons.
            dialog.setCancelable(false);
            final TextView title = window.findViewById(R.id.title);
            final TextView cancel = window.findViewById(R.id.cancel);
            final TextView ok = window.findViewById(R.id.ok);
            final TextView content = window.findViewById(R.id.content);
            window.findViewById(R.id.divider);
            SpannableStringBuilder ss = null;
            String msg = "感谢您使用示例学苑APP，在您使用本软件的过程中，我们可能会对您的部分个人信息进行收集、使用和共享。如您同意《示例学苑用户服务协议》，请点击“同意”开始使用示例学苑，我们会尽全力保护您的个人信息安全。";
            ss = new SpannableStringBuilder(msg);
            // 协议名称可点击，打开隐私协议页
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(FlashActivity.this, PrivacyActivity.class));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The link is marked by this colour alone, since the underline is removed
                    // below.
                    ds.setColor(Color.parseColor("#4364F8"));
                    ds.setUnderlineText(false);//去掉下划线
                }
            }, 54,//开始
                    66,//结束
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            content.setText(ss);
            // LinkMovementMethod is what makes the ClickableSpan react to taps; without it the
            // span only changes how the text is drawn.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Consent is stored before JPush is initialized, so push is set up only after
                    // agreement; this path always opens LoginActivity and bypasses goMain and the
                    // guide.
                    getStorage().putBoolean("is_show_privacy", true);
                    JPushInterface.setDebugMode(true);    //正式版的时候设置false，关闭调试
                    JPushInterface.init(FlashActivity.this);
                    startActivity(new Intent(FlashActivity.this, LoginActivity.class));
                    finish();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining exits the process without storing the flag, so the dialog appears
                    // again on the next launch.
                    finish();
                    System.exit(0);
                }
            });
        }
    }

    /**
     * Reached from a skip tap or from the countdown finishing. It initializes JPush, then shows the
     * intro guide once or routes by is_login.
     */
    private void goMain() {
        JPushInterface.setDebugMode(true);    //正式版的时候设置false，关闭调试
        JPushInterface.init(FlashActivity.this);
        // is_login only matters when is_first is already false; on the guide path GuideActivity
        // reads it again itself.
        Boolean isLogin = getStorage().getBoolean("is_login", false);
        if (getStorage().getBoolean("is_first", true)) {
            // The intro guide, once: it stores is_first=false and then routes by is_login itself.
            startActivity(new Intent(FlashActivity.this, GuideActivity.class));
        } else if (isLogin) {
            startActivity(new Intent(FlashActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(FlashActivity.this, LoginActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void initData() {
        //请求BANNER
        ApiHelper.getHomeApi().flashBannerApi("1", "0", "1")
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<List<Banner>>() {
                    @Override
                    protected void onSuccess(List<Banner> banners) {
                        // Guards against an empty list and against the view binding being gone;
                        // RxLife.as(this) ties the subscription to this activity's lifecycle.
                        if (banners != null && banners.size() > 0 && binding != null && binding.adv != null) {
                            // Picks an index in [0, size); with 3 banners this yields 0, 1 or 2,
                            // each equally likely.
                            int random = new Random().nextInt(banners.size());
                            Banner banner = banners.get(random);
                            linkUrl = banner.getLinkUrl();

                            // login_bg is shown while the banner image loads.
                            RequestOptions options = new RequestOptions().placeholder(R.mipmap.login_bg);
                            Glide.with(FlashActivity.this)
                                    .load(banner.getImageUrl())
                                    .apply(options)
                                    .into(binding.adv);
                        }
                    }

                    // Errors are ignored: linkUrl stays null and the splash continues through its
                    // countdown or dialog as usual.
                    @Override
                    protected void onError(String errorMsg, boolean isNetWorkError) {
                    }
                });

    }

    @Override
    public void initListener() {
        binding.adv.setOnClickListener(view -> {
            // TextUtils.isEmpty covers both a null link (no banner loaded) and an empty one.
            if (!TextUtils.isEmpty(linkUrl)) {
                Intent intent = new Intent(FlashActivity.this, HtmlActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", linkUrl);
                startActivity(intent);
                // Opening the banner also finishes the splash, so Back from HtmlActivity does not
                // return to it.
                finish();
            }
        });
    }
}
