/*
 * Shows one exam arrangement, identified by the id extra. The candidate's personal details go in a
 * header, and the task's info items fill the list below. Loading runs once on start and again on
 * each pull-to-refresh. Both paths pass through loadData, whose success handler fills the header
 * binding and replaces the list. A network error sends the user to login.
 */
package com.alvevex.exam.ui.activity.mine;

import android.view.LayoutInflater;
import android.view.View;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part3.ExaminationReportBean;
import com.alvevex.exam.databinding.ActivityMyExamArrangeBinding;
import com.alvevex.exam.databinding.ItemMyArrangeHeadBinding;
import com.alvevex.exam.ui.adapter.part3.MyExaminationArrAdapter;
import com.rxjava.rxlife.RxLife;

public class MyExamArrangeActivity extends BaseActivity<ActivityMyExamArrangeBinding> {
    /**
     * Arrangement id from the launching intent, sent on every load.
     */
    private String id;
    private MyExaminationArrAdapter arrAdapter;
    private ItemMyArrangeHeadBinding headBinding;

    @Override
    public Builder configToolbar() {
        return new Builder().title("考试安排");
    }

    @Override
    public void initView() {
        arrAdapter = new MyExaminationArrAdapter();
        binding.data.setAdapter(arrAdapter);

        // Inflated against the root view for layout params but not attached, because the adapter
        // adds it as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.item_my_arrange_head, binding.getRoot(), false);
        // The binding is kept so that every successful load can refill the same header views.
        headBinding = ItemMyArrangeHeadBinding.bind(view);
        arrAdapter.addHeaderView(view);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // Loads directly rather than through autoRefresh, so no refresh indicator is shown for the
        // first request.
        loadData();
    }

    @Override
    public void initListener() {
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            loadData();
        });
    }

    private void loadData() {
        ApiHelper.getExaminationApi()
                .exArrangeApi(id)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<ExaminationReportBean>() {
                    @Override
                    protected void onError(String e, boolean isNetError) {
                        // When the observer flags a network error, jump2Login runs instead of
                        // showing the message.
                        if (isNetError) {
                            jump2Login();
                        } else {
                            binding.refresh.finishRefresh(false);
                            // String concatenation always gives a non-null string, so a null
                            // message is shown as "null".
                            ToastUtils.s(MyExamArrangeActivity.this, "" + e);
                        }
                    }

                    @Override
                    protected void onSuccess(ExaminationReportBean data) {
                        binding.refresh.finishRefresh(true);
                        setDataToView(data);
                    }

                });
    }

    private void setDataToView(ExaminationReportBean data) {
        headBinding.arrange.setText(data.getTaskName());
        headBinding.name.setText(data.getUserName());
        headBinding.identify.setText(data.getUserCard());
        headBinding.phone.setText(data.getUserPhone());
        headBinding.sex.setText(sexToStr(data.getUserSex()));
        headBinding.checkNumber.setText(data.getExamRegistrationNum());

        // Only the list data is replaced. The header is held separately by the adapter and stays
        // above the new rows.
        arrAdapter.setNewInstance(data.getInfoVOS());
    }

    /**
     * Maps the code to a label: null or 2 gives the unknown label, 1 gives female, and any other
     * value, including 0, gives male.
     */
    private String sexToStr(Integer userSex) {
        if (userSex == null || userSex == 2) {
            return "未知";
        } else if (userSex == 1) {
            return "女";
        } else {
            return "男";
        }

    }
}
