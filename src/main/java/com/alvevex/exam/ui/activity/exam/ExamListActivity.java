/*
 * Shows the user's exam list in three tabs (all, in progress, not started), each with its own
 * cached list and server total, plus paged loading, pull-to-refresh, search by exam name and a tap
 * that opens exam detail. Every request goes through getData, which writes the current tab, search
 * text and page into one shared parameter map and remembers which tab and page it asked for. A
 * response fills the matching tab's cache even if the user has switched tabs since, but reaches
 * the adapter only while that tab is still current. switchStyle reuses a tab's cached list and
 * works out its page number from the list size, fetching only when that cache is empty.
 */
package com.alvevex.exam.ui.activity.exam;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.interceptor.Transformer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.tools.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.ExamListBean;
import com.alvevex.exam.bean.MessageEvent;
import com.alvevex.exam.databinding.ActivityExamListBinding;
import com.alvevex.exam.ui.adapter.ExamListAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试列表
 */
public class ExamListActivity extends BaseActivity<ActivityExamListBinding> {
    /**
     * Selected tab, sent as postStatus: 3 is all, 0 is in progress, and any other value (2 from
     * its button) is not started; the screen starts on all.
     */
    private int currentStatus = 3;
    private ExamListAdapter examListAdapter;

    /**
     * Per-tab caches; each grows page by page until its size reaches the matching total below.
     */
    private List<ExamListBean.ExamItemBean> totalList = new ArrayList<>();
    private List<ExamListBean.ExamItemBean> ingList = new ArrayList<>();
    private List<ExamListBean.ExamItemBean> willList = new ArrayList<>();

    /**
     * Shared by every request: tenantId is put once in initView, and each getData call overwrites
     * the other four keys before sending.
     */
    private Map<String, Object> param = new HashMap<>();
    private String searchName = "";
    /**
     * 1-based page the current tab last asked for; a failed load-more rolls it back.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Server totals for the all, in-progress and not-started tabs, replaced from data.getTotal()
     * on each successful response; load-more compares a tab's list size with its total.
     */
    private int totalAllNum = 10;
    private int totalStarNum = 10;
    private int totalUnStarNum = 10;


    @Override
    public Builder configToolbar() {
        return new Builder().title("考试列表");
    }

    @Override
    public void initView() {
        binding.data.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        examListAdapter = new ExamListAdapter(new ArrayList<>(), 0);
        binding.data.setAdapter(examListAdapter);
        examListAdapter.setEmptyView(R.layout.empty_layout);

        // Tenant id from storage, defaulting to "1"; it stays in the shared map for every later
        // request.
        param.put("tenantId", getStorage().getString("tenant_id", "1"));
    }

    @Override
    public void initData() {
        getData(false);
    }

