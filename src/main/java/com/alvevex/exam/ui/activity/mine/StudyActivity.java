/*
 * Shows one paged list of the user's course items, and the "type" intent extra decides which list.
 * Type 6 loads collections, type 3 loads practice records, and any other value loads courses.
 * Pull-to-refresh resets to page 1 and load-more advances currentPage; both call getData, which
 * copies the paging values into the shared MinePageParam and picks the API by type. Results build
 * up in totalList, and the server total in totalAllNum decides whether load-more asks for another
 * page. The type also controls the filter popup and the id and page that an item click opens.
 */
package com.alvevex.exam.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part2.MinePageParam;
import com.alvevex.exam.bean.part2.StudyClassBean;
import com.alvevex.exam.databinding.ActivityStudyBinding;
import com.alvevex.exam.ui.activity.home.Html2Activity;
import com.alvevex.exam.ui.activity.home.HtmlActivity;
import com.alvevex.exam.ui.activity.home.SearchActivity;
import com.alvevex.exam.ui.adapter.StudyAdapter;
import com.alvevex.exam.ui.live.member.LiveDetailActivity;
import com.alvevex.exam.util.ExamUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏、我的课程、课程均在这里展示
 */
public class StudyActivity extends BaseActivity<ActivityStudyBinding> {

    private StudyAdapter studyAdapter;
    /**
     * Set from the intent in initView. The values 3 and 6 change the API, whether the filter is
     * shown, and which id an item click uses.
     */
    private int type;
    /**
     * One parameter object is reused for every request, so the filter chosen in showScreen and the
     * isEnd/asc settings from initView persist across pages and refreshes.
     */
    private MinePageParam param = new MinePageParam();

    private List<StudyClassBean> totalList = new ArrayList<>();
    /**
     * totalAllNum starts at 10 and is replaced by the server total after the first successful
     * response.
     */
    private int currentPage = 1, pageSize = 10, totalAllNum = 10;

    @Override
    public Builder configToolbar() {
        return new Builder().title("")
                .isShowSelect(true)
                .rightMidImageClick(v -> {
                    Intent intent = new Intent(StudyActivity.this, SearchActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("isAll", false);
                    startActivity(intent);
                });
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        setTitle(title);

        studyAdapter = new StudyAdapter(type, false);
        binding.data.setAdapter(studyAdapter);
        // For example, type 3 shows "个练习"; every other type appends the title extra.
        binding.word2.setText(new StringBuilder("个" + (type == 3 ? "练习" : title)));

        if (type == 3) {
            param.setAsc(false);  //我的练习倒序
            binding.all.setVisibility(View.GONE);
        } else {
            // Example: type 0 sends isEnd 1, type 1 sends isEnd 0, and any other type other than 3
            // sends its own value, so type 6 sends 6.
            param.setIsEnd(type == 0 ? 1 : type == 1 ? 0 : type);
        }
    }

    @Override
    public void initData() {
        // Starts the refresh; the refresh listener registered in initListener resets to page 1 and
        // loads.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        // Only these two child views trigger the child-click listener below; other taps on a row
        // go to the item-click listener.
        studyAdapter.addChildClickViewIds(R.id.check_practice, R.id.study_record);
        studyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StudyClassBean study = studyAdapter.getItem(position);
            if (view.getId() == R.id.check_practice) {
                Intent practiceIntent = new Intent(StudyActivity.this, Html2Activity.class);
                practiceIntent.putExtra("examId", study.getExamId());
                practiceIntent.putExtra("mediaId", study.getMediaId());
                startActivity(practiceIntent);
            } else if (view.getId() == R.id.study_record) {
                Intent recordIntent = new Intent(this, StudyRecordActivity.class);
                recordIntent.putExtra("id", study.getId());
                startActivity(recordIntent);
            }
        });

        studyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent announcementIntent = new Intent(StudyActivity.this, HtmlActivity.class);
            StudyClassBean studyClassBean = studyAdapter.getData().get(position);
            // A missing courseType falls back to 2, which opens the training page.
            int courseType = studyClassBean.getCourseType() == null ? 2 : studyClassBean.getCourseType();

