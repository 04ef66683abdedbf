/*
 * Shows the score list of one exam task, whose id comes from the "id" extra. initData triggers the
 * first fetch and pull-to-refresh repeats it, and each success replaces the adapter contents.
 * RxLife binds each request to the activity lifecycle, so no disposable is stored.
 */
package com.alvevex.exam.ui.activity.mine;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part3.ExaminationScoreBean;
import com.alvevex.exam.databinding.ActivityMyExamScoreBinding;
import com.alvevex.exam.ui.adapter.part3.MyExaminationScoreAdapter;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * @description: 考试成绩
 */
public class MyExamScoreActivity extends BaseActivity<ActivityMyExamScoreBinding> {

    private MyExaminationScoreAdapter scoreAdapter;
    /**
     * Exam task id sent to the score API; it stays null if the extra is missing.
     */
    private String id;

    @Override
    public Builder configToolbar() {
        return new Builder().title("考务考试成绩");
    }

    @Override
    public void initView() {
        scoreAdapter = new MyExaminationScoreAdapter();
        binding.data.setAdapter(scoreAdapter);
        scoreAdapter.setEmptyView(R.layout.empty_layout);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");

        loadData();
    }

    @Override
    public void initListener() {
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            loadData();
        });
    }

    private void loadData() {
        ApiHelper.getExaminationApi().exScoreApi(id)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<List<ExaminationScoreBean>>() {
                    @Override
                    protected void onError(String s, boolean b) {
                        // A true flag routes to login; otherwise the refresh is closed as failed
                        // and the message is shown, with "" + s turning a null message into the
                        // text "null".
                        if (b) {
                            jump2Login();
                        } else {
                            binding.refresh.finishRefresh(false);
                            ToastUtils.s(MyExamScoreActivity.this, "" + s);
                        }
                    }

                    @Override
                    protected void onSuccess(List<ExaminationScoreBean> examScores) {
                        binding.refresh.finishRefresh(true);

                        // Replaces the whole list; an empty result leaves the empty layout set in
                        // initView showing.
                        scoreAdapter.setNewInstance(examScores);
                    }
                });
    }
}
