/*
 * Runs a timed exam: a 90-minute countdown shown in the title starts in initView, the question
 * list for the intent's exam id is loaded, and the questions are paged in a ViewPager. answerList
 * runs parallel to mQuestionList, with one AnswerBean per question in the same order. It is filled
 * once the questions load, and it is updated by bus events of type 33 and by the adapter's collect
 * callback. The answer card popup and the submit check both read it. Moving between questions goes
 * through nextQuestion and backQuestion, or through bus events 34 and 35. Submitting shows a
 * confirm popup whose text depends on whether every question is answered, then posts the hand-in
 * and opens ResultActivity.
 */
package com.alvevex.exam.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.AnswerBean;
import com.alvevex.exam.bean.HandInBean;
import com.alvevex.exam.bean.MessageEvent;
import com.alvevex.exam.bean.QuestionBean;
import com.alvevex.exam.bean.QuestionEntry;
import com.alvevex.exam.bean.QuestionTypeEnum;
import com.alvevex.exam.databinding.ActivityQuestionBinding;
import com.alvevex.exam.ui.adapter.QuestionAdapter;
import com.alvevex.exam.ui.component.QuestionCardView;
import com.alvevex.exam.ui.component.QuestionTipView;
import com.alvevex.exam.ui.component.QuestionWidget;
import com.alvevex.exam.util.ExamUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionActivity extends BaseActivity<ActivityQuestionBinding> implements QuestionWidget.OnCollectCallback, View.OnClickListener {

    /**
     * Index i here matches index i of mQuestionList, because setStartExamData builds one entry per
     * question in list order; changeAnswer and onCollect rely on that alignment.
     */
    public ArrayList<AnswerBean> answerList = new ArrayList<>();// 答题卡列表
    // 题目集合
    public ArrayList<QuestionBean> mQuestionList = new ArrayList<>();
    private QuestionAdapter mAdapter;// 适配器

    private BasePopupView tipPopView;

    /**
     * Created and started in initView; clearTimer cancels it and sets it to null in onDestroy.
     */
    private MyCountDownTimer downTimer;

    /**
     * Taken from the "id" extra; it is sent to the hand-in call as examineeRecordId and forwarded
     * to ResultActivity under that key.
     */
    private String examId;

    @Override
    public Builder configToolbar() {
        return new Builder()
                .title("倒计时")
                .isShowRightButton(true)
                .isShowTitleImage(true)
                .rightMidImageClick(this::onClick);
    }

    @Override
    public void initView() {
        setRightTitle("立即交卷");

        // 1000 * 60 * 90 = 5,400,000 ms, which is 90 minutes, ticking every 1000 ms; the countdown
        // starts before the questions have loaded.
        downTimer = new MyCountDownTimer(1000 * 60 * 90, 1000);
        downTimer.start();

    }

    @Override
    public void initData() {
        showLoading();
        examId = getIntent().getStringExtra("id");

        // 调用网络接口请求数据
        ApiHelper.getExamApi()
                .questionListApi(examId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<QuestionEntry>() {
                    @Override
                    protected void onError(String msg, boolean isLogin) {
                        hideLoading();
                        // isLogin sends the user to login; any other error toasts and closes the
                        // screen, since there are no questions to show.
                        if (isLogin) {
                            jump2Login();
                        } else {
                            ToastUtils.showToast(msg);
                            finish();
                        }
                    }

                    @Override
                    protected void onSuccess(QuestionEntry bean) {
                        hideLoading();
                        // 存入习题集合
                        mQuestionList.addAll(bean.getAsVs());
                        // 初始化数据
                        setStartExamData(mQuestionList);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.answerCard.setOnClickListener(view -> {
            // Until the questions arrive, or if the list is empty, the answer card does not open.
            if (mQuestionList.size() == 0) return;
            showQuestionCard();
        });
        binding.nextQuestion.setOnClickListener(view -> nextQuestion());
        binding.upQuestion.setOnClickListener(view -> backQuestion());

        // 事件监听机制
        LiveEventBus.get(MessageEvent.class).observe(this, this::checkMessageMethod);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 5 questions, position 4 shows the tips and hides the next button, and
                // position 0 hides the up button; INVISIBLE keeps the button's space so the layout
                // does not shift.
                binding.tips.setVisibility(position == mQuestionList.size() - 1 ? View.VISIBLE : View.GONE);
                binding.upQuestion.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                binding.nextQuestion.setVisibility(position == mQuestionList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 显示 答题卡
    private void showQuestionCard() {
        new XPopup.Builder(this)
                .asCustom(new QuestionCardView(this, answerList, index -> {
                    // Card taps outside 0..size-1 are ignored, so setCurrentItem only gets a valid
                    // page.
                    if (index < 0 || index > mQuestionList.size() -1) return;
                    binding.viewPager.setCurrentItem(index, true);

                })).show();
    }

    // 初始化 答题数据
    private void setStartExamData(ArrayList<QuestionBean> questionList) {
        // 初始化适配器
        mAdapter = new QuestionAdapter(this, questionList, this);
        binding.viewPager.setAdapter(mAdapter);

        // Each question gets a blank answer, with one empty string per option: a 4-option question
        // starts as ["", "", "", ""], and null options give an empty list.
        for (QuestionBean bean : questionList) {
            AnswerBean bean1 = new AnswerBean();
            List<String> data = new ArrayList<>();
            List<AnswerBean> options = bean.getOptions();
            if (options != null) {
                for (int i=0; i<options.size(); i++) {
                    data.add("");
                }
            }
            bean1.data = data;
            this.answerList.add(bean1);
        }
    }

    // 处理消息通知机制监听
    private void checkMessageMethod(MessageEvent messageEvent) {
        // 33 updates an answer, 34 moves to the next question, 35 jumps to a page; any other type
        // is ignored.
        switch (messageEvent.getType()) {
            case 33: // 更改答案
                Bundle bundle = (Bundle) messageEvent.getMessageBody();
                // A missing index falls back to 0, and data may be null; changeAnswer handles a
                // null list.
                int index = bundle.getInt("index", 0);
                ArrayList<String> data = bundle.getStringArrayList("data");
                int questionType = bundle.getInt("questionType");
                changeAnswer(index, data, questionType);
                Log.e("QQQQQQQQQQ", "index = " + index + "= data =" + (data == null || data.isEmpty() ? "" : data.get(0)) + "= questionType = " + questionType);
                break;

            case 34: // 下一题
                nextQuestion();
                break;

            case 35: // 跳转到指定页面
                // The body is cast straight to int; positions outside 0..size-1 end the handler
                // without moving the page.
                int position = (int) messageEvent.getMessageBody();
                if (position < 0 || position > mQuestionList.size() -1) return;
                binding.viewPager.setCurrentItem(position, true);
                break;
        }
    }

    // 更改答案
    private void changeAnswer(int index, ArrayList<String> data, int questionType) {
        if (answerList == null) return;
        // The stored list is replaced with the event's list. Only the first element decides
        // isAnswer, so ["", "B"] still counts as unanswered.
        AnswerBean answerBean = answerList.get(index);
        answerBean.data = data;
        answerBean.isAnswer = data != null && !data.isEmpty() && !TextUtils.isEmpty(data.get(0));
        // For single_choice and determine questions, the pager moves to the next question 500 ms
        // later, but only when ExamUtil.isFastClick() returns true.
        if (questionType == QuestionTypeEnum.single_choice.type || questionType == QuestionTypeEnum.determine.type) {
            if (ExamUtil.isFastClick()) {
                binding.viewPager.postDelayed(() -> runOnUiThread(() -> {
                    nextQuestion();
                }), 500);
            }
        }

    }

    // 下一题
    private void nextQuestion() {
        // On the last page the user gets a toast instead of a move; with an empty list neither
        // branch matches and nothing happens.
        if (binding.viewPager.getCurrentItem() == mQuestionList.size() -1) {
            ToastUtils.showToast("已经是最后一题了");
            return;
        }
        if (binding.viewPager.getCurrentItem() < mQuestionList.size() -1) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        }
    }

    // 返回
    private void backQuestion() {
        // On the first page the user gets a toast instead of moving to index -1.
        if (binding.viewPager.getCurrentItem() == 0) {
            ToastUtils.showToast("已经是第一题了");
            return;
        }
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
    }

    // 收藏题集
    @Override
    public void onCollect(QuestionBean bean, int position) {
        // Flips the collect flag on the matching answer entry, which the answer card receives
        // through answerList.
        answerList.get(position).isCollect = !answerList.get(position).isCollect;
    }

    // 标题栏点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                // 提交答案
                submitQuestion();
                break;
        }
    }

    private void submitQuestion() {
        // Stays true only if every entry has isAnswer set; an empty answerList also leaves it
        // true, so the "complete" tip is picked.
        boolean isComplate = true;
        for (AnswerBean bean : answerList) {
            if (!bean.isAnswer) {
                isComplate = false;
                break;
            }
        }
        // tipPopView is assigned before show() so that the button callback can dismiss this same
        // popup.
        tipPopView = new XPopup.Builder(this)
                .asCustom(new QuestionTipView(this, getString(isComplate ? R.string.question_tip2 : R.string.question_tip1), view -> {
                    // The popup closes first, whichever button was pressed.
                    tipPopView.dismiss();
                    switch (view.getId()) {
                        case R.id.ok:
                            // Confirming hands the paper in as a normal, unforced hand-in;
                            // ResultActivity opens once the server has taken it.
                            handInMethod(0, 0);
                            break;

                        case R.id.cancel:
                            break;
                    }
                })).show();
    }

    /***** 交卷流程 ****/
    // 提交试卷
    private void handInMethod(int cheatingType, int submitType) {
        // Body keys sent to handInApi; the exam id from the intent is sent as examineeRecordId.
        Map<String, Object> map = new HashMap<>();
        map.put("cheatingType", cheatingType);
        map.put("examineeRecordId", examId);
        map.put("submitType", submitType);
        showLoading();
        ApiHelper.getExamApi()
                .handInApi(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<HandInBean>() {
                    @Override
                    protected void onError(String msg, boolean isLogin) {
                        hideLoading();
                        if (isLogin) {
                            jump2Login();
                        } else {
                            // On failure the user stays on the exam screen and can submit again.
                            com.luck.picture.lib.tools.ToastUtils.s(QuestionActivity.this, "交卷失败，请稍后重试！");
                        }
                    }

                    @Override
                    protected void onSuccess(HandInBean bean) {
                        hideLoading();
                        // 跳转到结果界面
                        Intent intent = new Intent(QuestionActivity.this, ResultActivity.class);
                        // score, time and examineeRecordId go to ResultActivity; from = 0 selects
                        // its exam layout, which then fetches the score on its own.
                        intent.putExtra("score", bean.getScore());
                        intent.putExtra("time", bean.getExamTime());
                        intent.putExtra("examineeRecordId", examId);
                        intent.putExtra("from", 0);
                        startActivity(intent);
                    }
                });

    }

    // 提交单题答案
    private void answerMethod(String answerResult, String id) {
        // Posts a single answer keyed by its id; on success it only hides the loading view.
        Map<String, Object> map = new HashMap<>();
        map.put("answerResult", answerResult);
        map.put("id", id);
        showLoading();
        ApiHelper.getExamApi()
                .answerApi(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<Object>() {
                    @Override
                    protected void onError(String msg, boolean isLogin) {
                        hideLoading();
                        if (isLogin) {
                            jump2Login();
                        } else {
                            com.luck.picture.lib.tools.ToastUtils.s(QuestionActivity.this, "交卷失败，请稍后重试！");
                        }
                    }

                    @Override
                    protected void onSuccess(Object bean) {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("<<<<<<<", "前台显示");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("<<<<<<<", "干别的去了");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("<<<<<<<", "停了");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick from calling setTitle after the activity is destroyed.
        clearTimer();
    }

    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    表示以“毫秒为单位 倒计时的总数”
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 每 countDownInterval 毫秒更新一次标题中的剩余时间
            setTitle("倒计时 " + getTime(millisUntilFinished));
        }

        @Override
        public void onFinish() {


        }
    }

    //展示当前还剩多少时间
    private String getTime(long mss) {
        // Worked through: 65,500 ms is 65 s, which gives 1 minute and 5 seconds, so "01:05"; the
        // full 5,400,000 ms gives "90:00".
        long minutes = (mss / 1000) / 60;
        long seconds = (mss / 1000) % 60;

        return ((minutes < 10) ? ("0" + minutes) : minutes) + ":" + ((seconds < 10) ? ("0" + seconds) : seconds);

    }


    private void clearTimer() {
        // The null check and the reset to null make repeat calls do nothing.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }


}