            // Collections switch on collectionType instead of courseType. Example: "1" selects the
            // audio branch, and null or empty selects branch 3 (live).
            Integer type2 = this.type == 6 ? Integer.parseInt(studyClassBean.getCollectionType() == null || TextUtils.isEmpty(studyClassBean.getCollectionType()) ? "3" : studyClassBean.getCollectionType()) : courseType;
            switch (type2) {
                case 0:  //视频
                    // Collection items link by businessId; the other lists link by the item's own
                    // id.
                    announcementIntent.putExtra("url", "pages/video/detail/detail?froms=app&id=" + (this.type == 6 ? studyClassBean.getBusinessId() : studyClassBean.getId()));
                    startActivity(announcementIntent);
                    break;
                case 1:  //音频
                    announcementIntent.putExtra("url", "pages/voice/detail/detail?froms=app&id=" + (this.type == 6 ? studyClassBean.getBusinessId() : studyClassBean.getId()));
                    startActivity(announcementIntent);
                    break;
                case 2:  //培训
                    // Practice rows (type 3) link by trainId, collections by businessId, and
                    // everything else by id.
                    announcementIntent.putExtra("url", "pages/training-detail/training-detail?id=" + (this.type == 3 ? studyClassBean.getTrainId() : this.type == 6 ? studyClassBean.getBusinessId() : studyClassBean.getId()));
                    startActivity(announcementIntent);
                    break;
                case 3:
                // Both 3 and 4 open the live detail screen; the filter popup sends 4 when live is
                // chosen.
                case 4:
                    //直播
                    Intent intent = new Intent(StudyActivity.this, LiveDetailActivity.class);
                    intent.putExtra("EXT_ID", this.type == 6 ? studyClassBean.getBusinessId() : studyClassBean.getId());
                    startActivity(intent);
                    break;
                // Any other value opens the training page, just like case 2.
                default:
                    announcementIntent.putExtra("url", "pages/training-detail/training-detail?id=" + (this.type == 3 ? studyClassBean.getTrainId() : this.type == 6 ? studyClassBean.getBusinessId() : studyClassBean.getId()));
                    startActivity(announcementIntent);
                    break;
            }
        });

        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getData();
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalAllNum 25 and 20 items loaded, page 3 is requested. Once 25
                // are loaded, only the toast shows and the footer is closed.
                if (totalList.size() < totalAllNum) {
                    currentPage++;
                    getData();
                } else {
                    ToastUtils.s(StudyActivity.this, "没有更多数据了");
                    binding.refresh.finishLoadMore();
                }
            }
        });

        binding.all.setOnClickListener(v -> showScreen());
    }

    private void showScreen() {
        // Positions 0–2 map directly to courseType 0–2, position 3 maps to 4, and position 4
        // clears the filter so every type is returned.
        String[] sources = {"视频", "音频", "培训", "直播", "全部"};

        new XPopup.Builder(this)
                .atView(binding.all)
                .asAttachList(sources, null, (position, text) -> {
                    if (position == 3) {  //直播
                        param.setCourseType(4);
                    } else if (position == 4) {  //全部courseType传全部
                        param.setCourseType(null);
                    } else {
                        param.setCourseType(position);
                    }
                    binding.all.setText(text);
                    // Changing the filter always reloads from page 1, so the response replaces
                    // totalList instead of appending to it.
                    currentPage = 1;
                    getData();
                })
                .show();
    }

    private void getData() {
        // Written into the shared param before each call so that beanToMap sends the current page
        // and size.
        param.setCurrent(currentPage);
        param.setSize(pageSize);

        (type == 6  //收藏课程
                ? ApiHelper.getMineApi().studyCollectApi(ExamUtil.beanToMap(param))
                : type == 3  //我的练习
                ? ApiHelper.getMineApi().myPracticeApi(ExamUtil.beanToMap(param))
                : ApiHelper.getMineApi().studyClassApi(ExamUtil.beanToMap(param)))
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<MyBasePageData<StudyClassBean>>() {
                    @Override
                    protected void onError(String msg, boolean passLogin) {
                        // When passLogin is set, the user is sent to login and the refresh
                        // indicators are left as they are.
                        if (passLogin) {
                            jump2Login();
                        } else {
                            if (null == binding) return;
                            binding.refresh.finishRefresh(false);
                            // Rolling currentPage back means the next load-more retries the same
                            // page rather than skipping it.
                            if (currentPage > 1) {
                                currentPage--;
                                binding.refresh.finishLoadMore(false);
                            }
                            ToastUtils.s(StudyActivity.this, "" + msg);
                        }
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<StudyClassBean> data) {
                        if (null == binding) return;
                        // The empty view is registered whenever a page comes back empty, including
                        // later pages.
                        if (data.getRecords() == null || data.getRecords().size() == 0) {
                            studyAdapter.setEmptyView(R.layout.empty_layout);
                        }
                        // Page 1 replaces the accumulated list; later pages append to it and close
                        // the load-more footer.
                        if (currentPage == 1) {
                            totalList.clear();
                            if (data.getRecords() != null) totalList.addAll(data.getRecords());
                        } else {
                            binding.refresh.finishLoadMore();
                            if (data.getRecords() != null) totalList.addAll(data.getRecords());
                        }
                        studyAdapter.setList(totalList);
                        // The total arrives as a string. It is parsed to gate load-more and also
                        // shown as the item count.
                        totalAllNum = Integer.parseInt(data.getTotal());
                        binding.number.setText("" + data.getTotal());
                        // Called on every success, including load-more pages, so the header always
                        // ends in a finished state.
                        binding.refresh.finishRefresh(true);

                    }
                });
    }
}
