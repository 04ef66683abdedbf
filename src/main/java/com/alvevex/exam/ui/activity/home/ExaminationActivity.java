/*
 * Shows a list of exam plans that can be filtered by a horizontal category tab row and by three
 * sign-status buttons, with pull-to-refresh. The shared `param` object holds every filter.
 * Category taps and status buttons change it and then call loadData, so the filters combine on the
 * same request. initData sets paging and the tenant, then fetches the categories. The first list
 * load comes from the autoRefresh call at the end of initListener, which fires the refresh
 * listener. Tapping a plan opens its detail screen, passing the plan id as the "id" extra.
 */
package com.alvevex.exam.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part3.ExaminationClassBean;
import com.alvevex.exam.bean.part3.ExaminationParam;
import com.alvevex.exam.bean.part3.ExaminationPlanBean;
import com.alvevex.exam.databinding.ActivityExaminationBinding;
import com.alvevex.exam.ui.adapter.part3.ExaminationAdapter;
import com.alvevex.exam.ui.adapter.part3.ExaminationClassAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExaminationActivity extends BaseActivity<ActivityExaminationBinding> {

    private ExaminationAdapter adapter;
    private ExaminationClassAdapter classAdapter;
    /**
     * Single query object reused by every request; loadData always sends its current state, so a
     * category chosen earlier stays in force when the status filter changes, and the reverse.
     */
    private ExaminationParam param = new ExaminationParam();
    /**
     * Sign-status button currently highlighted: -1 all, 0 and 1 the other two. It starts at -1, so
     * "all" counts as selected and tapping it first does nothing.
     */
    private int tempType = -1;
    /**
     * True while the category tabs are laid out as one horizontal row; false while they are in the
     * three-column grid.
     */
    private boolean isSingle = true;

    @Override
    public Builder configToolbar() {
        return new Builder()
                .title("考务中心")
                .isShowSelect(true)
                .rightMidImageClick(view -> {
                    startActivity(new Intent(ExaminationActivity.this, ExaminationSearchActivity.class));
                });
    }

    @Override
    public void initView() {
        adapter = new ExaminationAdapter();
        binding.data.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_layout);

        classAdapter = new ExaminationClassAdapter();
        binding.tab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.tab.setAdapter(classAdapter);
    }

    @Override
    public void initData() {
        // Page 1 with a size of 10000 asks for effectively everything at once; loadData replaces
        // the adapter contents with each response rather than appending pages.
        param.setCurrent("1");
        param.setSize("10000");
        // Falls back to "2" when storage has no tenant id. The same value goes into the list query
        // and the category request.
        String tenantId = getStorage().getString("tenant_id", "2");
        param.setTenantId(tenantId);
        loadClass(tenantId);
    }

    @Override
    public void initListener() {
        // Stores the tapped category id, then marks selected only the items whose id equals it
        // (TextUtils.equals treats two nulls as equal, so the "all" entry matches itself), redraws
        // every tab and reloads the list.
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExaminationClassBean classBean = classAdapter.getItem(position);
            param.setExaminationClassifyId(classBean.getId());
            for (ExaminationClassBean item : classAdapter.getData()) {
                item.setSelect(TextUtils.equals(classBean.getId(), item.getId()));
            }
            classAdapter.notifyDataSetChanged();
            loadData();
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ExaminationPlanBean item = this.adapter.getItem(position);
            Intent intent = new Intent(ExaminationActivity.this, ExaminationDetailActivity.class);
            intent.putExtra("id", item.getId());
            startActivity(intent);
        });
        binding.screenAll.setOnClickListener(v -> {
            switchScreenStyle(-1);
        });
        binding.screenIng.setOnClickListener(v -> {
            switchScreenStyle(0);
        });
        binding.screenEnd.setOnClickListener(v -> {
            switchScreenStyle(1);
        });

        // Pull-to-refresh reloads with the filters as they stand; it does not reset them.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            loadData();
        });
        // Swaps the layout manager on the same RecyclerView, then flips the flag, so consecutive
        // taps alternate grid, row, grid.
        binding.more.setOnClickListener(v -> {
            if (isSingle) {
                binding.tab.setLayoutManager(new GridLayoutManager(ExaminationActivity.this, 3));
            } else {
                binding.tab.setLayoutManager(new LinearLayoutManager(ExaminationActivity.this, RecyclerView.HORIZONTAL, false));
            }
            isSingle = !isSingle;
        });

        // Triggers the refresh listener above, which makes the first loadData call; without it the
        // list stays empty until a filter or pull is used.
        binding.refresh.autoRefresh();
    }

    private void loadData() {
        ApiHelper.getExaminationApi()
                .exPlanListApi(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<MyBasePageData<ExaminationPlanBean>>() {
                    @Override
                    protected void onError(String msg, boolean login) {
                        // The observer's login flag means the session is no longer valid and goes
                        // to login; any other error ends the refresh as failed and shows the
                        // message.
                        if (login) {
                            jump2Login();
                        } else {
                            // The response can arrive after the view binding has been cleared, so
                            // the callback stops before touching views.
                            if (binding == null) {
                                return;
                            }
                            binding.refresh.finishRefresh(false);
                            ToastUtils.s(ExaminationActivity.this, msg + "");
                        }
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<ExaminationPlanBean> t) {
                        if (binding == null) {
                            return;
                        }
                        // Replaces the whole list with this page's records; an empty result shows
                        // the empty layout set in initView.
                        adapter.setNewInstance(t.getRecords());
                        binding.refresh.finishRefresh(true);
                    }
                });
    }

    private void loadClass(String tenant_id) {
        ApiHelper.getExaminationApi()
                .exClassApi(tenant_id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<List<ExaminationClassBean>>() {
                    @Override
                    protected void onError(String msg, boolean login) {
                        if (login) {
                            jump2Login();
                        } else {
                            ToastUtils.s(ExaminationActivity.this, msg + "");
                        }
                    }

                    @Override
                    protected void onSuccess(List<ExaminationClassBean> t) {
                        if (binding == null) {
                            return;
                        }
                        // A null category list still yields a tab row holding just the prepended
                        // entry.
                        if (t == null) {
                            t = new ArrayList<>();
                        }
                        // Inserts a selected "all" tab at index 0 with a null id; tapping it sets
                        // the category filter to null.
                        t.add(0, new ExaminationClassBean("全部", null, true));
                        classAdapter.setNewInstance(t);
                    }
                });
    }

    /**
     * Order matters: the new button is highlighted first, then setStyle uses the old tempType to
     * un-highlight the previous button, and only then is tempType updated. Example: tempType 0,
     * tap the end button (1): signStatus "1", screenEnd highlighted, screenIng reset, tempType 1,
     * list reloaded. Tapping the current button returns before any reload.
     */
    private void switchScreenStyle(int type) {
        if (tempType == type) {
            return;
        }
        if (type == -1) {
            param.setSignStatus(null);
            binding.screenAll.setTextColor(Color.parseColor("#4364F8"));
            binding.screenAll.setBackgroundResource(R.drawable.border_f5f7_4dp);
        } else if (type == 0) {
            param.setSignStatus("0");
            binding.screenIng.setTextColor(Color.parseColor("#4364F8"));
            binding.screenIng.setBackgroundResource(R.drawable.border_f5f7_4dp);
        } else {
            param.setSignStatus("1");
            binding.screenEnd.setTextColor(Color.parseColor("#4364F8"));
            binding.screenEnd.setBackgroundResource(R.drawable.border_f5f7_4dp);
        }
        setStyle();
        tempType = type;
        loadData();
    }

    /**
     * Resets whichever button tempType names; any value other than -1 or 0 resets the end button.
     */
    private void setStyle() {
        if (tempType == -1) {
            binding.screenAll.setTextColor(Color.parseColor("#666666"));
            binding.screenAll.setBackgroundResource(R.drawable.border_fcfc_4dp);
        } else if (tempType == 0) {
            binding.screenIng.setTextColor(Color.parseColor("#666666"));
            binding.screenIng.setBackgroundResource(R.drawable.border_fcfc_4dp);
        } else {
            binding.screenEnd.setTextColor(Color.parseColor("#666666"));
            binding.screenEnd.setBackgroundResource(R.drawable.border_fcfc_4dp);
        }
    }
}
