/*
 * Collects a star rating and a text comment for an online course and submits them to the server
 * together with the trainId and onlineCourseId taken from the launching intent. A watcher caps the
 * text at 140 characters and keeps a live counter. The toolbar's right button triggers the
 * submission. On success, a refresh event is posted and the screen closes. jump2Login is
 * overridden to clear the stored login state before opening the login screen.
 */
package com.alvevex.exam.ui.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.allen.library.interceptor.Transformer;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.EvaluateBean;
import com.alvevex.exam.databinding.ActivityEvaluateBinding;
import com.alvevex.exam.ext.VEvent;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.alvevex.exam.util.ExamUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EvaluateActivity extends BaseActivity<ActivityEvaluateBinding>implements View.OnClickListener {

    /**
     * trainId and onlineCourseId come from intent extras in initData and are null if the caller
     * did not supply them. commentText and grade are filled just before each submit.
     */
    String trainId,onlineCourseId,commentText,grade;

    @Override
    public Builder configToolbar() {
        // The right button's clicks are routed to onClick, which filters them by view id.
        return new Builder().isShowRightButton(true).title("直播评价").rightMidImageClick(this::onClick);
    }

    @Override
    public void initView() {
        setRightTitle("确认");
    }

    @Override
    public void initData() {
        trainId = getIntent().getStringExtra("trainId");
        onlineCourseId = getIntent().getStringExtra("onlineCourseId");
    }

    @Override
    public void initListener() {
        binding.evaluateContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Calling setText here fires this watcher again. The second pass sees exactly 140
                // characters and shows their count, so truncation happens once.
                if(s.toString().length() > 140){
                    //Truncate over-long input to the limit
                    binding.evaluateContent.setText(s.toString().substring(0,140));
                    return;
                }

                // The counter trims whitespace, so it can read lower than the stored length. For
                // example, "  ab " holds 5 characters but shows 2/140.
                binding.txtLimit.setText(s.toString().trim().length() +"" + "/" + "140");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's right title view starts a submission.
        if(v.getId() == R.id.title_right){
            createEvaluation();
        }
    }

    private void createEvaluation() {

        // Trimming makes whitespace-only input count as empty, so it is rejected with a prompt.
        commentText = binding.evaluateContent.getText().toString().trim();
        if(TextUtils.isEmpty(commentText)){
            showMsg("请输入评价内容");
            return;
        }

        grade = binding.rateStar.getRating() + "";
        // Converts the float rating to a string, parses it back, and truncates it to an int. For
        // example, 3.5 stars becomes "3.5", then 3, then "3", so half stars round down.
        grade = Float.valueOf(grade).intValue() + "";

        EvaluateBean bean = new EvaluateBean(trainId,onlineCourseId,grade,commentText);

        // The request switches schedulers, delivers its result on the main thread, and is bound by
        // RxLife to this activity's lifecycle so the subscription ends with the activity.
        ApiHelper.getMineApi()
                .createOnlineEvaluation(bean)
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<Object>() {
                    @Override
                    protected void onError(String e, boolean isNetError) {
                        hideLoading();
                        showMsg(e);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        hideLoading();
                        showMsg("提交成功");

                        // The event is posted before finish so that other screens listening for
                        // CODE_REFRESH_EVALUATION can reload once the new evaluation exists.
                        VEvent.INSTANCE.postEvent(VEvent.CODE_REFRESH_EVALUATION,"");
                        EvaluateActivity.this.finish();
                    }
                });
    }

    @Override
    public void jump2Login() {
        // Returns early whenever ExamUtil.isFastClick2 reports true, so the clearing and the
        // navigation below are skipped on those calls.
        if (ExamUtil.isFastClick2()) return;
        // Clears the token, the temporary tenant id and the login flag before exitApp and before
        // starting LoginActivity, so the login screen begins with no stored session.
        getStorage().putString("token","");
        getStorage().putString("tenant_id_temp","");
        getStorage().putBoolean("is_login", false);
        exitApp();
        startActivity(new Intent(this, LoginActivity.class));
    }
}
