/*
 * Lists the user's signed-up exam tasks, with a status filter, a search shortcut in the toolbar
 * and several per-row actions. One query object carries page 1, size 10000 and the optional
 * status. The filter popup changes the status and reloads, while pull-to-refresh reloads with
 * whatever status is already set. Row buttons open the arrangement, the registration record or an
 * online-content popup, and the score button picks a screen from the adapter's scoreBtnType.
 * Payment and sign-in screens receive the exam as a Gson-serialised order object.
 */
package com.alvevex.exam.ui.activity.mine;

import android.content.Intent;
import android.view.View;

import com.allen.library.interceptor.Transformer;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part3.ExaminationParam;
import com.alvevex.exam.bean.part3.ExaminationPlanBean;
import com.alvevex.exam.databinding.ActivityMyExaminationBinding;
import com.alvevex.exam.ui.activity.home.ExaminationDetailActivity;
import com.alvevex.exam.ui.activity.home.ExaminationInActivity;
import com.alvevex.exam.ui.activity.home.ExaminationSearchActivity;
import com.alvevex.exam.ui.activity.pay.OrderInfoBean;
import com.alvevex.exam.ui.activity.pay.PayActivity;
import com.alvevex.exam.ui.adapter.part3.MyExaminationAdapter;

/**
 * 我的考试
 */
public class MyExaminationActivity extends BaseActivity<ActivityMyExaminationBinding> {

    /**
     * Shared by every load; the status keeps the last filter choice, so later refreshes keep the
     * filter.
     */
    private ExaminationParam param = new ExaminationParam();
    private MyExaminationAdapter myExaminationAdapter;

    @Override
    public Builder configToolbar() {
        return new Builder()
                .title("我的考务")
                .isShowSelect(true)
                .rightMidImageClick(v -> {
                    // Opens search with type "1" and isAll false, the same isAll value this screen
                    // passes to the detail page.
                    Intent intent = new Intent(this, ExaminationSearchActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("isAll", false);
                    startActivity(intent);
                });
    }

    @Override
    public void initView() {
        myExaminationAdapter = new MyExaminationAdapter();
        binding.data.setAdapter(myExaminationAdapter);
    }

    @Override
    public void initData() {
        param.setCurrent("1");
        param.setSize("10000");

        // There is no direct load here: autoRefresh starts the refresh layout, and the refresh
        // listener set in initListener calls loadData.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        // Only these four child ids are forwarded to the switch below.
        myExaminationAdapter.addChildClickViewIds(R.id.more, R.id.exam_sc, R.id.exam_score, R.id.exam_record);
        myExaminationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ExaminationPlanBean item = myExaminationAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.more:
                    showMore(view, item);
                    break;
                case R.id.exam_sc:
                    Intent intent = new Intent(this, MyExamArrangeActivity.class);
                    intent.putExtra("id", item.getExamTaskId());
                    startActivity(intent);
                    break;
                case R.id.exam_score:
                    soreBtnJump(item);
                    break;
                case R.id.exam_record:
                    Intent intent1 = new Intent(this, MyReportRecordActivity.class);
                    intent1.putExtra("id", item.getExamTaskId());
                    // Passes the pay status, which the record screen reads as the int extra
                    // "status".
                    intent1.putExtra("status", item.getPayStatus());
                    startActivity(intent1);
                    break;
            }
        });

        myExaminationAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ExaminationDetailActivity.class);
            // Rows are identified by exam task id everywhere on this screen.
            intent.putExtra("id", myExaminationAdapter.getItem(position).getExamTaskId());
            intent.putExtra("isAll", false);
            startActivity(intent);
        });

        binding.refresh.setOnRefreshListener(refreshLayout -> loadData());

        binding.all.setOnClickListener(view -> showScreen());
    }

    /**
     * 成绩按钮跳转
     */
    private void soreBtnJump(ExaminationPlanBean examination) {
        // Type 0 opens ExaminationInActivity and type 1 opens PayActivity, both with the order
        // JSON; any other value, e.g. 2, opens the score list for the task.
        int scoreBtnType = myExaminationAdapter.scoreBtnType(examination);
        if (scoreBtnType == 0) {
            Intent intent = new Intent(this, ExaminationInActivity.class);
            intent.putExtra("data", createOrderInfo(examination));
            startActivity(intent);
        } else if (scoreBtnType == 1) {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("data", createOrderInfo(examination));
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MyExamScoreActivity.class);
            intent.putExtra("id", examination.getExamTaskId());
            startActivity(intent);
        }
    }

    /**
     * Copies the exam's rule, names, task id, image, price and pay stop time onto the order bean
     * and returns it as JSON for the "data" extra. The goods type is fixed to "4", and the price
     * is turned into text by string concatenation.
     */
    private String createOrderInfo(ExaminationPlanBean examination) {
        OrderInfoBean orderInfoBean = new OrderInfoBean();
        orderInfoBean.setClassid(examination.getExamTaskRuleId());
        orderInfoBean.setClassname(examination.getExamName());
        orderInfoBean.setGoodsid(examination.getExamTaskId());
        orderInfoBean.setGoodsname(examination.getTaskName());
        orderInfoBean.setGoodspic(examination.getImageUrl());
        orderInfoBean.setGoodstype("4");
        orderInfoBean.setMoney(examination.getExamPrice() + "");
        orderInfoBean.setStopTime(examination.getPayStopTime());
        Gson gson = new Gson();
        return gson.toJson(orderInfoBean);
    }

    private void showMore(View view, ExaminationPlanBean examination) {
        new XPopup.Builder(this)
                .atView(view)
                .asAttachList(new String[]{"在线学习考试内容"}, null, (position, text) -> {
                    Intent intent = new Intent(this, MyExamOnlineActivity.class);
                    intent.putExtra("id", examination.getExamTaskId());
                    startActivity(intent);
                }).show();
    }

    private void showScreen() {
        new XPopup.Builder(this)
                .atView(binding.all)
                .asAttachList(new String[]{"报名中", "报名成功", "报名失败", "全部"}, null, (position, text) -> {
                    // Popup positions map straight to status codes: 报名中 sends "0", 报名成功 "1" and
                    // 报名失败 "2", while 全部 at position 3 sets the status to null so the filter is
                    // dropped.
                    param.setStatus(position == 3 ? null : position + "");
                    // The chosen label replaces the filter button text, so the button shows the
                    // active filter.
                    binding.all.setText(text);
                    loadData();
                }).show();
    }

    private void loadData() {
        ApiHelper.getExaminationApi().myExListApi(param)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<MyBasePageData<ExaminationPlanBean>>() {
                    @Override
                    protected void onError(String s, boolean b) {
                        if (b) {
                            jump2Login();
                        } else {
                            binding.refresh.finishRefresh(false);
                            ToastUtils.s(MyExaminationActivity.this, "" + s);
                        }
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<ExaminationPlanBean> response) {
                        // Replaces the whole list on each load; with size 10000 there is no
                        // further page to fetch.
                        myExaminationAdapter.setNewInstance(response.getRecords());
                        // The empty layout is attached only after a load returns null or no
                        // records.
                        if (response.getRecords() == null || response.getRecords().size() == 0) {
                            myExaminationAdapter.setEmptyView(R.layout.empty_layout);
                        }
                        binding.refresh.finishRefresh(true);
                        // Shows the server's total count next to the list.
                        binding.number.setText(response.getTotal());
                    }
                });
    }
}
