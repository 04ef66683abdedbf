/*
 * Runs a keyword search screen whose category and mode come from the intent extras "type" and
 * "isAll". switchType builds a fresh SearchParam and attaches one list adapter: live,
 * course/training or exam. searchKey copies the keyword into that param, fetches through
 * loadSearchList, and moves the keyword to the front of a comma-separated history kept in storage
 * under "search_history". Pull-to-refresh and the category popups rerun the fetch with whatever
 * param currently holds. initListener checks isAll and type, so it sees the intent values only if
 * initData has already run.
 */
package com.alvevex.exam.ui.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.base.MyBasePageData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.ExamListBean;
import com.alvevex.exam.bean.VLives;
import com.alvevex.exam.bean.VPayItem;
import com.alvevex.exam.bean.part2.SearchParam;
import com.alvevex.exam.bean.part2.StudyClassBean;
import com.alvevex.exam.databinding.ActivitySearchBinding;
import com.alvevex.exam.ui.activity.exam.ExamDetailActivity;
import com.alvevex.exam.ui.adapter.ExamListAdapter;
import com.alvevex.exam.ui.adapter.StudyAdapter;
import com.alvevex.exam.ui.component.CommonSurePop;
import com.alvevex.exam.ui.flow.SearchViewAdapter;
import com.alvevex.exam.ui.live.adapter.VLivesAdapter;
import com.alvevex.exam.ui.live.ext.Course;
import com.alvevex.exam.ui.live.member.LiveCoursePayActivity;
import com.alvevex.exam.ui.live.member.LiveDetailActivity;
import com.alvevex.exam.ui.live.member.LiveRoomActivity;
import com.alvevex.exam.util.ExamUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Last text submitted through the keyboard search action; the clean button resets it to an
     * empty string.
     */
    private String searchName;
    /**
     * Request filter shared by every fetch; switchType replaces it whole, so a category change
     * drops the earlier keyword and course type.
     */
    private SearchParam param;
    private String tenantId;

    /**
     * Only the adapter matching the current mode and type is created, and each fetch callback uses
     * its own adapter, so the others stay null.
     */
    private StudyAdapter studyAdapter;
    private VLivesAdapter livesAdapter;
    private ExamListAdapter examListAdapter;

    private SearchViewAdapter histroyAdapter;
    /**
     * True for the cross-category search through the home and exam APIs; false for the list
     * searched through the getMineApi endpoints and filtered by isEnd.
     */
    private boolean isAll=true;
    /**
     * In all-mode this equals the showScreenAll position: 0 exam, 1 video, 2 audio, 3 training, 4
     * live. In the other mode it picks the endpoint in getClassData and sets the isEnd value.
     */
    private int type;

    @Override
    public void initView() {
        // Tapping a history entry writes it into the input and searches it, as if it had been
        // typed.
        histroyAdapter=new SearchViewAdapter(R.layout.item_history);
        histroyAdapter.setOnItemStringClickListener(content -> {
            searchKey(content,true);
        });
        binding.history.setAdapter(histroyAdapter);
        // Load-more is off, so every fetch replaces the whole list with the first page of records.
        binding.refresh.setEnableLoadMore(false);
        tenantId = getStorage().getString("tenant_id","1");
    }

    @Override
    public void initData() {
        // Defaults are type 0 and isAll true, which opens the exam search.
        type = getIntent().getIntExtra("type", 0);
        isAll = getIntent().getBooleanExtra("isAll",true);
        switchType();
        loadHistory();
    }

    private void switchType() {
        // Starts from an empty param that carries only the tenant id; callers then fill in the
        // keyword.
        param = new SearchParam();
        param.setTenantId(tenantId);
        if(isAll){
            if(type == 4){
                binding.searchName.setHint("搜索标题、讲师名称、讲师ID、直播ID");
                livesAdapter = new VLivesAdapter();
                binding.data.setAdapter(livesAdapter);
                setLiveListener();
            }else if(type>0){
                binding.searchName.setHint("课程、培训名称/编号");
                studyAdapter=new StudyAdapter(type,true);
                binding.data.setAdapter(studyAdapter);
                studyAdapter.setCourseType(type);
                if(type==3) {
                    binding.type.setText("培训");
                }
                setStudyListener();
            }else{
                binding.searchName.setHint("请输入关键字");
                initExamListener();
                // The exam branch also fixes postStatus to "3" for every exam search.
                param.setPostStatus("3");
                param.setTenantId(getStorage().getString("tenant_id","1"));
            }
        }else{
            binding.type.setText("全部");
            // Maps type to the isEnd string: 0 gives "1", 1 gives "0", and any other value is
            // passed through, so type 6 gives "6".
            param.setIsEnd(type == 0 ? 1+"":(type == 1 ? 0:type)+"");
            binding.searchName.setHint("课程、培训名称/编号");
            studyAdapter=new StudyAdapter(type,false);
            binding.data.setAdapter(studyAdapter);
            setStudyListener();
        }
    }

    /**
     * When the stored string is empty, both the adapter and the layout's visibility are left
     * untouched; this is why showSureClean clears the adapter itself after wiping storage.
     */
    private void loadHistory() {
        String history=getStorage().getString("search_history","");
        if(!TextUtils.isEmpty(history)){
            String[]historys=history.split(",");
            if(historys!=null){
                binding.historyLayout.setVisibility(View.VISIBLE);
                List<String>histroys=new ArrayList<>(Arrays.asList(historys));
                histroyAdapter.setNewData(histroys);
            }else{
                histroyAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    /**
     * The key is written into the input only for history clicks, because a keyboard search already
     * has it there.
     */
    private void searchKey(String key,boolean isItemClick) {
        if(isItemClick){
            binding.searchName.setText(key);
        }
        if(isAll){
            // In all-mode the same key fills four filter fields, so each endpoint that
            // loadSearchList may call receives it under the field it reads.
            param.setCourseNumber(key);
            param.setKeyParam(key);
            param.setKeyParams(key);
            param.setExamName(key);
        }else{
            param.setCourseName(key);
        }
        // The fetch starts before the history is rewritten, so results do not wait on storage.
        loadSearchList();
        // Move the key to the front of the comma-separated history
        StringBuffer useKey=new StringBuffer();
        String history=getStorage().getString("search_history","");
        // With no stored history the key is saved as it is, even an empty one; with history
        // present an empty key leaves it unchanged.
        if(TextUtils.isEmpty(history)){
            getStorage().putString("search_history",key);
        }else if(!TextUtils.isEmpty(key)){
            String trim=history;
            // Removes the key wherever it already sits so it is stored only once. With history
            // "a,b,c" and key "b", the entry "b" is dropped to give "a,c", and the result becomes "b,a,c".
            if(history.contains(key)){
                List<String> rest=new ArrayList<>(Arrays.asList(history.split(",")));
                rest.removeAll(Collections.singletonList(key));
                trim=TextUtils.join(",",rest);
            }
            useKey.append(key);
            if(!TextUtils.isEmpty(trim)){
                useKey.append(",").append(trim);
            }
            getStorage().putString("search_history",useKey.toString());
        }
        // Reloads from storage so the history list shows the new order and becomes visible.
        loadHistory();
    }

    private void loadSearchList() {
        if(isAll){
            getAllData();
        }else{
            getClassData();
        }
    }


    @Override
    public void initListener() {
        // The popup depends on the mode: all-mode switches category, while the other mode filters
        // by course type without resetting param.
        binding.type.setOnClickListener(v -> {
            if(isAll){
                showScreenAll();
            }else{
                showScreenClass();
            }
        });
        binding.cancel.setOnClickListener(v -> finish());
        binding.deleteSearch.setOnClickListener(v -> showSureClean());
        // Returns true for every editor action, so the keyboard never handles other actions
        // itself; an empty field only shows a toast.
        binding.searchName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchName = binding.searchName.getText().toString();
                if(TextUtils.isEmpty(searchName)){
                    ToastUtils.s(this,"请选择并输入关键字！");
                }else{
                    searchKey(searchName,false);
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
                // INVISIBLE rather than GONE keeps the clear button's space, so the input does not
                // shift as text appears.
                binding.clean.setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE:View.VISIBLE);
            }
        });
        // Clearing runs searchKey with an empty key, so the list is fetched again with empty
        // keyword filters and the history stays as it is.
        binding.clean.setOnClickListener(v -> {
            binding.searchName.setText("");
            searchName="";
            searchKey("",false);
        });

        if(isAll && type==0){
            initExamListener();
        }
        // Refresh repeats the last search with the current param, keyword included.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            loadSearchList();
        });
    }

    private void initExamListener() {
        // Each call builds a new exam adapter and attaches it to the list, replacing whichever
        // adapter was there.
        examListAdapter=new ExamListAdapter(new ArrayList<>(),0);
        binding.data.setAdapter(examListAdapter);
        examListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent =new Intent(this,ExamDetailActivity.class);
            examListAdapter.getItem(position);
            intent.putExtra("id", examListAdapter.getItem(position).getId());
            startActivity(intent);
        });
    }

    /**
     * Whole-row taps do nothing; only the operation and detail child views react.
     */
    private void setLiveListener() {
        if(livesAdapter!=null){
            livesAdapter.setOnItemClickListener((adapter, view, position) -> {
            });

            livesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tvOperation:
                        doWithStatus(livesAdapter.getItem(position),position);
                        break;
                    case R.id.tvDetail:
                        Intent intent = new Intent(this, LiveDetailActivity.class);
                        // The detail screen receives the live id under "EXT_ID", the same key
                        // setStudyListener uses for live items.
                        intent.putExtra("EXT_ID",livesAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                }
            });
        }
    }

    private void doWithStatus(VLives mEntity, int position) {
        // The Kotlin Course object decides from the item whether it must be added, must be bought,
        // or can be watched; the last case falls to the else branch.
        Course.Status status = Course.INSTANCE.getCourseStatus(mEntity);
        if(status instanceof Course.Status.ToAdd) {
            addCourse(mEntity.getId(),position);
        } else if(status instanceof Course.Status.ToBuy) {
            Intent intent = new Intent(this, LiveCoursePayActivity.class);
            // The payment screen gets a VPayItem built from the live item, with null for its sixth
            // argument.
            intent.putExtra("LIVE_DETAIL", new VPayItem(mEntity.getId(),
                    mEntity.getImageUrl(),
                    mEntity.getOnlineName(),
                    mEntity.getMoney(),
                    mEntity.getStartTime(),
                    null,
                    mEntity.getOnlineCode()));
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LiveRoomActivity.class);
            intent.putExtra("LIVE_ID",mEntity.getId());
            intent.putExtra("LIVE_THUMB",mEntity.getImageUrl());
            startActivity(intent);
        }
    }

    /**
     * The row position is captured at click time, and on success only that row is marked as bought
     * (buy 1) and redrawn, without refetching.
     */
    private void addCourse(String id, int position) {
        showLoading();
        ApiHelper.getHomeApi().addToCourses(id).compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg, boolean isNeedLogin) {
                        hideLoading();
                        ToastUtils.s(SearchActivity.this,""+errorMsg);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        hideLoading();
                        livesAdapter.getData().get(position).setBuy(1);
                        livesAdapter.notifyItemChanged(position);
                        ToastUtils.s(SearchActivity.this,"添加成功");
                    }
                });

    }

    private void setStudyListener() {
        if(studyAdapter!=null){
            studyAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The HtmlActivity intent is shared by the web-page cases; live items open a
                // separate native detail screen instead.
                Intent intent=new Intent(this, HtmlActivity.class);
                StudyClassBean item = studyAdapter.getData().get(position);
                // A missing courseType falls back to type minus one: all-mode video (type 1) gives
                // 0, the video page, and all-mode training (type 3) gives 2, the training page.
                int typeMe=(item.getCourseType()==null?type-1:item.getCourseType());
                switch (typeMe){
                    case 0:
                        intent.putExtra("url","pages/video/detail/detail?froms=app&id="+item.getId());
                        startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("url","pages/voice/detail/detail?froms=app&id="+item.getId());
                        startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("url","pages/training-detail/training-detail?id="+getTrainId(item));
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent1=new Intent(this, LiveDetailActivity.class);
                        intent1.putExtra("EXT_ID",item.getId());
                        startActivity(intent1);
                        break;
                    // Any other value, such as -1 from type 0 or 5 from type 6 when courseType is
                    // null, opens the training page.
                    default:
                        intent.putExtra("url","pages/training-detail/training-detail?id="+getTrainId(item));
                        startActivity(intent);
                        break;
                }
            });
        }
    }

    /**
     * Training searches (type 3) prefer trainId; every other type prefers businessId; both fall
     * back to the item's own id when empty.
     */
    private String getTrainId(StudyClassBean item) {
        if(type==3){
            return TextUtils.isEmpty(item.getTrainId())?item.getId():item.getTrainId();
        }
        return TextUtils.isEmpty(item.getBusinessId())?item.getId():item.getBusinessId();
    }

    private void getClassData() {
        Observable<MyBaseData<MyBasePageData<StudyClassBean>>> listObservable=null;
        // type 6 uses studyCollectApi, type 3 myPracticeApi, and every other type studyClassApi;
        // all three take the same param map.
        if(type==6) {
            listObservable= ApiHelper.getMineApi().studyCollectApi(ExamUtil.beanToMap(param));
        }else if(type==3){
            listObservable= ApiHelper.getMineApi().myPracticeApi(ExamUtil.beanToMap(param));
        }else{
            listObservable= ApiHelper.getMineApi().studyClassApi(ExamUtil.beanToMap(param));
        }
        listObservable.compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<MyBasePageData<StudyClassBean>>() {
                    @Override
                    protected void onError(String errorMsg, boolean isNeedLogin) {
                        binding.refresh.finishRefresh(false);
                        ToastUtils.s(SearchActivity.this, "" + errorMsg);
                        studyAdapter.setEmptyView(R.layout.empty_layout);
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<StudyClassBean> data) {
                        // A null page keeps the current list, but the refresh still finishes and
                        // the empty view is set.
                        if(data!=null){
                            studyAdapter.setNewInstance(data.getRecords());
                        }
                        binding.refresh.finishRefresh(true);
                        studyAdapter.setEmptyView(R.layout.empty_layout);
                    }
                });
    }

    private void getAllData() {
        // The same split as switchType: 4 live, 0 exam, and every other value the video, audio or
        // training search.
        if(type == 4){
            getLiveData();
        } else if(type == 0){
            getExamData();
        } else {
            getVideoOrAudioOrTrainData();
        }

    }
    private void getVideoOrAudioOrTrainData() {
        Observable<MyBaseData<MyBasePageData<StudyClassBean>>> searchObservable=null;
        if(type==1) {
            // Video and audio share one endpoint, told apart by courseType 0 or 1; the value stays
            // in param until switchType rebuilds it.
            param.setCourseType(0);
            searchObservable= ApiHelper.getHomeApi().videoAudioApi(ExamUtil.beanToMap(param));
        }else if(type==2) {
            param.setCourseType(1);
            searchObservable= ApiHelper.getHomeApi().videoAudioApi(ExamUtil.beanToMap(param));
        }else{
            searchObservable= ApiHelper.getHomeApi().trainListSearchApi(ExamUtil.beanToMap(param));
        }
        // Results are observed on the main thread and the subscription is bound to this activity's
        // lifecycle through RxLife, so the adapter is only touched on the UI thread.
        searchObservable.compose(Transformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<MyBasePageData<StudyClassBean>>() {
                    @Override
                    protected void onError(String errorMsg, boolean isNeedLogin) {
                        binding.refresh.finishRefresh(false);
                        ToastUtils.s(SearchActivity.this, "" + errorMsg);
                        studyAdapter.setEmptyView(R.layout.empty_layout);
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<StudyClassBean> data) {
                        studyAdapter.setNewInstance(data.getRecords());
                        binding.refresh.finishRefresh(true);
                        studyAdapter.setEmptyView(R.layout.empty_layout);
                    }
                });
    }

    private void getExamData() {
        ApiHelper.getExamApi().myExamListApi2(ExamUtil.beanToMap(param)).compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new MyDataObserver<ExamListBean>() {

            @Override
            protected void onError(String errorMsg, boolean isNeedLogin) {
                hideLoading();
                // When login is needed the app goes to login and this branch does not finish the
                // refresh animation; other errors show a fixed message.
                if(isNeedLogin){
                    jump2Login();
                }else{
                    binding.refresh.finishRefresh(false);
                    ToastUtils.s(SearchActivity.this,"获取数据失败，请稍后重试！");
                }
                examListAdapter.setEmptyView(R.layout.empty_layout);
            }

            @Override
            protected void onSuccess(ExamListBean data) {
                hideLoading();
                binding.refresh.finishRefresh(true);
                examListAdapter.setNewInstance(data.getRecords());
                examListAdapter.setEmptyView(R.layout.empty_layout);
            }
        });
    }

    private void getLiveData() {
        // Unlike the other searches, the live search sends the SearchParam object itself rather
        // than a map made by beanToMap.
        ApiHelper.getHomeApi().liveSearchApi(param)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<MyBasePageData<VLives>>() {
                    @Override
                    protected void onError(String errorMsg, boolean isNeedLogin) {
                        binding.refresh.finishRefresh(false);
                        ToastUtils.s(SearchActivity.this, "" + errorMsg);
                        livesAdapter.setEmptyView(R.layout.empty_layout);
                    }

                    @Override
                    protected void onSuccess(MyBasePageData<VLives> data) {
                        livesAdapter.setNewInstance(data.getRecords());
                        binding.refresh.finishRefresh(true);
                        livesAdapter.setEmptyView(R.layout.empty_layout);
                    }
                });
    }

    /**
     * Kept in a field so the popup's own click callback can dismiss it.
     */
    private BasePopupView surePop;

    private void showScreenAll() {
        new XPopup.Builder(this)
                .atView(binding.type)
                .asAttachList(new String[]{"考试","视频","音频","培训","直播"},null, (position, text) -> {
                    // Picking the category already shown does nothing; any other pick clears the
                    // input, relabels the button and rebuilds param and the adapter, and nothing
                    // is fetched until the next search or refresh.
                    if(type != position) {
                        type = position;
                        binding.searchName.setText("");
                        binding.type.setText(text);
                        switchType();
                    }
                }).show();
    }

    private void showScreenClass() {
        new XPopup.Builder(this)
                .atView(binding.type)
                .asAttachList(new String[]{"视频","音频","培训","直播","全部"},null, (position, text) -> {
                    // Positions 0 to 3 become courseType 0 to 3, which match the cases in
                    // setStudyListener; "全部" at position 4 sends null so no course type filter is
                    // applied. The list is fetched at once with the current keyword.
                    param.setCourseType(position == 4 ? null : position);
                    binding.type.setText(text);
                    getClassData();
                }).show();

    }


    private void showSureClean() {
        surePop =new XPopup.Builder(this)
                .asCustom(new CommonSurePop(this, "提示", "是否确认清空历史搜索？", v -> {
                    // The popup closes on any button; only the ok button goes on to wipe the
                    // history.
                    surePop.dismiss();
                    if (v.getId() != R.id.ok) return;
                    getStorage().putString("search_history", null);
                    loadHistory();
                    histroyAdapter.setNewData(new ArrayList<>());
                }));
        surePop.show();
    }

    @Override
    public BaseActivity.Builder configToolbar() {
        return null;
    }
}
