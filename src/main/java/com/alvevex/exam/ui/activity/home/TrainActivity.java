/*
 * Builds the training home screen for the stored tenant. One request fetches the top-level classes
 * and the sub-classes, and each sub-class is attached to its parent class in numeric sort order.
 * The top-level classes are split into grid pages of ten in a ViewPager and also shown in a
 * horizontal strip. Picking a class in either place marks it selected, fills the wrapping
 * sub-class row and loads the course list for that class. Layout measurements of the header and of
 * the first course row set where the pinned class bar appears and where a sub-class tap scrolls
 * to. initListener uses adapters created in initView, so initView must run first.
 */
package com.alvevex.exam.ui.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part2.TrainChildDataBean;
import com.alvevex.exam.bean.part2.TrainClassBean;
import com.alvevex.exam.bean.part2.TrainClassBeanParent;
import com.alvevex.exam.databinding.ActivityTrainBinding;
import com.alvevex.exam.ui.adapter.part2.TrainChildAdapter;
import com.alvevex.exam.ui.adapter.part2.TrainClassAdapter;
import com.alvevex.exam.ui.adapter.part2.TrainHeadOneAdapter;
import com.alvevex.exam.ui.adapter.part2.TrainHeadTwoAdapter;
import com.alvevex.exam.util.bar.ScreenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 职业培训首页
 */
public class TrainActivity extends BaseActivity<ActivityTrainBinding> {
    /**
     * One list per pager page, each holding up to ten top-level classes, rebuilt on every
     * successful class fetch.
     */
    private List<List<TrainClassBean>> bannerData = new ArrayList<>();
    private MyViewPagerAdapter myPagerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private TrainHeadOneAdapter trainHeadOneAdapter;
    private TrainChildAdapter trainChildAdapter;
    private String tenantId;
    /**
     * Measured height of the banner pager. It stays 0 until the first layout pass, and the scroll
     * listener then uses 100 instead.
     */
    private int headHeight = 0;
    private TrainHeadTwoAdapter trainHeadTwoAdapter;
    private List<TrainClassBean> twoAllList = new ArrayList<>();
    /**
     * The pager adapter holds this same list instance, so clearing and refilling it and then
     * notifying the adapter swaps the pages.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Row count of the last loaded course list. It is reset to 0 when a new load starts so the
     * layout listener waits for the new rows.
     */
    private int totalChild = 0;//总共加载的列表
    /**
     * Height of the first course row, taken as the height of every row when a sub-class tap works
     * out its scroll target.
     */
    private int childHeight=0;

    @Override
    public Builder configToolbar() {
        return new Builder().isFull(true);
    }

    @Override
    public void initView() {
        // The toolbar is full-screen (isFull), so this spacer view is sized to the status bar
        // height.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.titleHeight.getLayoutParams();
        params.height = ScreenUtil.getStatusBarHeight(this);
        binding.titleHeight.setLayoutParams(params);

        myPagerAdapter = new MyViewPagerAdapter(viewList);
        binding.wrapPager.setAdapter(myPagerAdapter);


        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.classChild.setLayoutManager(linearLayoutManager);
        trainChildAdapter = new TrainChildAdapter();
        binding.classChild.setAdapter(trainChildAdapter);

        binding.totalScroll.fullScroll(View.FOCUS_DOWN);

        binding.classOne.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        trainHeadOneAdapter = new TrainHeadOneAdapter();
        binding.classOne.setAdapter(trainHeadOneAdapter);

        // Wrapping flexbox lets the sub-class chips flow onto as many lines as they need.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);

        binding.classTwo.setLayoutManager(flexboxLayoutManager);
        trainHeadTwoAdapter = new TrainHeadTwoAdapter();
        binding.classTwo.setAdapter(trainHeadTwoAdapter);
    }

    @Override
    public void initData() {
        // Uses tenant "1" when none is stored, and every request in this screen sends this value.
        tenantId = getStorage().getString("tenant_id", "1");
        getTrainClass();

    }

