/*
 * Lists the study records for one course, ten per page. initData puts the "id" extra into the
 * shared MinePageParam as courseId, leaving it unset when the extra is empty, and then starts a
 * refresh. The refresh and load-more listeners both call getData, which sends the current page and
 * size to studyRecordApi2. Pages build up in totalList, which is replaced on page 1 and appended
 * to afterwards; the server total kept in totalAllNum stops load-more once everything is loaded.
 */
package com.alvevex.exam.ui.activity.mine;

import android.text.TextUtils;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part2.MinePageParam;
import com.alvevex.exam.bean.part2.StudyRecordBean;
import com.alvevex.exam.databinding.ActivityStudyRecordBinding;
import com.alvevex.exam.ui.adapter.StudyRecordAdapter;
import com.alvevex.exam.util.ExamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的课程学习记录
 */
public class StudyRecordActivity extends BaseActivity<ActivityStudyRecordBinding> {

    private StudyRecordAdapter adapter;
    /**
     * Holds courseId together with the paging fields; it is reused for every request of this
     * screen.
     */
    private MinePageParam param = new MinePageParam();
    private List<StudyRecordBean> totalList = new ArrayList<>();
    /**
     * totalAllNum starts at 10 and is overwritten by the server total after each successful load.
     */
    private int currentPage = 1, pageSize = 10, totalAllNum = 10;

    @Override
    public Builder configToolbar() {
        return new Builder().title("学习记录");
    }

    @Override
    public void initView() {
        adapter = new StudyRecordAdapter();
        binding.data.setAdapter(adapter);
    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("id");
        // With no id extra, courseId is left unset and the request goes out without it.
        if (!TextUtils.isEmpty(id)) {
            param.setCourseId(id);
        }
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
                // Example: with a total of 14, the second page loads once 10 items are present. At
                // 14 items, only the "no more data" toast shows.
                if (totalList.size() < totalAllNum) {
                    currentPage++;
                    getData();
                } else {
                    ToastUtils.s(StudyRecordActivity.this, "没有更多数据了");
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }

    private void getData() {
        param.setCurrent(currentPage);
        param.setSize(pageSize);

        ApiHelper.getMineApi().studyRecordApi2(ExamUtil.beanToMap(param))
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<MyBasePageData<StudyRecordBean>>() {
                    @Override
                    protected void onError(String msg, boolean passLogin) {
                        binding.refresh.finishRefresh(false);
                        // On failure during load-more, the page counter is rolled back so the next
                        // attempt asks for the same page again.
                        if (currentPage > 1) {
                            currentPage--;
                            binding.refresh.finishLoadMore(false);
                        }
                        ToastUtils.s(StudyRecordActivity.this, msg);
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<StudyRecordBean> data) {
                        // A null record list is treated as an empty page, so the steps below never
                        // have to check for null.
                        List<StudyRecordBean> records = data.getRecords() != null ? data.getRecords() : new ArrayList<>();
                        if (records.size() == 0) {
                            adapter.setEmptyView(R.layout.empty_layout);
                        }
                        if (currentPage == 1) {
                            totalList.clear();
                            totalList.addAll(records);
                        } else {
                            // Only later pages close the load-more footer here; the refresh header
                            // is closed below in every case.
                            binding.refresh.finishLoadMore();
                            totalList.addAll(records);
                        }
                        adapter.setList(totalList);
                        // The total arrives as a string; once parsed, it is the limit that
                        // onLoadMore compares against the size of totalList.
                        totalAllNum = Integer.parseInt(data.getTotal());
                        binding.refresh.finishRefresh(true);
                    }
                });
    }
}
