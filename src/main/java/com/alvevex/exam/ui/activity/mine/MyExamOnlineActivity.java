/*
 * Shows the online learning and exam entries of one exam task, whose id comes from the "id" extra
 * and is stored once in a reusable query object. The list is fetched on every resume and on
 * pull-to-refresh, and each success replaces the adapter contents. Tapping an entry's exam_train
 * button opens either an in-app web page or the exam detail screen, chosen by the entry's business
 * type.
 */
package com.alvevex.exam.ui.activity.mine;

import android.content.Intent;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part3.ExaminationOnlineBean;
import com.alvevex.exam.bean.part3.ExaminationParam;
import com.alvevex.exam.databinding.ActivityMyExamOnlineBinding;
import com.alvevex.exam.ui.activity.exam.ExamDetailActivity;
import com.alvevex.exam.ui.activity.home.HtmlActivity;
import com.alvevex.exam.ui.adapter.part3.MyExaminationOnlineAdapter;

import io.reactivex.disposables.Disposable;

/**
 * @description: 在线考试
 */
public class MyExamOnlineActivity extends BaseActivity<ActivityMyExamOnlineBinding> {

    private MyExaminationOnlineAdapter onlineAdapter;
    /**
     * Built once and reused by every fetch, so the values set in initData apply to each reload.
     */
    private ExaminationParam param = new ExaminationParam();
    /**
     * doOnSubscribe overwrites this on each load, so it holds only the most recent request.
     */
    private Disposable listDisposable;

    @Override
    public Builder configToolbar() {
        return new Builder().title("在线学习考试");
    }

    @Override
    public void initView() {
        onlineAdapter = new MyExaminationOnlineAdapter();
        binding.data.setAdapter(onlineAdapter);
        onlineAdapter.setEmptyView(R.layout.empty_layout);
    }

    @Override
    public void initData() {
        String examId = getIntent().getStringExtra("id");
        param.setExamTaskId(examId);
        param.setCurrent("1");
        // Page 1 with size 1000 fetches the whole list in one request; there is no load-more
        // handling here.
        param.setSize("1000");
        param.setPlatform("1");
    }

    @Override
    public void initListener() {
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            loadData();
        });

        // Registers exam_train so its taps reach the child listener below; this needs
        // onlineAdapter to have been created in initView.
        onlineAdapter.addChildClickViewIds(R.id.exam_train);
        onlineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ExaminationOnlineBean item = onlineAdapter.getItem(position);

            Intent intent;
            // A null or 0 type opens the web page and any other type opens ExamDetailActivity;
            // e.g. id "42" with type 0 loads "pages/training-detail/training-detail?id=42".
            if (item.getBusinessType() == null || item.getBusinessType() == 0) {
                intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("url", "pages/training-detail/training-detail?id=" + item.getId());
            } else {
                intent = new Intent(this, ExamDetailActivity.class);
                intent.putExtra("id", item.getId());
            }
            startActivity(intent);
        });
    }

    private void loadData() {
        ApiHelper.getExaminationApi().myOnlineListApi(param)
                .compose(Transformer.switchSchedulers())
                .doOnSubscribe(d -> listDisposable = d)
                .subscribe(new MyDataObserver<MyBasePageData<ExaminationOnlineBean>>() {
                    @Override
                    protected void onError(String s, boolean b) {
                        // When the flag is true the user is sent to login instead of seeing a
                        // toast.
                        if (b) {
                            jump2Login();
                        } else {
                            binding.refresh.finishRefresh(false);
                            ToastUtils.s(MyExamOnlineActivity.this, "" + s);
                        }
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<ExaminationOnlineBean> response) {
                        binding.refresh.finishRefresh(true);

                        onlineAdapter.setNewInstance(response.getRecords());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData covers the first display and also refreshes the
        // list after returning from a detail screen.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Null until the first load subscribes; disposing stops callbacks from reaching the views
        // of a destroyed activity.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        super.onDestroy();
    }
}