    /**
     * Fetches one page for the current tab, using whatever currentPage the caller set; needLoading
     * shows the spinner for fetches the user starts.
     */
    private void getData(boolean needLoading) {
        param.put("postStatus", currentStatus);
        param.put("examName", searchName);
        param.put("current", currentPage);
        param.put("size", pageSize);
        // Captured so a late response is stored into the tab and page it was requested for, even
        // if currentStatus or currentPage changed in the meantime.
        final int status = currentStatus;
        final int page = currentPage;

        if (needLoading) {
            showLoading();
        }
        ApiHelper.getExamApi().myExamListApi2(param).compose(Transformer.switchSchedulers())
                .as(RxLife.as(ExamListActivity.this))
                .subscribe(new Consumer<MyBaseData<ExamListBean>>() {
                    @Override
                    public void accept(MyBaseData<ExamListBean> listBaseData) throws Exception {
                        if (listBaseData.isSuccess()) {
                            hideLoading();
                            binding.refresh.finishRefresh();
                            ExamListBean data = listBaseData.getData();
                            if (status == 3) {//全部
                                totalAllNum = Integer.parseInt(data.getTotal());
                                // Page 1 replaces the cache (first load, refresh or search) and
                                // later pages append; a null records field adds nothing, so after
                                // a page-1 clear the tab ends up empty.
                                if (page == 1) {
                                    totalList.clear();
                                    if (data.getRecords() != null) totalList.addAll(data.getRecords());
                                } else {
                                    binding.refresh.finishLoadMore();
                                    if (data.getRecords() != null) totalList.addAll(data.getRecords());
                                }

                                // Only the visible tab's list goes to the adapter; a response for
                                // a tab the user has left just updates its cache.
                                if (status == currentStatus) examListAdapter.setList(totalList);
                            } else if (status == 0) {//进行中
                                totalStarNum = Integer.parseInt(data.getTotal());
                                if (page == 1) {
                                    ingList.clear();
                                    if (data.getRecords() != null) ingList.addAll(data.getRecords());
                                } else {
                                    binding.refresh.finishLoadMore();
                                    if (data.getRecords() != null) ingList.addAll(data.getRecords());
                                }

                                if (status == currentStatus) examListAdapter.setList(ingList);
                            } else {
                                totalUnStarNum = Integer.parseInt(data.getTotal());
                                if (page == 1) {
                                    willList.clear();
                                    if (data.getRecords() != null) willList.addAll(data.getRecords());
                                } else {
                                    binding.refresh.finishLoadMore();
                                    if (data.getRecords() != null) willList.addAll(data.getRecords());
                                }

                                if (status == currentStatus) examListAdapter.setList(willList);
                            }

                            examListAdapter.notifyDataSetChanged();

                        } else {
                            hideLoading();
                            // A 401 code sends the user to log in; any other failure closes the
                            // refresh header and shows the server's message.
                            if (listBaseData.getCode() == 401) {
                                jump2Login();
                            } else {
                                binding.refresh.finishRefresh();
                                // Undoes the load-more increment so the next pull asks for the
                                // same page again, but only if the user is still on that tab and
                                // no newer request has moved currentPage; e.g. a failed page 3
                                // sets currentPage back to 2.
                                if (page > 1) {
                                    binding.refresh.finishLoadMore();
                                    if (status == currentStatus && currentPage == page) {
                                        currentPage = page - 1;
                                    }
                                }
                                showMsg(listBaseData.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and other stream errors get the same cleanup and page rollback
                        // as a server failure, with a fixed timeout message.
                        hideLoading();
                        binding.refresh.finishRefresh();
                        if (page > 1) {
                            binding.refresh.finishLoadMore();
                            if (status == currentStatus && currentPage == page) {
                                currentPage = page - 1;
                            }
                        }
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });
    }

    @Override
    public void initListener() {
        // Event type 40 reloads page 1 of the current tab without a spinner; other types are
        // ignored.
        LiveEventBus.get(MessageEvent.class).observe(this, event -> {
            switch (event.getType()) {
                case 40:
                    //刷新数据
                    currentPage = 1;
                    getData(false);
                    break;
            }
        });

        // Pull-to-refresh reloads only the current tab from page 1; the other tabs' caches stay as
        // they are.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getData(true);
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only while the tab's cached count is below its server
                // total; e.g. a total of 23 with 20 cached requests page 3, while 23 of 23 shows a
                // message and closes the footer.
                if (currentStatus == 3) {//全部
                    if (totalList.size() < totalAllNum) {//可以上拉加载
                        currentPage = currentPage + 1;
                        getData(false);
                    } else {//已经全部加载完毕
                        showMsg("没有更多数据了");
                        binding.refresh.finishLoadMore();
                    }
                } else if (currentStatus == 0) {//进行中
                    if (ingList.size() < totalStarNum) {//可以上拉加载
                        currentPage = currentPage + 1;
                        getData(false);
                    } else {//已经全部加载完毕
                        showMsg("没有更多数据了");
                        binding.refresh.finishLoadMore();
                    }
                } else {//未开始
                    if (willList.size() < totalUnStarNum) {//可以上拉加载
                        currentPage = currentPage + 1;
                        getData(false);
                    } else {//已经全部加载完毕
                        showMsg("没有更多数据了");
                        binding.refresh.finishLoadMore();
                    }
                }
            }
        });

        // The tab buttons map to statuses 3, 0 and 2; switchStyle ignores a tap on the tab that is
        // already selected.
        binding.all2.setOnClickListener(v -> {
            switchStyle(3);
        });
        binding.ing2.setOnClickListener(v -> {
            switchStyle(0);
        });
        binding.will2.setOnClickListener(v -> {
            switchStyle(2);
        });

        // Search runs from the keyboard's search action; an empty box shows a toast and keeps the
        // old results. Returning true consumes every editor action, not only search.
        binding.searchName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchName = binding.searchName.getText().toString();
                if (TextUtils.isEmpty(searchName)) {
                    ToastUtils.s(this, "请输入搜索考试名称！");
                } else {
                    currentPage = 1;
                    getData(true);
                }
            }
            return true;
        });
        binding.searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box has text.
                binding.clean.setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Clearing drops the name filter and reloads page 1 of the current tab.
        binding.clean.setOnClickListener(v -> {
            binding.searchName.setText("");
            searchName = "";
            currentPage = 1;
            getData(true);
        });

        examListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ExamListActivity.this, ExamDetailActivity.class);
            // position is looked up in the current tab's cache, the same list switchStyle or
            // getData gave the adapter for that tab.
            if (currentStatus == 3){
                intent.putExtra("id", totalList.get(position).getId());
            }else if (currentStatus == 0){
                intent.putExtra("id", ingList.get(position).getId());
            }else {
                intent.putExtra("id", willList.get(position).getId());
            }
            startActivity(intent);
        });
    }

    /**
     * Changes the selected tab by swapping which label and underline views are visible, then shows
     * that tab's cached list, or fetches page 1 if the cache is empty.
     */
    private void switchStyle(int position) {
        if (currentStatus == position) {
            return;
        }
        // Reset first so an empty tab fetches page 1; for a non-empty tab the value is overwritten
        // below.
        currentPage = 1;
        currentStatus = position;
        if (position == 3) {
            binding.all1.setVisibility(View.VISIBLE);
            binding.all2.setVisibility(View.INVISIBLE);
            binding.lineA.setVisibility(View.VISIBLE);
            binding.ing1.setVisibility(View.INVISIBLE);
            binding.ing2.setVisibility(View.VISIBLE);
            binding.lineB.setVisibility(View.INVISIBLE);
            binding.will1.setVisibility(View.INVISIBLE);
            binding.will2.setVisibility(View.VISIBLE);
            binding.lineC.setVisibility(View.INVISIBLE);

            if (totalList.size() == 0) {
                getData(true);
            } else {
                // Ceiling division restores the number of pages already cached: 23 items with
                // pageSize 10 gives (23 + 9) / 10 = 3, so the next load-more requests page 4.
                currentPage = (totalList.size() + pageSize - 1) / pageSize;
                examListAdapter.setList(totalList);
            }
        } else if (position == 0) {
            binding.ing1.setVisibility(View.VISIBLE);
            binding.ing2.setVisibility(View.INVISIBLE);
            binding.lineB.setVisibility(View.VISIBLE);
            binding.all1.setVisibility(View.INVISIBLE);
            binding.all2.setVisibility(View.VISIBLE);
            binding.lineA.setVisibility(View.INVISIBLE);
            binding.will1.setVisibility(View.INVISIBLE);
            binding.will2.setVisibility(View.VISIBLE);
            binding.lineC.setVisibility(View.INVISIBLE);

            if (ingList.size() == 0) {
                getData(true);
            } else {
                currentPage = (ingList.size() + pageSize - 1) / pageSize;
                examListAdapter.setList(ingList);
            }
        } else {
            binding.will1.setVisibility(View.VISIBLE);
            binding.will2.setVisibility(View.INVISIBLE);
            binding.lineC.setVisibility(View.VISIBLE);
            binding.all1.setVisibility(View.INVISIBLE);
            binding.all2.setVisibility(View.VISIBLE);
            binding.lineA.setVisibility(View.INVISIBLE);
            binding.ing1.setVisibility(View.INVISIBLE);
            binding.ing2.setVisibility(View.VISIBLE);
            binding.lineB.setVisibility(View.INVISIBLE);

            if (willList.size() == 0) {
                getData(true);
            } else {
                currentPage = (willList.size() + pageSize - 1) / pageSize;
                examListAdapter.setList(willList);
            }
        }

        examListAdapter.notifyDataSetChanged();
    }
}
