/*
 * Shows a paged, pull-to-refresh list of the user's courses, filtered by a completion status taken
 * from the fragment title and by an optional course type picked from a popup. initView maps the
 * title to the status and a label suffix, and wires refresh, load-more, the filter button and item
 * taps; initData starts the first refresh. getData sends the shared parameter with the current
 * page, then replaces or extends totalList, updates the count label and stores the server total
 * for the load-more check. Tapping a row opens a web page or a live detail screen depending on
 * course type. Two buttons inside a row open practice or the study record.
 */
package com.alvevex.exam.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseFragment;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.part2.MinePageParam;
import com.alvevex.exam.bean.part2.StudyClassBean;
import com.alvevex.exam.databinding.FragmentStudyBinding;
import com.alvevex.exam.ui.activity.home.Html2Activity;
import com.alvevex.exam.ui.activity.home.HtmlActivity;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.alvevex.exam.ui.activity.mine.MyAllStudyActivity;
import com.alvevex.exam.ui.activity.mine.StudyRecordActivity;
import com.alvevex.exam.ui.adapter.StudyAdapter2;
import com.alvevex.exam.ui.live.member.LiveDetailActivity;
import com.alvevex.exam.util.ExamUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseFragment<FragmentStudyBinding, MyAllStudyActivity> {

    /**
     * Shared request parameters: the status is set once in initView, the course type by the popup,
     * and page and size before every request.
     */
    private MinePageParam param = new MinePageParam();
    /**
     * One-based page; reset to 1 on refresh and on filter change, incremented for load-more and
     * decremented when that load-more fails.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Starts at 10 so a load-more before any response is still attempted; afterwards it holds the
     * last parsed server total.
     */
    private int totalAllNum = 10;
    /**
     * Rows gathered across pages; the adapter starts empty and receives this list through setList
     * after each load.
     */
    private List<StudyClassBean> totalList = new ArrayList<>();
    private StudyAdapter2 studyAdapter;
    private String mTitle;
    /**
     * Status code sent as the end flag; stays 3 if the title is empty or matches none of the four
     * labels.
     */
    private int type = 3;

    public static StudyFragment getInstance(String title) {
        StudyFragment sf = new StudyFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected void initView() {
        // Each label sets both the status and the text shown after the total count, e.g. the
        // second label sends 0.
        if (!TextUtils.isEmpty(mTitle)) {
            switch (mTitle) {
                case "全部":
                    type = 3;
                    binding.word2.setText("个课程");
                    break;
                case "进行中":
                    type = 0;
                    binding.word2.setText("个进行中课程");
                    break;
                case "未开始":
                    type = 1;
                    binding.word2.setText("个未进行课程");
                    break;
                case "已完成":
                    type = 2;
                    binding.word2.setText("个已结束课程");
                    break;
            }
        }
        param.setIsEnd(type);
        binding.studyRcv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        studyAdapter = new StudyAdapter2();
        binding.studyRcv.setAdapter(studyAdapter);
        // Refresh restarts from page 1 so the success handler clears rather than appends.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getData();
        });
        binding.refresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only while fewer rows are held than the total, e.g. 10 of
                // 35 requests page 2; otherwise it shows a toast and finishes the gesture.
                if (totalList.size() < totalAllNum) {
                    currentPage++;
                    getData();
                } else {
                    ToastUtils.s(getAttachActivity(), "没有更多数据了");
                    binding.refresh.finishLoadMore();
                }
            }
        });
        binding.all.setOnClickListener(view -> showScreen());
        // Registers the two in-row buttons so taps on them reach the child listener rather than
        // the row listener.
        studyAdapter.addChildClickViewIds(R.id.check_practice, R.id.study_record);
        studyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StudyClassBean studyClassBean = studyAdapter.getItem(position);
            // The practice button passes the row's exam and media ids; the record button passes
            // the row id.
            if (view.getId() == R.id.check_practice) {
                Intent intent = new Intent(getAttachActivity(), Html2Activity.class);

                intent.putExtra("examId", studyClassBean.getExamId());
                intent.putExtra("mediaId", studyClassBean.getMediaId());

                startActivity(intent);
            } else if (view.getId() == R.id.study_record) {
                Intent intent = new Intent(getAttachActivity(), StudyRecordActivity.class);
                intent.putExtra("id", studyClassBean.getId());
                startActivity(intent);
            }
        });
        studyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getAttachActivity(), HtmlActivity.class);
            StudyClassBean item = studyAdapter.getData().get(position);
            // A null course type is treated as 2, so such rows open the training detail page.
            int courseType = Integer.valueOf(null == item.getCourseType() ? 2 : item.getCourseType());
            // Types 0, 1 and 2 open a web page whose path depends on the type, with the row id
            // appended; e.g. type 1 with id 42 gives the voice detail path ending in id=42. Types
            // 3 and 4 open the live screen, and any other value falls back to the training path.
            switch (courseType) {
                case 0:
                    intent.putExtra("url", "pages/video/detail/detail?froms=app&id=" + item.getId());
                    startActivity(intent);
                    break;
                case 1:
                    intent.putExtra("url", "pages/voice/detail/detail?froms=app&id=" + item.getId());
                    startActivity(intent);
                    break;
                case 2:
                    intent.putExtra("url", "pages/training-detail/training-detail?id=" + item.getId());
                    startActivity(intent);
                    break;
                case 3:
                case 4:
                    Intent intent2 = new Intent(getAttachActivity(), LiveDetailActivity.class);
                    intent2.putExtra("EXT_ID", type == 6 ? item.getBusinessId() : item.getId());
                    startActivity(intent2);
                    break;
                default:
                    intent.putExtra("url", "pages/training-detail/training-detail?id=" + item.getId());
                    startActivity(intent);
                    break;
            }
        });

    }

    @Override
    protected void initData() {
        // The first load runs through the refresh listener, the same path as a manual pull.
        binding.refresh.autoRefresh();
    }

    private void getData() {
        param.setCurrent(currentPage);
        param.setSize(pageSize);
        //切换线程
        ApiHelper.getMineApi()
                .studyClassApi2(ExamUtil.beanToMap(param))
                .compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<MyBasePageData<StudyClassBean>>() {
                    @Override
                    protected void onError(String error, boolean isVisible) {
                        getAttachActivity().hideLoading();
                        // A login-required error clears the session and opens login instead of
                        // resetting the refresh state.
                        if (isVisible) {
                            jump2Login();
                        } else {
                            // Skips UI updates when the view has been destroyed before the
                            // response arrives.
                            if (null != binding) {
                                binding.refresh.finishRefresh(false);
                                // Rolls back a failed load-more so a retry asks for the same page,
                                // e.g. page 3 fails and currentPage returns to 2.
                                if (currentPage > 1) {
                                    currentPage--;
                                    binding.refresh.finishLoadMore(false);
                                }
                                ToastUtils.s(getAttachActivity(), error + "");
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<StudyClassBean> data) {
                        getAttachActivity().hideLoading();
                        if (null == binding) {
                            return;
                        }
                        // Registers the empty layout whenever a response has no rows, whether on
                        // the first or a later page.
                        if (data.getRecords() == null || data.getRecords().size() == 0) {
                            studyAdapter.setEmptyView(R.layout.empty_layout);
                        }
                        // Page 1 replaces the list; later pages finish the load-more gesture and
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
                        studyAdapter.setList(totalList);
                        // The total comes as a string; it is parsed for the load-more check and
                        // also shown ahead of the suffix set in initView.
                        totalAllNum = Integer.parseInt(data.getTotal());
                        binding.number.setText(data.getTotal() + "");
                        binding.refresh.finishRefresh(true);
                    }
                });
    }

    /**
     * Opens a list anchored to the filter button. Choosing an entry shows the loading indicator,
     * sets the course type, restarts at page 1, relabels the button and reloads.
     */
    private void showScreen() {
        new XPopup.Builder(getAttachActivity()).atView(binding.all)
                .asAttachList(new String[]{"视频", "音频", "培训", "直播", "全部"},
                        null,
                        (position, text) -> {
                            // Position 4, the last entry, clears the course type so every type is
                            // listed. Positions 0 to 3 are sent as the type, in label order; e.g.
                            // the third entry sends 2.
                            switch (position) {
                                case 4:
                                    // The loading indicator shown here is hidden by both observer
                                    // callbacks.
                                    getAttachActivity().showLoading();
                                    param.setCourseType(null);
                                    currentPage = 1;
                                    binding.all.setText(text);
                                    getData();
                                    break;
                                default:
                                    getAttachActivity().showLoading();
                                    param.setCourseType(position);
                                    currentPage = 1;
                                    binding.all.setText(text);
                                    getData();
                                    break;
                            }
                        })
                .show();
    }

    /**
     * Clears the stored token, temp tenant id and login flag, calls exitApp on the host, then
     * starts login; calls within the fast-click window return early so parallel failures do not
     * repeat it.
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
