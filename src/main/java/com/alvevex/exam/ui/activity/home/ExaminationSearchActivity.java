/*
 * Searches exam plans by keyword and keeps a search history in storage. Each search, typed or
 * tapped from history, sets the keyword on the shared query param and reloads the list. It also
 * moves the keyword to the front of a comma-separated history string, which loadHistory splits
 * into the history adapter. The isAll extra decides whether the query goes to the full plan list
 * or to the user's own list. Results load as a single page, and tapping one opens that plan's
 * detail screen.
 */
package com.alvevex.exam.ui.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part3.ExaminationParam;
import com.alvevex.exam.bean.part3.ExaminationPlanBean;
import com.alvevex.exam.databinding.ActivityExaminationSearchBinding;
import com.alvevex.exam.ui.adapter.part3.ExaminationAdapter;
import com.alvevex.exam.ui.component.CommonSurePop;
import com.alvevex.exam.ui.flow.SearchViewAdapter;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 搜索项目
 */
public class ExaminationSearchActivity extends BaseActivity<ActivityExaminationSearchBinding> {

    private ExaminationParam param = new ExaminationParam();
    private ExaminationAdapter adapter;
    private SearchViewAdapter historyAdapter;
    private String searchName;
    private BasePopupView surePop;
    /**
     * Decides which list API loadSearchList calls.
     */
    private boolean isAll;

    @Override
    public Builder configToolbar() {
        return null;
    }

    @Override
    public void initView() {
        historyAdapter = new SearchViewAdapter(R.layout.item_history);
        // A history tap searches with isFromHistory set, so the keyword is also copied into the
        // search field.
        historyAdapter.setOnItemStringClickListener(value ->
                searchKey(value,true)
        );
        binding.history.setAdapter(historyAdapter);

        adapter = new ExaminationAdapter();
        adapter.setGoneNumber(true);
        binding.data.setAdapter(adapter);
        binding.refresh.setEnableLoadMore(false);

        // Tenant id from storage, with "2" used when none is saved.
        String tenantId = getStorage().getString("tenant_id", "2");
        param.setTenantId(tenantId);
        // A single page of up to 10000 records is requested, so load-more is turned off and
        // pull-to-refresh reloads the whole result.
        param.setCurrent("1");
        param.setSize("10000");
    }

    @Override
    public void initData() {
        // Without the extra, the full plan list is searched.
        isAll = getIntent().getBooleanExtra("isAll", true);
        loadHistory();
    }

    @Override
    public void initListener() {
        binding.back.setOnClickListener(v -> finish());
        binding.deleteSearch.setOnClickListener(v -> {//清空搜索历史
            showSureClean();
        });

        binding.searchName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty keyword is rejected with a toast. The listener returns true in every
                // case, so each editor action is consumed.
                searchName = binding.searchName.getText().toString();
                if (TextUtils.isEmpty(searchName)) {
                    ToastUtils.s(this, "请选择并输入关键字！");
                    return true;
                }
                searchKey(searchName, false);
            }
            return true;
        });

        binding.clean.setOnClickListener(v->{
            binding.searchName.setText("");
            searchName = "";
            // Clearing runs a search with an empty keyword. searchKey adds an empty key to the
            // history only when the history is empty.
            searchKey("", false);
        });


        // Refresh reruns the query with whatever keyword is already set on param.
        binding.refresh.setOnRefreshListener(refreshLayout -> loadSearchList());

        adapter.setOnItemClickListener((adapter, view, position) -> {
            ExaminationPlanBean mPlanBean = ExaminationSearchActivity.this.adapter.getItem(position);

            Intent intent = new Intent(ExaminationSearchActivity.this, ExaminationDetailActivity.class);
            intent.putExtra("id", mPlanBean.getId());
            startActivity(intent);
        });

    }

    /**
     * 搜索操作
     */
    private void searchKey(String key, boolean isFromHistory) {

        if (isFromHistory)
            binding.searchName.setText(key);

        param.setKeyParam(key);
        loadSearchList();

        StringBuffer stringBuffer = new StringBuffer();
        // History is stored as one comma-joined string, newest first.
        String history = getStorage().getString("search_history", "");
        if (TextUtils.isEmpty(history)) {//初始化历史
            // With no history yet, the key is stored as it is, even when it is empty.
            getStorage().putString("search_history", key);
        } else {
            if (!TextUtils.isEmpty(key)) {//防止空
                // contains is a substring test; the split and exact removal decide what goes. With
                // history "ab,c", key "a" removes nothing and gives "a,ab,c", while key "c" gives
                // "c,ab".
                if (history.contains(key)) {
                    List<String> items = new ArrayList<>(Arrays.asList(history.split(",")));
                    items.removeAll(Collections.singletonList(key));
                    history = TextUtils.join(",", items);
                }
                stringBuffer.append(key);
                // If the key was the only entry, the history is empty after removal, so no
                // trailing comma is added.
                if (!TextUtils.isEmpty(history)) {
                    stringBuffer.append(",").append(history);
                }
                getStorage().putString("search_history", stringBuffer.toString());
            }
        }
        loadHistory();
    }

    /**
     * 搜索查询
     */
    private void loadSearchList() {
        // The loader stays up until one of the callbacks runs. RxLife ties the request to this
        // activity's lifecycle, and isAll picks the API.
        showLoading();
        (isAll ? ApiHelper.getExaminationApi()
                .exPlanListApi(param) : ApiHelper.getExaminationApi()
                .myExListApi(param))
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<MyBasePageData<ExaminationPlanBean>>() {
                    @Override
                    protected void onError(String msg, boolean login) {
                        hideLoading();
                        // A login failure goes straight to sign-in without finishing the refresh
                        // animation.
                        if (login) {
                            jump2Login();
                        } else {
                            binding.refresh.finishRefresh(false);
                            ToastUtils.s(ExaminationSearchActivity.this, "" + msg);
                        }
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<ExaminationPlanBean> myBasePageData) {
                        hideLoading();

                        // Replaces the whole result list; the empty layout shows when no records
                        // come back.
                        adapter.setNewInstance(myBasePageData.getRecords());
                        adapter.setEmptyView(R.layout.empty_layout);
                        binding.refresh.finishRefresh(true);
                    }
                });
    }


    /**
     * 清除历史搜索
     */
    private void showSureClean() {
        surePop = new XPopup.Builder(ExaminationSearchActivity.this)
                .asCustom(new CommonSurePop(this, "提示", "是否确认清空历史搜索？", v -> {
                    // The popup closes for either button; only the ok button clears the history.
                    surePop.dismiss();
                    if (v.getId() == R.id.ok) {
                        getStorage().putString("search_history", null);
                        loadHistory();
                        // loadHistory leaves the adapter unchanged when the history is empty, so
                        // the list is cleared explicitly here.
                        historyAdapter.setNewData(new ArrayList<>());
                    }
                }));
        surePop.show();
    }

    /**
     * 加载搜索历史
     */
    private void loadHistory() {
        String history = getStorage().getString("search_history", "");
        // An empty history leaves the history adapter as it was.
        if (!TextUtils.isEmpty(history)) {
            String[] list = history.split(",");
            if (null != list) {
                List<String> tempList = new ArrayList<>(Arrays.asList(list));
                historyAdapter.setNewData(tempList);
            } else {
                historyAdapter.setNewData(new ArrayList<>());
            }
        }
    }
}
