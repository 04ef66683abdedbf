/*
 * Lists the training courses of the one second-level category passed in the intent. A single
 * shared parameter map holds the tenant, the category, page size 100 and page 1. The sort and
 * price popups add keys to that map, and every fetch sends the whole map, so earlier choices still
 * apply on a pull-to-refresh. Tapping a course opens its detail page.
 */
package com.alvevex.exam.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part2.TrainContentBean;
import com.alvevex.exam.bean.part2.TrainScreenBean;
import com.alvevex.exam.databinding.ActivityTrainChildBinding;
import com.alvevex.exam.ui.adapter.part2.TrainChildListAdapter;
import com.alvevex.exam.ui.component.PopTrainScreen;
import com.alvevex.exam.util.ExamUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 职业培训二级页面
 */
public class TrainChildActivity extends BaseActivity<ActivityTrainChildBinding> {

    private TrainChildListAdapter trainChildListAdapter;
    private BasePopupView popTrainScreen;
    /**
     * Request parameters kept for the life of the screen, so filter keys set by the popups are
     * sent again on each later fetch.
     */
    private Map<String, Object> param = new HashMap<>();
    /**
     * Price filter options built from a string array resource in initData.
     */
    private List<TrainScreenBean> screenFee = new ArrayList<>();
    /**
     * Sort options built from a string array resource in initData.
     */
    private List<TrainScreenBean> screenSort = new ArrayList<>();

    @Override
    public Builder configToolbar() {
        // The screen title is the category name passed by the caller.
        return new Builder().title(getIntent().getStringExtra("title"));
    }

    @Override
    public void initView() {
        trainChildListAdapter = new TrainChildListAdapter();
        binding.data.setAdapter(trainChildListAdapter);

    }

    @Override
    public void initData() {
        // The id passed under "type" is sent as a one-element array of second-level category ids.
        String type = getIntent().getStringExtra("type");
        String tenantId = getStorage().getString("tenant_id", "1");
        param.put("tenantId", tenantId);

        param.put("twoClassifyIds",new String[]{type});
        // Only page 1 with 100 rows is ever requested, and load-more is off, so at most 100
        // courses are shown.
        param.put("size",100);
        param.put("current",1);
        getChildData();


        screenFee = ExamUtil.getPriceScreenBeans(getResources().getStringArray(R.array.screen_price));
        screenSort = ExamUtil.getSortScreenBeans(getResources().getStringArray(R.array.screen_sort));
    }

    @Override
    public void initListener() {
        binding.refresh.setOnRefreshListener(refreshLayout -> getChildData());
        binding.refresh.setEnableLoadMore(false);
        // The type header opens the price popup (1). The sort header opens the sort popup (0).
        binding.type.setOnClickListener(v -> {
            showSortScreen(1);
        });

        binding.sort.setOnClickListener(v -> {
            showSortScreen(0);
        });

        trainChildListAdapter.setOnItemClickListener((adapter, view, position) -> {
            TrainContentBean bean = trainChildListAdapter.getItem(position);

            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("trainingId",bean.getId());
            intent.putExtra("url", "pages/training-detail/training-detail?id=" + bean.getId());
            startActivity(intent);
        });
    }

    /**
     * Highlights the tapped header while its popup is open, then restores it when the popup
     * reports a choice. Both popups are anchored at the sort view.
     */
    private void showSortScreen(int type) {

        if (type == 0) {
            binding.sortName.setTextColor(Color.parseColor("#4364F8"));
            binding.sortArrow.setImageResource(R.mipmap.arrow_up_blue);
        }else{
            binding.typeName.setTextColor(Color.parseColor("#4364F8"));
            binding.typeArrow.setImageResource(R.mipmap.arrow_up_blue);
        }

        popTrainScreen = new XPopup.Builder(this)
                .atView(binding.sort)
                .isLightStatusBar(true)
                .asCustom(new PopTrainScreen(this, type == 0 ? screenSort : screenFee, bean -> {
                    // The header is restored even when bean is null, which means no option was
                    // picked. In that case no request is made.
                    popTrainScreen.dismiss();
                    if (type == 0) {
                        if (bean != null) {
                            binding.sortName.setText(bean.getName());
                        }
                        binding.sortName.setTextColor(Color.parseColor("#333333"));
                        binding.sortArrow.setImageResource(R.mipmap.arrow_down_black);
                    } else {
                        if (bean != null) {
                            binding.typeName.setText(bean.getName());
                        }
                        binding.typeName.setTextColor(Color.parseColor("#333333"));
                        binding.typeArrow.setImageResource(R.mipmap.arrow_down_black);

                    }
                    if (bean == null) {
                        return;
                    }

                    // The sort popup sets the sort keys; either popup sets isFree from the chosen
                    // bean. These keys stay in param and apply to every later refresh.
                    if (type == 0) {
                        param.put("asc", bean.getSort());
                        param.put("orderField", bean.getType());
                    }
                    param.put("isFree", bean.getId());

                    getChildData();
                }));
        popTrainScreen.show();
    }

    /**
     * Fetches the course list with the current param map and replaces the shown list with the
     * returned records.
     */
    private void getChildData() {
        showLoading();


        ApiHelper.getHomeApi().childListApi(param)
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<MyBasePageData<TrainContentBean>>() {
                    @Override
                    protected void onError(String msg, boolean isNetError) {
                        hideLoading();
                        // A network error sends the user to login. Any other error ends the
                        // refresh as failed and shows the message.
                        if (isNetError) {
                            jump2Login();
                        } else {
                            binding.refresh.finishRefresh(false);
                            ToastUtils.s(TrainChildActivity.this, "" + msg);
                        }
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<TrainContentBean> info) {
                        hideLoading();
                        binding.refresh.finishRefresh(true);
                        if (info == null) {
                            return;
                        }
                        // The whole list is replaced. When no records come back, the empty layout
                        // is shown instead.
                        trainChildListAdapter.setNewInstance(info.getRecords());

                        if (info.getRecords() == null || info.getRecords().size() == 0) {
                            trainChildListAdapter.setEmptyView(R.layout.empty_layout);
                        }
                    }
                });

    }
}