    @Override
    public void initListener() {
        binding.type.setOnClickListener(v -> finish());
        binding.llSearch.setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("isAll", true);
            startActivity(intent);
        });

        // The child click listener below only fires for view ids registered here.
        trainChildAdapter.addChildClickViewIds(R.id.child_more);
        trainChildAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.child_more) {
                Intent intent = new Intent(this, TrainChildActivity.class);
                TrainChildDataBean bean = trainChildAdapter.getItem(position);
                intent.putExtra("title", bean.getTrainingClassifyName());
                // The category id goes out under "type", which TrainChildActivity reads as its
                // single filter id.
                intent.putExtra("type", bean.getId());
                startActivity(intent);
            }
        });

        trainChildAdapter.setOnTrainChildClickListener(bean -> {
            Log.e("<<<<<<<", "跳转详情嘿嘿");
            Intent intent = new Intent(this, HtmlActivity.class);
            // The detail page gets a relative page path with the course id in its query string.
            intent.putExtra("url", "pages/training-detail/training-detail?id=" + bean.getId());
            startActivity(intent);
        });

        // Load-more is off, and pull-to-refresh reloads the whole class tree through
        // getTrainClass.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(refreshLayout -> getTrainClass());

        binding.toTop.setOnClickListener(v -> binding.totalScroll.smoothScrollTo(0, 0));

        binding.totalScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Log.e("<<<<<<<<<<<","<<<<<<<"+scrollY+"<>"+headHeight);
            // Before layout has measured the pager, 100 is used so the pinned bar still needs some
            // scroll to appear.
            if (headHeight == 0) {
                headHeight = 100;
            }
            // With headHeight 400, the pinned bar shows from scrollY 391 onward and hides at 390
            // or less.
            if (scrollY > headHeight - 10) {
                binding.upClass.setVisibility(View.VISIBLE);
            } else {
                binding.upClass.setVisibility(View.GONE);
                // When the user is back at the very top, the course rows are rebound.
                if(scrollY==0){
                    trainChildAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.totalScroll.setSmoothScrollingEnabled(true);

        trainHeadOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The page index was stamped onto each class in onSuccess, so the pager jumps to the
            // page that holds this class.
            int page = trainHeadOneAdapter.getData().get(position).getPage();

            binding.wrapPager.setCurrentItem(page);

            // Single selection: only the tapped class keeps its flag. The grid pages use the same
            // objects, so they see the same flags.
            List<TrainClassBean> list = trainHeadOneAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    list.get(i).setSelect(true);
                } else {
                    list.get(i).setSelect(false);
                }
            }

            trainHeadOneAdapter.notifyDataSetChanged();

            setHeadTwoData(trainHeadOneAdapter.getData().get(position));
        });


        trainHeadTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Log.e("<<<<<<<<<", "" + position + "<>");
            // Treats the sub-class index as a course row index. With headHeight 400 and
            // childHeight 300, index 2 scrolls to 400 + 300 * 2 = 1000. While childHeight is 0,
            // every index scrolls to the end of the header.
            binding.totalScroll.smoothScrollTo(0, headHeight + (childHeight * position));

            List<TrainClassBean.TrainClassChildBean> list = trainHeadTwoAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    list.get(i).setSelect(true);
                } else {
                    list.get(i).setSelect(false);
                }
            }
            trainHeadTwoAdapter.notifyDataSetChanged();
        });

        // Refreshes headHeight on every layout pass. Once a course list has loaded, it measures
        // the first row and removes itself, so childHeight is measured only once.
        binding.totalScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                headHeight = binding.wrapPager.getMeasuredHeight();

                if (totalChild >0) {
                    childHeight = binding.classChild.getChildAt(0).getMeasuredHeight();
                    binding.totalScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Log.e("<<<<<<<<<<<","<sssssss>"+childHeight+"<>"+totalChild);
                }

                Log.e("<<<<<<<<<<<","<测一测>"+headHeight+"<>");

            }
        });
    }

    /**
     * Replaces the sub-class row with the class's child list built in onSuccess, then loads the
     * courses for that class id.
     */
    private void setHeadTwoData(TrainClassBean bean) {

        trainHeadTwoAdapter.setNewInstance(bean.getChildList());
        trainChildData(bean.getId());
    }


    /**
     * Serves prebuilt page views straight from the list it holds, so the pages are the views
     * themselves.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;//构造方法，参数是我们的页卡，这样比较方便。
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // which a refresh needs because it replaces all page views.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mListViews.get(position));
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Loads top-level classes and sub-classes for tenantId, then rebuilds the pages, the strip,
     * the sub-class row and the course list.
     */
    private void getTrainClass() {
        Map<String, Object> p = new HashMap<>();
        p.put("tenantId", tenantId);
        ApiHelper.getHomeApi().trainClassApi(p)
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyDataObserver<TrainClassBeanParent>() {
                    @Override
                    protected void onError(String msg, boolean isNetError) {
                        // A network error sends the user to login. Any other error ends the
                        // refresh as failed and shows the message.
                        if (isNetError) {
                            jump2Login();
                        } else {
                            // Stops here if the view binding is gone once the callback arrives.
                            if (binding == null) {
                                return;
                            }
                            binding.refresh.finishRefresh(false);
                            ToastUtils.showToast("" + msg);
                        }
                    }

                    @Override
                    protected void onSuccess(TrainClassBeanParent bean) {
                        if (binding == null) {
                            return;
                        }
                        binding.refresh.finishRefresh(true);

                        if (bean == null) {
                            return;
                        }
                        // Both lists are cleared first so a refresh does not append a second set
                        // of pages.
                        bannerData.clear();
                        viewList.clear();
                        List<TrainClassBean> oneList = bean.getOneList();
                        List<TrainClassBean.TrainClassChildBean> twoList = bean.getTwoList();

                        // Each class gets a fresh child list of every sub-class whose parentId
                        // equals its id, so a class with no match gets an empty list.
                        for (int i = 0; i < oneList.size(); i++) {
                            TrainClassBean c = oneList.get(i);
                            List<TrainClassBean.TrainClassChildBean> nowData = new ArrayList<>();
                            c.setChildList(nowData);
                            for (int j = 0; j < twoList.size(); j++) {
                                TrainClassBean.TrainClassChildBean b = twoList.get(j);
                                if (c.getId().equals(b.getParentId())) {
                                    nowData.add(b);
                                }
                            }
                            // Sorts ascending by the sort field read as an integer, so "2" comes
                            // before "10". A non-numeric value makes Integer.parseInt throw.
                            Collections.sort(nowData, new Comparator<TrainClassBean.TrainClassChildBean>() {
                                @Override
                                public int compare(TrainClassBean.TrainClassChildBean o1, TrainClassBean.TrainClassChildBean o2) {
                                    if (Integer.parseInt(o1.getSort()) > Integer.parseInt(o2.getSort())) {
                                        return 1;
                                    } else if (Integer.parseInt(o1.getSort()) < Integer.parseInt(o2.getSort())) {
                                        return -1;
                                    } else {
                                        return 0;
                                    }
                                }
                            });
                        }
                        // Ten or fewer classes fit on one page. Otherwise a new page starts at
                        // every multiple of ten, so 23 classes give pages of 10, 10 and 3.
                        if (oneList != null && oneList.size() < 11) {
                            bannerData.add(oneList);
                        } else {
                            List<TrainClassBean> list = new ArrayList<>();
                            for (int i = 0; i < oneList.size(); i++) {
                                if (i % 10 == 0) {
                                    list = new ArrayList<>();
                                    bannerData.add(list);
                                }
                                list.add(oneList.get(i));
                            }
                        }
                        // Records each class's page index, which the strip click uses to move the
                        // pager.
                        for (int i = 0; i < bannerData.size(); i++) {
                            for (int j = 0; j < bannerData.get(i).size(); j++) {
                                bannerData.get(i).get(j).setPage(i);
                            }
                        }


                        // The first class starts selected when there is one.
                        if (!oneList.isEmpty()) {
                            oneList.get(0).setSelect(true);
                        }
                        // One inflated header view per page, each with a five-column grid, so a
                        // full page of ten shows two rows.
                        for (int i = 0; i < bannerData.size(); i++) {
                            List<TrainClassBean> childBannerData = bannerData.get(i);

                            View headerView = LayoutInflater.from(TrainActivity.this).inflate(R.layout.item_train_header_banner, null);
                            RecyclerView dataView = headerView.findViewById(R.id.class_data);
                            dataView.setLayoutManager(new GridLayoutManager(TrainActivity.this, 5));
                            TrainClassAdapter trainClassAdapter = new TrainClassAdapter(childBannerData);
                            dataView.setAdapter(trainClassAdapter);
                            // The grid does not take part in nested scrolling, so drags go to the
                            // outer NestedScrollView.
                            dataView.setNestedScrollingEnabled(false);
                            trainClassAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    // Position is local to this page's list. The tapped class is
                                    // found in oneList by id, and only that class is selected.
                                    TrainClassBean nowBean = childBannerData.get(position);
                                    for (int i = 0; i < oneList.size(); i++) {
                                        TrainClassBean b = oneList.get(i);
                                        b.setSelect(false);
                                        if (b.getId().equals(nowBean.getId())) {
                                            b.setSelect(true);
                                        }
                                    }
                                    trainHeadOneAdapter.notifyDataSetChanged();
                                    setHeadTwoData(nowBean);
                                }
                            });
                            viewList.add(headerView);
                        }

                        // Called after viewList is refilled, so the pager rebuilds from the new
                        // page views.
                        myPagerAdapter.notifyDataSetChanged();
                        // The strip shows the same oneList objects as the grid pages, so selection
                        // flags stay in step.
                        trainHeadOneAdapter.setNewInstance(oneList);

                        if (!oneList.isEmpty()) {
                            setHeadTwoData(oneList.get(0));
                            trainChildData(bean.getOneList().get(0).getId());
                        }
                    }
                });
    }


    /**
     * Loads the courses for one class id and shows them in the course list, with the loading view
     * up while the request runs.
     */
    private void trainChildData(String id) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantId", tenantId);
        map.put("classifyId", id);
        // Reset before the request so the layout listener does not measure rows from the previous
        // list.
        totalChild=0;
        ApiHelper.getHomeApi().childClassApi(map)
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<List<TrainChildDataBean>>() {
                    @Override
                    protected void onError(String msg, boolean isNetError) {
                        hideLoading();
                        if (binding == null) {
                            return;
                        }
                        // On failure the course list is emptied, not left showing the previous
                        // class's courses.
                        trainChildAdapter.setNewInstance(new ArrayList<>());
                        ToastUtils.showToast("" + msg);
                    }

                    @Override
                    protected void onSuccess(List<TrainChildDataBean> data) {
                        hideLoading();
                        if (data == null) {
                            return;
                        }
                        if (binding == null) {
                            return;
                        }
                        trainChildAdapter.setNewInstance(data);

                        // A non-zero count lets the layout listener measure childHeight on its
                        // next pass.
                        totalChild = data.size();

                    }
                });
    }
}
