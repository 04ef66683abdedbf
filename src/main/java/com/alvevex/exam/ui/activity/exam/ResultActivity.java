/*
 * Shows the outcome screen after an exam hand-in or a practice run. initData reads the intent
 * extras, and a "from" value of 1 selects the practice layout; any other value selects the exam
 * layout and starts a quiet score fetch. getScore asks the server for the score of
 * examineeRecordId and reveals it only when the result parses to a non-negative number. Otherwise
 * it explains the delay only when the user pressed the button. The buttons close the page, return
 * to MainActivity, re-query the score or open Html2Activity with the record and media ids.
 */
package com.alvevex.exam.ui.activity.exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.allen.library.interceptor.Transformer;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.databinding.ActivityResultBinding;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.home.Html2Activity;

import io.reactivex.functions.Consumer;

public class ResultActivity extends BaseActivity<ActivityResultBinding> {

    /**
     * 1 selects the practice layout; 0, the default when the extra is absent, and any other value
     * select the exam layout.
     */
    private int from = 0;
    private String examineeRecordId;
    /**
     * Read from the intent only to be forwarded to Html2Activity.
     */
    private String mediaId;

    @Override
    public void setStatusBar() {
        // 特殊的地方 要处理状态栏文字颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public Builder configToolbar() {
        return new Builder()
                .isNull(true);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        from = getIntent().getIntExtra("from", 0);
        String score = getIntent().getStringExtra("score");
        String time = getIntent().getStringExtra("time");
        examineeRecordId = getIntent().getStringExtra("examineeRecordId");
        mediaId = getIntent().getStringExtra("mediaId");

        // The practice layout shows the time in red with view-paper and close buttons; the exam
        // layout shows the time in grey with score and home buttons.
        if (from == 1) {
            binding.w1.setText("已完成练习");
            binding.time.setText("练习用时：" + time);
            binding.time.setTextColor(Color.parseColor("#F23E1A"));
            binding.showPractice.setVisibility(View.VISIBLE);
            binding.closePage.setVisibility(View.VISIBLE);
            binding.showScore.setVisibility(View.GONE);
            binding.backHome.setVisibility(View.GONE);
        } else {
            binding.w1.setText("交卷成功");
            binding.time.setText("答题时间：" + time);
            binding.time.setTextColor(Color.parseColor("#58595E"));
            binding.showPractice.setVisibility(View.GONE);
            binding.closePage.setVisibility(View.GONE);
            binding.showScore.setVisibility(View.VISIBLE);
            binding.backHome.setVisibility(View.VISIBLE);
            // The automatic fetch passes true, so a score that is not ready yet does not raise a
            // message on arrival.
            getScore(true);
        }
    }

    @Override
    public void initListener() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.showPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看试卷
                Intent intent = new Intent(ResultActivity.this, Html2Activity.class);
                intent.putExtra("examId", examineeRecordId);
                intent.putExtra("mediaId", mediaId);
                startActivity(intent);
            }
        });

        binding.closePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts MainActivity on top of the stack without finishing this activity.
        binding.backHome.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));

        binding.showScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getScore(false);
            }
        });
    }

    // 获取考试分数
    private void getScore(boolean isAutomation) {
        // RxLife.as(this) ties the subscription to this activity's lifecycle, so the callbacks are
        // dropped once it is destroyed.
        showLoading();
        ApiHelper.getExamApi()
                .getExamScore(examineeRecordId)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new Consumer<MyBaseData<String>>() {
                    @Override
                    public void accept(MyBaseData<String> myBaseData) throws Exception {
                        hideLoading();
                        if (myBaseData.isSuccess()) {
                            String score = myBaseData.getData();
                            if (!TextUtils.isEmpty(score)) {
                                // "85.5" is shown and the button is hidden, while "-1" is treated
                                // as not counted yet; a negative value and an empty string take
                                // the same path.
                                if (Double.parseDouble(score) >= 0) {
                                    // 显示成绩
                                    binding.scoreLayout.setVisibility(View.VISIBLE);
                                    binding.showScore.setVisibility(View.GONE);
                                    binding.score.setText(score);
                                } else {
                                    if (!isAutomation) {
                                        showMsg("分数统计中,请稍后再试");
                                    }
                                }
                            } else {
                                if (!isAutomation) {
                                    showMsg("分数统计中,请稍后再试");
                                }
                            }
                        } else {
                            // A server-side failure message is shown only for a manual tap.
                            if (!isAutomation) {
                                showMsg(myBaseData.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Network errors are shown even for the automatic fetch, unlike the "not
                        // ready" cases.
                        showMsg("网络连接失败，请稍后再试！");
                    }
                });

    }

}
