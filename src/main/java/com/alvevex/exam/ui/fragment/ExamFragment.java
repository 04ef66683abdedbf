/*
 * Shows a paged, pull-to-refresh list of exams, filtered by a status code taken from the
 * fragment's title, and opens an exam's detail screen on tap. getInstance stores the title.
 * initView maps it to a status and wires the refresh and load-more gestures, and initData triggers
 * the first refresh. Each gesture sets the page on the shared request parameter and calls getData,
 * whose observer either replaces or extends totalList and records the server's total so load-more
 * knows when to stop. An error flagged as needing re-login clears the stored session and sends the
 * user to the login screen.
 */
package com.alvevex.exam.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseFragment;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.ExamListBean;
import com.alvevex.exam.bean.part2.ExamParam;
import com.alvevex.exam.databinding.FragmentExamBinding;
import com.alvevex.exam.ui.activity.exam.ExamDetailActivity;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.alvevex.exam.ui.activity.mine.MyAllExamActivity;
import com.alvevex.exam.ui.adapter.ExamListAdapter;
import com.alvevex.exam.util.ExamUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ExamFragment extends BaseFragment<FragmentExamBinding, MyAllExamActivity> {

    /**
     * Request parameters reused by every call: the status is set once in initView, while page and
     * size are overwritten before each request.
     */
    private ExamParam param = new ExamParam();
    /**
     * One-based page number; reset to 1 on refresh, raised on load-more and lowered again if that
     * load-more fails.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Starts at 10 so load-more is allowed before the first response; after each success it holds
     * the parsed server total.
     */
    private int totalAllNum = 10;
    /**
     * Rows accumulated across pages; the adapter is built on this list and is handed it again
     * after each load.
     */
    private List<ExamListBean.ExamItemBean> totalList = new ArrayList<>();
    private ExamListAdapter examAdapter;
    private String mTitle;
    /**
     * Status sent to the server; 3 is kept when the title is empty or matches none of the four
     * labels.
     */
    private int type = 3;

    /**
     * The only way the title reaches the fragment; an instance created without it lists with
     * status 3.
     */
    public static ExamFragment getInstance(String title) {
        ExamFragment sf = new ExamFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected void initView() {
        // Maps each tab label to its status code, e.g. the second label gives 0 and the fourth
        // gives 2.
        if (!TextUtils.isEmpty(mTitle)) {
            switch (mTitle) {
                case "全部":
                    type = 3;
                    break;
                case "进行中":
                    type = 0;
                    break;
                case "已结束":
                    type = 1;
                    break;
                case "未进行":
                    type = 2;
                    break;
            }
        }
        param.setPostStatus(type);
        binding.examRcv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        examAdapter = new ExamListAdapter(totalList, 1);
        binding.examRcv.setAdapter(examAdapter);
        // Refresh restarts from page 1 so the success handler clears the list instead of
        // appending.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getData();
        });
        binding.refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests only while fewer rows are held than the total, e.g. 20 rows of 25 asks
                // for page 3; at 25 of 25 it shows a toast and ends the gesture.
                if (totalList.size() < totalAllNum) {
                    currentPage++;
                    getData();
                } else {
                    ToastUtils.s(getAttachActivity(), "没有更多数据了");
                    binding.refresh.finishLoadMore();
                }
            }
        });
        examAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getAttachActivity(), ExamDetailActivity.class);
            // Reads the id from the adapter's current data at the tapped position.
            intent.putExtra("id", examAdapter.getData().get(position).getId());
            startActivity(intent);
        });

    }

    @Override
    protected void initData() {
        // Fires the refresh listener, so the first page loads through the same path as a manual
        // pull.
        binding.refresh.autoRefresh();
    }

    private void getData() {
        param.setCurrent(currentPage);
        param.setSize(pageSize);
        //切换线程
        ApiHelper.getExamApi()
                .myExamListApi2(ExamUtil.beanToMap(param))
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<ExamListBean>() {
                    @Override
                    protected void onError(String error, boolean isVisible) {
                        getAttachActivity().hideLoading();
                        // A login-required error skips the refresh reset below and clears the
                        // session instead.
                        if (isVisible) {
                            jump2Login();
                        } else {
                            // Skips UI work if the view binding is gone when the response arrives.
                            if (null != binding) {
                                binding.refresh.finishRefresh(false);
                                // A failed load-more rolls the page back so the next attempt asks
                                // for the same page, e.g. page 3 fails and currentPage returns to
                                // 2.
                                if (currentPage > 1) {
                                    currentPage--;
                                    binding.refresh.finishLoadMore(false);
                                }
                                ToastUtils.s(getAttachActivity(), error + "");
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(ExamListBean data) {
                        getAttachActivity().hideLoading();
                        if (null == binding) {
                            return;
                        }
                        // Registers the empty layout whenever a response has no rows, on the first
                        // or a later page.
                        if (data.getRecords() == null || data.getRecords().size() == 0) {
                            examAdapter.setEmptyView(R.layout.empty_layout);
                        }
                        // Page 1 replaces the list; later pages close the load-more gesture and
                        // append.
                        if (currentPage == 1) {
                            totalList.clear();
                            if (data.getRecords() != null) {
                                totalList.addAll(data.getRecords());
                            }
                        } else {
                            binding.refresh.finishLoadMore();
                            if (data.getRecords() != null) {
                                totalList.addAll(data.getRecords());
                            }
                        }
                        examAdapter.setList(totalList);
                        // The total arrives as a string and is stored for the load-more check.
                        totalAllNum = Integer.parseInt(data.getTotal());
                        binding.refresh.finishRefresh(true);
                    }
                });
    }

    /**
     * Clears the stored token, temp tenant id and login flag, calls exitApp on the host, then
     * starts login; a call within the fast-click window returns at once, so repeated failures do
     * not repeat this.
     */
    public void jump2Login() {
        if (ExamUtil.isFastClick2()) {
            return;
        }
        getAttachActivity().getStorage().putString("token", "");
        getAttachActivity().getStorage().putString("tenant_id_temp", "");
        getAttachActivity().getStorage().putBoolean("is_login", false);
        getAttachActivity().exitApp();
        startActivity(new Intent(getAttachActivity(), LoginActivity.class));
    }
}
