/*
 * Shows a paged list of exams in a pull-to-refresh list and opens an exam's detail screen on tap.
 * initView fixes the post status and a millisecond timestamp on one shared ExamParam, so every
 * page request uses the same moment. initData starts an automatic refresh, which runs the same
 * refresh listener as a manual pull: it resets to page 1 and calls getData. Load-more raises the
 * page while fewer records are held than the server's total. getData either replaces or appends
 * records, then updates the total and the title; a login-required error clears stored credentials
 * and restarts at the login screen.
 */
package com.alvevex.exam.ui.activity.mine;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.ExamListBean;
import com.alvevex.exam.bean.part2.ExamParam;
import com.alvevex.exam.databinding.ActivityTodayExamBinding;
import com.alvevex.exam.ui.activity.exam.ExamDetailActivity;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.alvevex.exam.ui.adapter.ExamListAdapter;
import com.alvevex.exam.util.ExamUtil;

import java.util.ArrayList;
import java.util.List;

public class TodayExamActivity extends BaseActivity<ActivityTodayExamBinding> {
    /**
     * One request object is reused for every page, and only current and size change between calls.
     */
    private ExamParam param = new ExamParam();
    private ExamListAdapter examAdapter;
    /**
     * The same list instance is handed to the adapter and re-set after each response, so it holds
     * the records of all pages loaded so far.
     */
    private List<ExamListBean.ExamItemBean> totalList = new ArrayList<>();
    /**
     * The page number is 1-based and is rolled back when a load-more fails, so a retry asks for
     * the same page.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Replaced by the server total on each successful response; the starting value only applies
     * before the first response.
     */
    private int totalAllNum = 10;
    private int type = 3;

    @Override
    public Builder configToolbar() {
        return new Builder().title("今日考试");
    }

    @Override
    public void initView() {
        param.setPostStatus(type);
        // Captured once when the view is built, so later refreshes still query with this original
        // time.
        param.setTime(System.currentTimeMillis() + "");

        binding.data.setLayoutManager(new LinearLayoutManager(this));
        examAdapter = new ExamListAdapter(totalList, 1);
        binding.data.setAdapter(examAdapter);
    }

    @Override
    public void initData() {

        // Going through autoRefresh makes the first load use the refresh listener's page reset
        // rather than a separate path.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getData();
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with a total of 23 and two pages of 10 loaded, 20 < 23 so page 3 is
                // requested; once all 23 are held, no request is sent and only the toast appears.
                if (totalList.size() < totalAllNum) {
                    currentPage++;
                    getData();
                } else {
                    ToastUtils.s(TodayExamActivity.this, "没有更多数据了");
                    binding.refresh.finishLoadMore();
                }
            }
        });
        examAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ExamDetailActivity.class);
            // The id is read from the adapter's current data at the tapped position and passed
            // under the "id" extra.
            intent.putExtra("id", examAdapter.getData().get(position).getId());
            startActivity(intent);
        });
    }

    private void getData() {
        param.setCurrent(currentPage);
        param.setSize(pageSize);
        ApiHelper.getExamApi().myExamListApi2(ExamUtil.beanToMap(param))
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<ExamListBean>() {
                    @Override
                    protected void onError(String error, boolean isNeedLogin) {
                        if (isNeedLogin) {
                            jump2Login();
                        } else {
                            // Returns before touching views when binding is null, which also
                            // leaves currentPage unchanged.
                            if (binding == null) {
                                return;
                            }
                            binding.refresh.finishRefresh(false);
                            // A failed load-more steps the page back: if page 3 fails, currentPage
                            // returns to 2 and the next load-more asks for page 3 again.
                            if (currentPage > 1) {
                                currentPage--;
                                binding.refresh.finishLoadMore(false);
                            }
                            ToastUtils.s(TodayExamActivity.this, "" + error);
                        }
                    }

                    @Override
                    protected void onSuccess(ExamListBean baseBean) {
                        // The empty view is set whenever a page comes back with no records,
                        // including a later page that is empty.
                        if (baseBean.getRecords() == null ||
                                baseBean.getRecords().size() == 0) {
                            examAdapter.setEmptyView(R.layout.empty_layout);
                        }
                        // Page 1 replaces the list contents; later pages append and close the
                        // load-more state.
                        if (currentPage == 1) {
                            totalList.clear();
                            if (baseBean.getRecords() != null) totalList.addAll(baseBean.getRecords());
                        } else {
                            binding.refresh.finishLoadMore();
                            if (baseBean.getRecords() != null) totalList.addAll(baseBean.getRecords());
                        }
                        examAdapter.setList(totalList);
                        // The total arrives as a string and must be a decimal integer, or parseInt
                        // throws.
                        totalAllNum = Integer.parseInt(baseBean.getTotal());
                        setTitle("今日" + totalAllNum + "场考试");
                        // Called after load-more pages as well, not only after a refresh.
                        binding.refresh.finishRefresh(true);

                    }
                });
    }

    @Override
    public void jump2Login() {
        // When isFastClick2 reports a quick repeat, the whole logout is skipped.
        if (ExamUtil.isFastClick2()) return;
        // The token, temporary tenant id and login flag are cleared before exitApp, so the login
        // screen starts from a logged-out state.
        getStorage().putString("token", "");
        getStorage().putString("tenant_id_temp", "");
        getStorage().putBoolean("is_login", false);
        exitApp();
        startActivity(new Intent(this, LoginActivity.class));
    }
}
