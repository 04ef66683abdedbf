/*
 * Shows the detail screen for one exam and decides whether, and how, the user may enter it.
 * initData reads the "id" extra and saved flags, then fetches the exam detail. setDataView renders
 * that detail, sets the state of the start and makeup buttons, and fills the shared bundle with
 * timing, screen-switch and photo settings that ExamActivity and FaceRegActivity receive. Tapping
 * start runs getExamState, then judgeExam, which checks real-name identity, profile completion,
 * permissions, and either face verification or a one-time countdown dialog before getExamQuestion
 * fetches the questions and goExam launches the exam. LiveEventBus events and pull-to-refresh
 * update the identity and profile flags or reload the detail, and three tabs show the HTML
 * description, downloadable materials and a ranking, with the last two fetched on first view.
 */
package com.alvevex.exam.ui.activity.exam;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.download.DownloadObserver;
import com.allen.library.interceptor.Transformer;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.permissionx.guolindev.PermissionX;
import com.rxjava.rxlife.RxLife;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyBaseData;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.CompleteInfoParam;
import com.alvevex.exam.bean.ExamDetailBean;
import com.alvevex.exam.bean.FaceCheckBean;
import com.alvevex.exam.bean.FaceCheckParam;
import com.alvevex.exam.bean.HandInBean;
import com.alvevex.exam.bean.MaterBean;
import com.alvevex.exam.bean.MessageEvent;
import com.alvevex.exam.bean.MkExamBean;
import com.alvevex.exam.bean.QuestionEntry;
import com.alvevex.exam.bean.RankBean;
import com.alvevex.exam.bean.UserInfo;
import com.alvevex.exam.databinding.ActivityExamDetailBinding;
import com.alvevex.exam.ui.activity.home.Html2Activity;
import com.alvevex.exam.ui.activity.login.IdentifyActivity;
import com.alvevex.exam.ui.adapter.MaterAdapter;
import com.alvevex.exam.ui.adapter.RankAdapter;
import com.alvevex.exam.ui.component.BrowserView;
import com.alvevex.exam.ui.component.QuestionTipView;
import com.alvevex.exam.ui.view.CommonRemindDialog;
import com.alvevex.exam.ui.view.CountDownDialog;
import com.alvevex.exam.util.DataUtil;
import com.alvevex.exam.util.ExamUtil;
import com.alvevex.exam.util.FaceVideoUtil;
import com.alvevex.exam.util.GlideEngine;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamDetailActivity extends BaseActivity<ActivityExamDetailBinding> {

    /**
     * Exam id taken from the launching intent; used to load the detail, ranking and materials, as
     * the key for the first-start and makeup lists, and as the argument to addExamCount.
     */
    private String itemId;
    private boolean isComplete = false;
    private boolean isIdentify = false;
    private String mTenantUserId;
    /**
     * Examinee record id from the detail response; addExamCount replaces it with the id of a new
     * makeup record before the questions are fetched.
     */
    private String examineeRecordId;
    private BasePopupView identifyPopView;
    private ExamDetailBean examData;
    private RankAdapter rankAdapter;
    private MaterAdapter materAdapter;
    /**
     * Index of the tab now shown: 0 description, 1 materials, 2 ranking. It starts at 0, which
     * assumes the description tab is visible when the layout first appears.
     */
    private int temp = 0;
    private String examDetails;
    /**
     * Stays 1 when the server sends no status; a value of 2 also blocks material downloads in the
     * adapter click handler.
     */
    private int postStatus;//1未开始 2考试进行中 4考试结束
    private boolean isCertification = false;
    private boolean isNeedCompletely = false;
    /**
     * Set once the asset page has finished loading. Together with examDetails it decides whether
     * setDataView or onPageFinished pushes the HTML, because the page load and the network request
     * can finish in either order.
     */
    private boolean isLoadHtml = false;
    /**
     * Either the remaining time from the server or the answer duration multiplied by 60; passed on
     * to the exam screen through the bundle.
     */
    private Integer answerDurationTime;
    private boolean isShowScore; //分数是否显示
    private BasePopupView completeInfoPop;
    private boolean isCutLimit = false;
    /**
     * Screen switches still allowed, taken from the detail and later overwritten in the bundle by
     * the makeup record's cuttingNumber.
     */
    private Integer remainCutScreenNum = 0;
    private Integer cutScreenTime = 0;
    private int totalNum;
    private boolean isTakePhoto = false;
    private Integer pictureCount = 0;
    private QuestionEntry questionEntry;
    /**
     * Face scan during the exam is on only when isAppFace is 1; scanCount then comes from
     * appIsFace, with null read as 0.
     */
    private boolean scanFace = false;
    private int scanCount = 0;
    private Gson mGson = new Gson();
    /**
     * Keys in the form itemId + user id, stored as JSON in "examidlist". A key is added once the
     * user confirms the countdown dialog, so later starts skip that dialog.
     */
    private List<String> examIdList = new ArrayList<>();

    private BasePopupView countPopView;

    private SharedPreferences preferences;

    /**
     * Exam ids saved as JSON under "mkpidlist" each time the makeup countdown is confirmed.
     */
    private List<String> makeupIdList = new ArrayList<>();
    /**
     * Extras shared by every launch of ExamActivity and FaceRegActivity; setDataView,
     * getExamQuestion and addExamCount keep adding to it, so values from an earlier refresh stay
     * unless they are written again.
     */
    private Bundle bundle = new Bundle();
    /**
     * True when the detail asks for face verification. While it is true, starting or resuming an
     * exam goes through face registration instead of the countdown. It is cleared by identity
     * event 36 or by a RESULT_OK from FaceRegActivity.
     */
    private boolean isCheckFace = false; //人脸识别
    /**
     * Set only when postStatus is 2; goIdentify and getCompleteInfoMethod refuse to open their
     * screens without it.
     */
    private boolean canClick = false;//是否可以点击


    @Override
    public BaseActivity.Builder configToolbar() {
        return new BaseActivity.Builder()
                .isFull(true);
    }

    @Override
    public void initView() {
        // initData reads both saved id lists from these preferences, so this must be assigned
        // before it runs.
        preferences = getSharedPreferences("notice_state", Context.MODE_PRIVATE);
        binding.browserView.setOperate();
        // WebView remote debugging is switched on only when the app is built debuggable.
        BrowserView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        binding.browserView.setBrowserViewClient(new MyBrowserViewClient());
        // Loads the local page into which loadExamDetails later injects the exam HTML;
        // MyBrowserViewClient.onPageFinished records when it is ready.
        binding.browserView.loadUrl("file:///android_asset/webview.html");

        binding.dataRank.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rankAdapter = new RankAdapter(new ArrayList<>());
        binding.dataRank.setAdapter(rankAdapter);
        rankAdapter.setEmptyView(R.layout.empty_layout);

        binding.dataMer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        materAdapter = new MaterAdapter(new ArrayList<>());
        // Registers the download button as a child click target; without it, the item-child
        // listener in initListener never fires for that view.
        materAdapter.addChildClickViewIds(R.id.download);
        binding.dataMer.setAdapter(materAdapter);
        materAdapter.setEmptyView(R.layout.empty_layout);
    }

    @Override
    public void initData() {
        itemId = getIntent().getStringExtra("id");
        // Falls back to "1" when no user id is stored. The id becomes part of the first-start key
        // and is copied into the question entry.
        mTenantUserId = getStorage().getString("user_id", "1");
        isIdentify = getStorage().getBoolean("identical", false);
        // The stored int must be exactly 1 for the profile to count as complete; any other value,
        // including the default 0, leaves the profile prompt active.
        isComplete = getStorage().getInt("complete_material", 0) == 1;
        String examitemidlist = preferences.getString("examidlist", "");
        // An empty string means nothing was saved, and the empty list created at the field stays.
        // Otherwise Gson turns the stored JSON array back into a list of strings.
        if (!TextUtils.isEmpty(examitemidlist)) {
            examIdList = mGson.fromJson(examitemidlist, new TypeToken<List<String>>() {
            }.getType());
        }
        String mkpitemidlist = preferences.getString("mkpidlist", "");
        if (!TextUtils.isEmpty(mkpitemidlist)) {
            makeupIdList = mGson.fromJson(mkpitemidlist, new TypeToken<List<String>>() {
            }.getType());
        }
        // The exam id travels in the shared bundle to ExamActivity and FaceRegActivity.
        bundle.putString("id", itemId);
        getDetailData(itemId);
    }

    private void getDetailData(String id) {
        showLoading();
        // RxLife ties the subscription to this activity's lifecycle. The same request backs first
        // load, pull-to-refresh and reloads triggered by events or hand-in.
        ApiHelper.getExamApi().examDetailApi(id).compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new MyDataObserver<ExamDetailBean>() {
            @Override
            protected void onError(String errorMsg, boolean needLogin) {
                hideLoading();
                // Ends the pull-to-refresh animation on both outcomes so a failed refresh does not
                // spin forever.
                binding.refresh.finishRefresh();
                if (needLogin) {
                    jump2Login();
                } else {
                    ToastUtils.s(ExamDetailActivity.this, "获取数据失败，请稍后重试！");
                    // Before closing, posts a type-40 MessageEvent so other screens can refresh
                    // their data.
                    LiveEventBus.get(MessageEvent.class).post(new MessageEvent<>("刷新数据", 40));
                    finish();
                }
            }

            @Override
            protected void onSuccess(ExamDetailBean bean) {
                hideLoading();
                binding.refresh.finishRefresh();
                // Kept for the makeup and check-paper click handlers, which read it later; it
                // stays null until the first successful load.
                examData = bean;
                setDataView(bean);
            }
        });
    }

    @Override
    public void initListener() {
        binding.exam.setOnClickListener(view -> {
            // Asks the server for the record's current state first; only a state other than "1" or
            // "2" goes on to judgeExam.
            getExamState(examineeRecordId);
        });
        binding.makeupExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text set in setDataView encodes the mode: text containing "继续" means
                // an unfinished makeup is resumed with the existing record, and any other text
                // means a new makeup attempt.
                if (binding.makeupExam.getText().toString().trim().contains("继续")) {
                    //继续补考处理
                    if (isCheckFace) {
                        List<String> permissionList = new ArrayList<>();
                        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        permissionList.add(Manifest.permission.CAMERA);
                        PermissionX.init(ExamDetailActivity.this)
                                .permissions(permissionList)
                                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "需要您同意权限才能正常使用", "允许", "拒绝"))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        if (!isIdentify) {
                                            identifyPopView = new XPopup.Builder(ExamDetailActivity.this)
                                                    .asCustom(new QuestionTipView(ExamDetailActivity.this, "进入考试前请先实名认证", view -> {
                                                        identifyPopView.dismiss();
                                                        if (view.getId() == R.id.ok) {
                                                            goIdentify();
                                                        }
                                                    })).show();
                                        } else {
                                            getIdentifyInfo();
                                        }
                                    } else {
                                        showMsg("您拒绝相关权限，请前往设置-应用管理或手机管家打开相关权限");
                                    }
                                });
                    } else {
                        showLoading();
                        getExamQuestion(examineeRecordId, 2);
                    }
                } else {
                    // Builds the remaining-attempts notice. For example, bkExamNumber 3 and
                    // joinExamNumber 2 yield "attempt 2, 1 remaining". showMkTipDialog then asks
                    // for confirmation.
                    int mkcount = examData.getBkExamNumber() - examData.getJoinExamNumber();
                    String mkanswer = "当前补考第" + examData.getJoinExamNumber() + "次,剩余补考次数" + mkcount + "次";
                    showMkTipDialog(mkanswer);
                }
            }
        });
        // Pull-to-refresh reloads the whole detail and reruns setDataView.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            getDetailData(itemId);
        });
        binding.identify.setOnClickListener(view -> {
            goIdentify();
        });
        binding.info.setOnClickListener(view -> {
            getCompleteInfoMethod();
        });
        binding.identify2.setOnClickListener(view -> {
        });
        binding.info2.setOnClickListener(view -> {
        });
        binding.back.setOnClickListener(view -> {
            finish();
        });
        binding.all2.setOnClickListener(view -> {
            // Each tab header calls switchStyle with its index; tapping the tab already shown does
            // nothing.
            switchStyle(0);
        });
        binding.ing2.setOnClickListener(view -> {
            switchStyle(1);
        });
        binding.will2.setOnClickListener(view -> {
            switchStyle(2);
        });
        //查看试卷
        binding.checkExam.setOnClickListener(view -> {
            // The paper can be reviewed only when a record exists; Html2Activity receives the
            // record id and from = 1.
            if (examData.getExamineeRecordVo() != null) {
                Intent intent = new Intent(this, Html2Activity.class);
                intent.putExtra("examId", examData.getExamineeRecordVo().getExamineeRecordId());
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
        //下载
        materAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.download) {
                // Downloads are refused while the exam is in progress, that is, while postStatus
                // is 2.
                if (postStatus == 2) {
                    ToastUtils.s(this, "考试进行中，无法下载...");
                    return;
                }
                MaterBean bean = materAdapter.getData().get(position);
                ToastUtils.s(this, "开始下载");
                downloadMaterMethod(bean);
            }
        });
        // Observed with this activity as lifecycle owner. Type 36 marks identity done and also
        // clears the face-check requirement, 41 marks the profile complete, 38 and 40 reload the
        // detail, and 50 shows an authentication-failed message.
        LiveEventBus.get(MessageEvent.class).observe(this, event -> {
            if (event.getType() == 36) {
                isIdentify = true;
                isCheckFace = false;
                binding.identify.setVisibility(View.INVISIBLE);
                binding.identify2.setVisibility(View.VISIBLE);
            } else if (event.getType() == 41) {
                isComplete = true;
                binding.info.setVisibility(View.INVISIBLE);
                binding.info2.setVisibility(View.VISIBLE);
            } else if (event.getType() == 38) {
                getDetailData(itemId);
            } else if (event.getType() == 40) {
                getDetailData(itemId);
            } else if (event.getType() == 50) {
                showMsg("认证失败");
            }
        });
    }


    /**
     * Applies the entry rules in a fixed order: real-name identity first when certification is
     * required, then profile completion, then the permissions needed for the camera path. Only the
     * first unmet rule is prompted, and each prompt stops the flow until the user acts.
     */
    public void judgeExam() {
        String btnlabel = binding.exam.getText().toString().trim();
        // Opens identity verification only if the popup is confirmed with its OK button; any other
        // button just closes it.
        if (isCertification && !isIdentify) {
            identifyPopView = new XPopup.Builder(this)
                    .asCustom(new QuestionTipView(this, "进入考试前请先实名认证", view -> {
                        identifyPopView.dismiss();
                        if (view.getId() == R.id.ok) {
                            goIdentify();
                        }
                    })).show();
        } else if (isNeedCompletely && !isComplete) {
            identifyPopView = new XPopup.Builder(this)
                    .asCustom(new QuestionTipView(this, "进入考试前请先完善资料", view -> {
                        identifyPopView.dismiss();
                        if (view.getId() == R.id.ok) {
                            getCompleteInfoMethod();
                        }
                    })).show();
        } else {
            // Face verification path: after storage and camera permissions are granted it requires
            // identity, then getIdentifyInfo leads through startFaceReg to FaceRegActivity, which
            // handles the rest of the entry.
            if (isCheckFace) {
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.CAMERA);
                PermissionX.init(this)
                        .permissions(permissionList)
                        .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "需要您同意权限才能正常使用", "允许", "拒绝"))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                if (!isIdentify) {
                                    identifyPopView = new XPopup.Builder(ExamDetailActivity.this)
                                            .asCustom(new QuestionTipView(ExamDetailActivity.this, "进入考试前请先实名认证", view -> {
                                                identifyPopView.dismiss();
                                                if (view.getId() == R.id.ok) {
                                                    goIdentify();
                                                }
                                            })).show();
                                } else {
                                    getIdentifyInfo();
                                }
                            } else {
                                ToastUtils.s(ExamDetailActivity.this, "您拒绝相关权限，请前往设置-应用管理或手机管家打开相关权限");
                            }
                        });
            } else {
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.CAMERA);
                PermissionX.init(this)
                        .permissions(permissionList)
                        .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "需要您同意权限才能正常使用", "允许", "拒绝"))
                        .request((allGranted, grantedList, deniedList) -> {
                            // Without face verification, a first start for this exam and user
                            // shows a non-cancelable countdown dialog. A start whose key is
                            // already stored goes straight to fetching questions with flag 1.
                            if (allGranted) {
                                //首次点击  进行标记
                                if (examIdList.size() > 0) {
                                    if (examIdList.contains(itemId + mTenantUserId))
                                    {
                                        showLoading();
                                        //获取题目
                                        getExamQuestion(examineeRecordId, 1);
                                    } else {
                                        //显示弹窗
                                        CountDownDialog countDownDialog = new CountDownDialog(this);
                                        countDownDialog.setCommitListener(new CountDownDialog.OnCommitListener() {
                                            @Override
                                            public void onCommit() {
                                                // The key is saved before the questions are fetched,
                                                // so the dialog is not shown again even if the fetch
                                                // fails.
                                                examIdList.add(itemId + mTenantUserId);
                                                preferences.edit().putString("examidlist", mGson.toJson(examIdList)).apply();
                                                showLoading();
                                                //获取题目
                                                getExamQuestion(examineeRecordId, 1);
                                                countDownDialog.dismiss();
                                            }
                                        });
                                        // Back press and outside taps are disabled, so the commit
                                        // button is the only way out of the dialog.
                                        countDownDialog.setCancelable(false);
                                        countDownDialog.setCanceledOnTouchOutside(false);
                                        countDownDialog.show();
                                    }
                                } else {
                                    //显示弹窗
                                    CountDownDialog countDownDialog = new CountDownDialog(this);
                                    countDownDialog.setCommitListener(new CountDownDialog.OnCommitListener() {
                                        @Override
                                        public void onCommit() {
                                            examIdList.add(itemId + mTenantUserId);
                                            preferences.edit().putString("examidlist", mGson.toJson(examIdList)).apply();
                                            showLoading();
                                            //获取题目
                                            getExamQuestion(examineeRecordId, 1);
                                            countDownDialog.dismiss();
                                        }
                                    });
                                    countDownDialog.setCancelable(false);
                                    countDownDialog.setCanceledOnTouchOutside(false);
                                    countDownDialog.show();
                                }
                            } else {
                                ToastUtils.s(ExamDetailActivity.this, "您拒绝相关权限，请前往设置-应用管理或手机管家打开相关权限");
                            }
                        });
            }
        }
    }


    /**
     * Opens identity verification only while the exam is in progress; from = 3 tells
     * IdentifyActivity where it was opened from.
     */
    private void goIdentify() {
        if (!canClick) {
            ToastUtils.s(this, "考试未开始或已结束");
            return;
        }
        Intent intent = new Intent(this, IdentifyActivity.class);
        intent.putExtra("from", 3);
        startActivity(intent);
    }

    private void goExam() {
        // Reads examineeRecordId at launch time, so a makeup record created by addExamCount is the
        // one passed on, together with everything already put into the bundle.
        bundle.putString("examId", examineeRecordId);
        Intent intent = new Intent(ExamDetailActivity.this, ExamActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Sends the profile data; on success the profile icon switches to its done state and
     * isComplete lets judgeExam move on. A non-login error closes the screen.
     */
    private void completeInfoMethod(CompleteInfoParam param) {
        showLoading();
        ApiHelper.getExamApi().completeInfoApi(param).compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new MyDataObserver<Object>() {
            @Override
            protected void onError(String errorMsg, boolean needLogin) {
                hideLoading();
                if (needLogin) {
                    jump2Login();
                } else {
                    ToastUtils.s(ExamDetailActivity.this, "获取数据失败，请稍后重试！");
                    finish();
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                hideLoading();
                binding.info.setVisibility(View.INVISIBLE);
                binding.info2.setVisibility(View.VISIBLE);
                isComplete = true;
            }
        });
    }

    /**
     * The profile screen is reachable only while the exam is in progress; completion comes back as
     * event type 41.
     */
    private void getCompleteInfoMethod() {
        if (!canClick) {
            ToastUtils.s(this, "考试未开始或已结束");
            return;
        }
        startActivity(new Intent(this, InfoActivity.class));
    }

    private void setDataView(ExamDetailBean bean) {
        // Must be set first: the start button, the makeup flow and hand-in all send this id.
        examineeRecordId = bean.getExamineeRecordId();
        Glide.with(this).load(bean.getExamCoverUrl()).into(binding.bg);
        binding.name.setText(bean.getExamName());
        binding.tenantName.setText(bean.getTenantName());
        binding.timeDur.setText("考试时间：" + bean.getExamTime());
        binding.timeLong.setText("答题时间：" + bean.getAnswerTime());
        binding.content.setText(bean.getTestProfile());
        // Example: with no remaining time and an answer duration of 90, the value is 5400.
        answerDurationTime = bean.getRemainingTime() == null ? bean.getAnswerDurationTime() * 60 : bean.getRemainingTime();
        bundle.putInt("answerDurationTime", answerDurationTime);
        isCertification = bean.getIsCertification() == 1;
        isNeedCompletely = bean.getIsCompleteData() == 1;
        // A null scoreIsShow counts as hidden. The score row appears only when showing is allowed,
        // a record exists and its score is not empty.
        isShowScore = bean.getScoreIsShow() != null && bean.getScoreIsShow() == 1;
        if (isShowScore && bean.getExamineeRecordVo() != null) {
            if (TextUtils.isEmpty(bean.getExamineeRecordVo().getScore())) {
                binding.examScore.setVisibility(View.GONE);
            } else {
                binding.examScore.setVisibility(View.VISIBLE);
                // markingStatus 1 shows the plain score. Otherwise markingType 1 appends a note
                // that subjective questions are awaiting marking, and any other type shows the
                // plain score.
                if (bean.getExamineeRecordVo().getMarkingStatus() == 1) {
                    binding.examScore.setText("考试成绩：" + bean.getExamineeRecordVo().getScore());
                } else {
                    if (bean.getExamineeRecordVo().getMarkingType() == 1) {
                        binding.examScore.setText("考试成绩：" + bean.getExamineeRecordVo().getScore() + " (主观题待阅卷)");
                    } else {
                        binding.examScore.setText("考试成绩：" + bean.getExamineeRecordVo().getScore());
                    }
                }
            }
        } else {
            binding.examScore.setVisibility(View.GONE);
        }
        bundle.putBoolean("isShowScore", isShowScore);

        //防作弊处理
        if (bean.getIsAppPhoto() != null && bean.getIsAppPhoto() == 1) {
            isTakePhoto = true;
        }
        pictureCount = bean.getAppFaceNumber();

        bundle.putBoolean("isTakePhoto", isTakePhoto);
        bundle.putInt("pictureCount", pictureCount);

        if (bean.getIsAppFace() != null && bean.getIsAppFace() == 1) {
            scanFace = true;
            scanCount = bean.getAppIsFace() == null ? 0 : bean.getAppIsFace();
        }
        bundle.putBoolean("scanFace", scanFace);
        bundle.putInt("scanCount", scanCount);

        // Screen-switch limits are on only when isCutScreen is 1; the limit fields and notice are
        // filled only in that case.
        if (bean.getIsCutScreen() != null && bean.getIsCutScreen() == 1) {
            isCutLimit = true;
            binding.i1.setVisibility(View.VISIBLE);
            binding.tips.setVisibility(View.VISIBLE);
            //切屏限制
            totalNum = bean.getCutScreenNum() == null ? 0 : bean.getCutScreenNum();
            remainCutScreenNum = bean.getCutScreenNumber() == null ? 0 : bean.getCutScreenNumber();
            cutScreenTime = bean.getCutScreenTime();
            if (isCutLimit) {
                // A total of 0 means any screen switch forces hand-in. For example, a limit of 3
                // and a time of 10 produce a notice allowing 3 switches of at most 10 seconds
                // each.
                if (totalNum == 0) {
                    binding.tips.setText("本场考试禁止切屏,切屏自动强制交卷");
                } else {
                    if (cutScreenTime != null) {
                        binding.tips.setText("本场考试限制切屏" + bean.getCutScreenNum() + "次，每次" + cutScreenTime + "秒，超过次数或单次超过" + cutScreenTime + "秒自动强制交卷");
                    } else {
                        binding.tips.setText("本场考试限制切屏" + totalNum + "次,超过次数自动强制交卷");
                    }
                }

            }
        }
        if (isTakePhoto) {
            binding.photoWornLab.setVisibility(View.VISIBLE);
            binding.photoWornTips.setVisibility(View.VISIBLE);
            binding.photoWornTips.setText("本场考试过程设置拍照" + pictureCount + "次（照片将作为作弊判断的依据,拍照过程不会告知考生）");
        }

        // checkPaper 0 allows paper review, and the button appears only if a record also exists.
        if (bean.getCheckPaper() == 0) {
            if (bean.getExamineeRecordVo() != null) {
                binding.checkExam.setVisibility(View.VISIBLE);
            } else {
                binding.checkExam.setVisibility(View.GONE);
            }
        } else {
            binding.checkExam.setVisibility(View.GONE);
        }
        // Shows the makeup notice with the number of makeup attempts allowed.
        if (bean.getIsBkExam() != null && bean.getIsBkExam() == 1) {
            binding.wornLog.setVisibility(View.VISIBLE);
            binding.mkTips.setVisibility(View.VISIBLE);
            binding.mkTips.setText("本场考试补考次数" + bean.getBkExamNumber() + "次");
        }
        bundle.putBoolean("isCutLimit", isCutLimit);
        bundle.putInt("totalNum", totalNum);
        // A null screen-switch time is stored as 0 because Bundle.putInt needs a primitive.
        bundle.putInt("cutScreenTime", cutScreenTime == null ? 0 : cutScreenTime);
        bundle.putInt("remainCutScreenNum", remainCutScreenNum);

        // These visibility blocks run in order and later ones win. For example, when certification
        // is not required, both identity icons become GONE whatever isIdentify says.
        if (!isIdentify) {
            binding.identify.setVisibility(View.VISIBLE);
        } else {
            binding.identify.setVisibility(View.INVISIBLE);
            binding.identify2.setVisibility(View.VISIBLE);
        }


        if (!isComplete) {
            binding.info.setVisibility(View.VISIBLE);
        } else {
            binding.info.setVisibility(View.INVISIBLE);
            binding.info2.setVisibility(View.VISIBLE);
        }


        if (!isCertification) {
            binding.identify.setVisibility(View.GONE);
            binding.identify2.setVisibility(View.GONE);
        }

        if (!isNeedCompletely) {
            binding.info.setVisibility(View.INVISIBLE);
            binding.info2.setVisibility(View.INVISIBLE);
        }

        // The whole requirements row is hidden only when neither identity nor profile is required.
        if (!isCertification && !isNeedCompletely) {
            binding.c1.setVisibility(View.GONE);
        }

        // Sets the face-check flag and label. The status branches below rewrite the start button
        // text in most cases, so this label remains only where no branch sets the text again.
        if (bean.getIsFaceDiscern() != null && bean.getIsFaceDiscern() == 1) {
            binding.exam.setText("进入考试（本次考前需人脸验证）");
            isCheckFace = true;
        }

        // A null status is treated as 1, not started.
        postStatus = bean.getPostStatus() == null ? 1 : bean.getPostStatus();

        // Not started: the start button is disabled and greyed. The second setText replaces the
        // status text from ExamUtil.
        if (postStatus == 1) {
            //未开始
            binding.exam.setEnabled(false);
            binding.exam.setBackgroundResource(R.drawable.shape_b9_6dp);
            binding.exam.setText(ExamUtil.getExamStatusStr(postStatus));
            binding.exam.setText("未开始");
        } else if (postStatus == 2) {
            //进行中
            canClick = true;
            if (bean.getIsBkExam() != null && bean.getIsBkExam() == 1)//支持补考
            {
                // More than one attempt joined means the user is in the makeup rounds. The main
                // button then shows ended, and the makeup button is driven by isExam: 0 start, 1
                // ended, anything else resume.
                if (bean.getJoinExamNumber() != null && bean.getJoinExamNumber() > 1)//有考试次数
                {
                    //已经有初始考试次数以及补考次数 处理的补考的逻辑
                    binding.makeupExam.setVisibility(View.VISIBLE);
                    binding.exam.setEnabled(false);
                    binding.exam.setBackgroundResource(R.drawable.shape_b9_6dp);
                    binding.exam.setText("考试结束");
                    //补考情况处理
                    if (bean.getIsExam() == 0) {
                        //补考
                        binding.makeupExam.setEnabled(true);
                        binding.makeupExam.setBackgroundResource(R.drawable.shape_43_6dp);
                        binding.makeupExam.setText("开始补考");
                        // When isRelation is 1, a null or 0 qualification keeps the button visible
                        // but disabled and greyed.
                        if (bean.getIsRelation() != null && bean.getIsRelation() == 1) {
                            if (bean.getIsQualification() == null || bean.getIsQualification() == 0) {
                                binding.makeupExam.setEnabled(false);
                                binding.makeupExam.setBackgroundResource(R.drawable.shape_b9_6dp);
                            }
                        }
                    } else if (bean.getIsExam() == 1) {
                        binding.makeupExam.setEnabled(false);
                        binding.makeupExam.setBackgroundResource(R.drawable.shape_b9_6dp);
                        binding.makeupExam.setText("补考结束");
                    } else {
                        binding.makeupExam.setEnabled(true);
                        binding.makeupExam.setBackgroundResource(R.drawable.shape_43_6dp);
                        binding.makeupExam.setText("继续补考");
                    }

                } else {
                    binding.makeupExam.setVisibility(View.GONE);
                    //第一次考试情况
                    if (bean.getIsExam() == 0) {
                        //开始考试
                        binding.exam.setEnabled(true);
                        binding.exam.setBackgroundResource(R.drawable.shape_43_6dp);
                        binding.exam.setText("开始考试");
                        if (bean.getIsRelation() != null && bean.getIsRelation() == 1) {
                            if (bean.getIsQualification() == null || bean.getIsQualification() == 0) {
                                binding.exam.setEnabled(false);
                                binding.exam.setBackgroundResource(R.drawable.shape_b9_6dp);
                            }
                        }
                    } else if (bean.getIsExam() == 1) {
                        //考试结束
                        binding.exam.setEnabled(false);
                        binding.exam.setBackgroundResource(R.drawable.shape_b9_6dp);
                        binding.exam.setText("考试结束");
                    } else {
                        //继续考试
                        binding.exam.setEnabled(true);
                        binding.exam.setBackgroundResource(R.drawable.shape_43_6dp);
                        binding.exam.setText("继续考试");
                    }
                }
            } else {
                binding.makeupExam.setVisibility(View.GONE);
                //第一次考试情况
                if (bean.getIsExam() == 0) {
                    //开始考试
                    binding.exam.setEnabled(true);
                    binding.exam.setBackgroundResource(R.drawable.shape_43_6dp);
                    binding.exam.setText("开始考试");
                    if (bean.getIsRelation() != null && bean.getIsRelation() == 1) {
                        if (bean.getIsQualification() == null || bean.getIsQualification() == 0) {
                            binding.exam.setEnabled(false);
                            binding.exam.setBackgroundResource(R.drawable.shape_b9_6dp);
                        }
                    }
                } else if (bean.getIsExam() == 1) {
                    //考试结束
                    binding.exam.setEnabled(false);
                    binding.exam.setBackgroundResource(R.drawable.shape_b9_6dp);
                    binding.exam.setText("考试结束");
                } else {
                    //继续考试
                    binding.exam.setEnabled(true);
                    binding.exam.setBackgroundResource(R.drawable.shape_43_6dp);
                    binding.exam.setText("继续考试");
                }
            }
        } else if (postStatus == 4) {
            //结束 (判断作答次数  因为存在补考考试) --是否支持补考
            if (bean.getIsBkExam() != null && bean.getIsBkExam() == 1) {
                //支持
                //是否考完
                if (bean.getIsExam() == 1) {
                    //考试结束
                    binding.exam.setEnabled(false);
                    binding.exam.setBackgroundResource(R.drawable.shape_b9_6dp);
                    binding.exam.setText("考试结束");
                    //已经考过试了
                    //判断补考次数是够够
                    if (bean.getJoinExamNumber() != null && bean.getJoinExamNumber() < (bean.getBkExamNumber() + 1)) {
                        //可以继续补考
                        binding.makeupExam.setVisibility(View.VISIBLE);
                        binding.makeupExam.setEnabled(true);
                        binding.makeupExam.setBackgroundResource(R.drawable.shape_43_6dp);
                        binding.makeupExam.setText("开始补考");
                        if (bean.getIsRelation() != null && bean.getIsRelation() == 1) {
                            if (bean.getIsQualification() == null || bean.getIsQualification() == 0) {
                                binding.makeupExam.setEnabled(false);
                                binding.makeupExam.setBackgroundResource(R.drawable.shape_b9_6dp);
                            }
                        }
                    } else {
                        //补考结束
                        binding.makeupExam.setVisibility(View.VISIBLE);
                        binding.makeupExam.setEnabled(false);
                        binding.makeupExam.setBackgroundResource(R.drawable.shape_b9_6dp);
                        binding.makeupExam.setText("补考结束");
                    }

                }
            } else {
                //不支持
                binding.makeupExam.setVisibility(View.GONE);
                //第一次考试情况
                if (bean.getIsExam() == 0) {
                    //开始考试
                    binding.exam.setEnabled(true);
                    binding.exam.setBackgroundResource(R.drawable.shape_43_6dp);
                    binding.exam.setText("开始考试");
                    if (bean.getIsRelation() != null && bean.getIsRelation() == 1) {
                        if (bean.getIsQualification() == null || bean.getIsQualification() == 0) {
                            binding.exam.setEnabled(false);
                            binding.exam.setBackgroundResource(R.drawable.shape_b9_6dp);
                        }
                    }
                } else if (bean.getIsExam() == 1) {
                    //考试结束
                    binding.exam.setEnabled(false);
                    binding.exam.setBackgroundResource(R.drawable.shape_b9_6dp);
                    binding.exam.setText("考试结束");
                } else {
                    //继续考试
                    binding.exam.setEnabled(true);
                    binding.exam.setBackgroundResource(R.drawable.shape_43_6dp);
                    binding.exam.setText("继续考试");
                }
            }
        } else {
            binding.exam.setEnabled(false);
            binding.exam.setBackgroundResource(R.drawable.shape_b9_6dp);
            binding.exam.setText(ExamUtil.getExamStatusStr(postStatus));
            binding.exam.setText("考试结束");
        }
        // The details are always cached for onPageFinished. They are pushed into the page here
        // only when it has already finished loading; otherwise onPageFinished pushes them.
        if (isLoadHtml) {
            examDetails = bean.getExamDetails();
            loadExamDetails(bean.getExamDetails());
        } else {
            examDetails = bean.getExamDetails();
        }
    }

    private void loadExamDetails(String details) {
        // Gson writes the HTML as a quoted, escaped JavaScript string literal, so quotes and
        // newlines cannot break the loadWebViewStr call. String.valueOf turns a null into the text
        // "null".
        binding.browserView.evaluateJavascript("loadWebViewStr(" + mGson.toJson(String.valueOf(details)) + ")", null);
    }

    @Override
    protected void onResume() {
        // Pauses and resumes the WebView together with the activity so page timers and media
        // follow the screen's lifecycle.
        binding.browserView.onResume();
        super.onResume();
        Log.d("TAG", "onResume: ----------->onResume");
    }

    @Override
    protected void onPause() {
        binding.browserView.onPause();
        super.onPause();
        Log.d("TAG", "onPause: ----------->onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getFaceVideo() {
        // Records a video of exactly 5 seconds, with minimum and maximum both 5. The first result
        // is converted to base64 and sent to faceCheckMethod; cancelling does nothing.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .recordVideoSecond(5)
                .recordVideoMinSecond(5)
                .videoQuality(1)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            showLoading();
                            FaceVideoUtil.getVideoBase64(localMedia.getPath(), ExamDetailActivity.this, new FaceVideoUtil.VideoResultCallback() {
                                @Override
                                public void resultSuccess(String base64Str) {
                                    faceCheckMethod(base64Str);
                                }

                                @Override
                                public void resultError() {
                                    hideLoading();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void getIdentifyInfo() {
        showLoading();
        // Fetches the stored user profile to get the real name and id card number needed for face
        // registration.
        ApiHelper.getLoginApi().userInfoApi().compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new MyDataObserver<UserInfo>() {
            @Override
            protected void onError(String errorMsg, boolean needLogin) {
                hideLoading();
                if (needLogin) {
                    jump2Login();
                } else {
                    ToastUtils.s(ExamDetailActivity.this, errorMsg);
                }
            }

            @Override
            protected void onSuccess(UserInfo bean) {
                // The id card field gates the flow. Name and id card number are then sent to the
                // face service, and loading stays shown until startFaceReg answers.
                if (!TextUtils.isEmpty(bean.getMaterialIdCard())) {
                    startFaceReg(bean.getMaterialName(), bean.getMaterialIdCard());
                } else {
                    hideLoading();
                    showMsg("未获取到用户实名认证信息！");
                }
            }
        });
    }

    private void startFaceReg(String name, String code) {
        // Builds the face registration request from the id card number and name; faceType,
        // useEquip, resultType and the return path are fixed values.
        Map<String, Object> map = new HashMap<>();
        map.put("idcode", code);
        map.put("name", name);
        map.put("faceType", 4);
        map.put("useEquip", 0);
        map.put("resultType", 0);
        map.put("url", "/exam/examActivity");
        ApiHelper.getExamApi().faceCheckApi2(map).compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new MyDataObserver<FaceCheckBean>() {
            @Override
            protected void onError(String errorMsg, boolean needLogin) {
                hideLoading();
                if (needLogin) {
                    jump2Login();
                } else {
                    ToastUtils.s(ExamDetailActivity.this, errorMsg + "");
                }
            }

            @Override
            protected void onSuccess(FaceCheckBean bean) {
                hideLoading();
                Log.e("<<<<<<<<<", "人脸验证成功了吗");
                // A non-empty URL from the service opens FaceRegActivity. An empty one is treated
                // as a failure, and the user must tap start again.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    goFaceRegActivity(bean.getUrl());
                } else {
                    ToastUtils.s(ExamDetailActivity.this, "人脸验证失败，请重试！");
                }

            }
        });
    }

    private void goFaceRegActivity(String url) {
        Intent intent = new Intent(this, FaceRegActivity.class);
        intent.putExtra("url", url);
        intent.putExtras(bundle);
        // Request code 100 is what onActivityResult checks. The shared bundle goes along so the
        // face screen has the same exam settings as ExamActivity.
        startActivityForResult(intent, 100);
    }

    private void faceCheckMethod(String string) {
        // Sends the recorded liveness video as base64 with an ".mp4" suffix. A status of "0"
        // counts as verified and starts the exam directly, without fetching questions first.
        FaceCheckParam param = new FaceCheckParam();
        param.setLivenessVideoStr(string);
        param.setVedioSuffix(".mp4");
        param.setUseEquip(0);
        ApiHelper.getExamApi().faceCheckApi(param).compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new MyDataObserver<FaceCheckBean>() {
            @Override
            protected void onError(String errorMsg, boolean needLogin) {
                hideLoading();
                if (needLogin) {
                    jump2Login();
                } else {
                    ToastUtils.s(ExamDetailActivity.this, "人脸验证失败，请稍后重试！");
                }
            }

            @Override
            protected void onSuccess(FaceCheckBean bean) {
                hideLoading();
                Log.e("<<<<<<<<<", "人脸验证成功了吗");
                if (TextUtils.equals("0", bean.getStatus())) {
                    ToastUtils.s(ExamDetailActivity.this, "人脸验证成功");
                    goExam();
                } else {
                    ToastUtils.s(ExamDetailActivity.this, "人脸验证失败，请重试！");
                }
            }
        });
    }

    /**
     * Shows the chosen tab first, then hides the one in temp, then records the choice. Example:
     * from description (0) to ranking (2), the ranking list appears and is fetched if empty, the
     * description is hidden, and temp becomes 2.
     */
    private void switchStyle(int select) {
        if (temp == select) return;
        switch (select) {
            case 0:
                binding.all2.setVisibility(View.INVISIBLE);
                binding.lineA.setVisibility(View.VISIBLE);
                binding.all1.setVisibility(View.VISIBLE);
                binding.browserView.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.ing2.setVisibility(View.INVISIBLE);
                binding.lineB.setVisibility(View.VISIBLE);
                binding.ing1.setVisibility(View.VISIBLE);
                binding.dataMer.setVisibility(View.VISIBLE);
                // Materials and ranking are fetched only while their adapter is empty, so an empty
                // server result is requested again on each switch back.
                if (materAdapter.getData().isEmpty()) getMaterMethod();
                break;
            case 2:
                binding.will2.setVisibility(View.INVISIBLE);
                binding.lineC.setVisibility(View.VISIBLE);
                binding.will1.setVisibility(View.VISIBLE);
                binding.dataRank.setVisibility(View.VISIBLE);
                if (rankAdapter.getData().isEmpty()) getRankData();
                break;
            default:
                break;
        }
        //之前
        if (temp == 0) {
            binding.all2.setVisibility(View.VISIBLE);
            binding.lineA.setVisibility(View.INVISIBLE);
            binding.all1.setVisibility(View.INVISIBLE);
            binding.browserView.setVisibility(View.INVISIBLE);
        } else if (temp == 1) {
            binding.ing2.setVisibility(View.VISIBLE);
            binding.lineB.setVisibility(View.INVISIBLE);
            binding.ing1.setVisibility(View.INVISIBLE);
            binding.dataMer.setVisibility(View.INVISIBLE);
        } else {
            binding.will2.setVisibility(View.VISIBLE);
            binding.lineC.setVisibility(View.INVISIBLE);
            binding.will1.setVisibility(View.INVISIBLE);
            binding.dataRank.setVisibility(View.INVISIBLE);
        }
        temp = select;
    }

    /**
     * flag 1 means a normal attempt and flag 2 a makeup. Both error dialogs call this method again
     * with the same arguments on confirm, so the user can retry until it succeeds or cancels.
     */
    private void getExamQuestion(String examId, int flag) {
        showMsg("获取试题中...");
        ApiHelper.getExamApi().questionListApi(examId).compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new MyDataObserver<QuestionEntry>() {
            @Override
            protected void onError(String errorMsg, boolean needLogin) {
                hideLoading();
                if (needLogin) {
                    jump2Login();
                    showMsg(errorMsg);
                } else {
                    // Messages about a pause or a hand-in get a one-button dialog whose confirm
                    // still retries; other errors get a generic retry dialog with a cancel button.
                    if (errorMsg.contains("暂停") || errorMsg.contains("交卷")) {
                        CommonRemindDialog.showDialogDetail(ExamDetailActivity.this, "提示", errorMsg, "确定", "", true, new CommonRemindDialog.DialogListener() {
                            @Override
                            public void onCancle() {
                            }

                            @Override
                            public void onConfirm() {
                                getExamQuestion(examId, flag);
                            }
                        });
                        return;
                    }
                    CommonRemindDialog.showDialogDetail(ExamDetailActivity.this, "提示", "获取试题失败，请重试", "确定", "取消", true, new CommonRemindDialog.DialogListener() {
                        @Override
                        public void onCancle() {
                        }

                        @Override
                        public void onConfirm() {
                            getExamQuestion(examId, flag);
                        }
                    });
                }
            }

            @Override
            protected void onSuccess(QuestionEntry bean) {
                hideLoading();
                if (bean != null) {
                    questionEntry = bean;
                    // The entry is tagged with the current record and user ids before it is put
                    // into the bundle. Because the bundle holds a reference, the setMkExam call
                    // below also reaches ExamActivity.
                    questionEntry.setExamineeRecordId(examineeRecordId);
                    questionEntry.setTenantUserId(mTenantUserId);
                    bundle.putSerializable("questionEntry", questionEntry);
                    if (flag == 2)//补考
                    {
                        questionEntry.setMkExam(1);
                        String makeupLabel = binding.makeupExam.getText().toString().trim(); //继续考试
                        // A label containing "继续" means an attempt already in progress, whose
                        // questions are not inserted into local storage again. A new attempt
                        // inserts them through DataUtil before the exam opens.
                        if (makeupLabel.contains("继续")) {
                            hideLoading();
                            goExam();
                        } else {
                            DataUtil.getInstance().insertQuestionEntryData(questionEntry);
                            hideLoading();
                            goExam();
                        }
                    } else {
                        questionEntry.setMkExam(0);
                        String examLabel = binding.exam.getText().toString().trim(); //继续考试
                        if (examLabel.contains("继续")) { //不需要重新插入数据
                            hideLoading();
                            goExam();
                        } else {
                            DataUtil.getInstance().insertQuestionEntryData(questionEntry);
                            hideLoading();
                            goExam();
                        }
                    }
                } else {
                    hideLoading();
                    showMsg("获取试题失败");
                }
            }
        });
    }

    private void getExamState(String id) {
        showLoading();
        // Checks the record before entering. "1" reports that an administrator forced hand-in and
        // "2" that the exam is paused; both just show a notice. Any other non-null state continues
        // to judgeExam.
        ApiHelper.getExamApi().getExamStatus(id).compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new MyDataObserver<String>() {
            @Override
            protected void onError(String errorMsg, boolean needLogin) {
                if (needLogin) {
                    hideLoading();
                    jump2Login();
                    showMsg(errorMsg);
                } else {
                    // An error saying the exam has ended triggers an automatic hand-in, and
                    // loading stays shown until checkInMethod answers.
                    if (errorMsg.contains("已结束")) {
                        checkInMethod();
                    } else {
                        hideLoading();
                        showMsg(errorMsg);
                    }
                }
            }

            @Override
            protected void onSuccess(String state) {
                hideLoading();
                if (state != null) {
                    if ("1".equals(state)) {
                        CommonRemindDialog.showDialogDetail(ExamDetailActivity.this, "提示", "你已被管理员强制交卷", "确定", "", true, new CommonRemindDialog.DialogListener() {
                            @Override
                            public void onCancle() {
                            }

                            @Override
                            public void onConfirm() {
                            }
                        });

                    } else if ("2".equals(state)) {
                        CommonRemindDialog.showDialogDetail(ExamDetailActivity.this, "提示", "考试已被暂停，请稍后再试", "确定", "", true, new CommonRemindDialog.DialogListener() {
                            @Override
                            public void onCancle() {
                            }

                            @Override
                            public void onConfirm() {
                            }
                        });
                    } else {
                        judgeExam();
                    }
                } else {
                    hideLoading();
                    showMsg("获取状态失败");
                }
            }
        });
    }

    private void getRankData() {
        showLoading();
        // Requests the ranking for this exam with a fixed second argument of "1" and replaces the
        // list with the result.
        ApiHelper.getExamApi().rankApi(itemId, "1").compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new MyDataObserver<List<RankBean>>() {
            @Override
            protected void onError(String errorMsg, boolean needLogin) {
                hideLoading();
                if (needLogin) {
                    jump2Login();
                } else {
                    ToastUtils.s(ExamDetailActivity.this, "获取数据失败，请稍后重试！");
                }
            }

            @Override
            protected void onSuccess(List<RankBean> list) {
                hideLoading();
                rankAdapter.setList(list);
            }
        });
    }

    private void getMaterMethod() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // Materials are looked up by this exam's id under a fixed business type.
        map.put("businessId", itemId);
        map.put("businessType", "IMPORT_INDEXAM_FILES");
        ApiHelper.getExamApi().materApi(map).compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new MyDataObserver<List<MaterBean>>() {
            @Override
            protected void onError(String errorMsg, boolean needLogin) {
                hideLoading();
                if (needLogin) {
                    jump2Login();
                } else {
                    ToastUtils.s(ExamDetailActivity.this, "获取数据失败，请稍后重试！");
                }
            }

            @Override
            protected void onSuccess(List<MaterBean> list) {
                hideLoading();
                materAdapter.setList(list);
            }
        });
    }

    private void addExamCount(String qid) {
        // Creates a new makeup record on the server. On success its id replaces examineeRecordId
        // and its cuttingNumber replaces the remaining screen-switch count in the bundle before
        // the makeup questions are fetched. On success the loading indicator shown by the caller
        // stays up until getExamQuestion finishes.
        ApiHelper.getExamApi().addExamCount(qid).compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new MyDataObserver<MkExamBean>() {
            @Override
            protected void onError(String errorMsg, boolean needLogin) {
                hideLoading();
                if (needLogin) {
                    jump2Login();
                } else {
                    showMsg("考试试卷生成中，请稍后再试！");
                }
            }

            @Override
            protected void onSuccess(MkExamBean bean) {
                examineeRecordId = bean.getId();
                bundle.putInt("remainCutScreenNum", bean.getCuttingNumber());
                getExamQuestion(bean.getId(), 2);
            }
        });
    }

    private void downloadMaterMethod(MaterBean bean) {
        showLoading();
        String name = binding.name.getText().toString() + "-相关资料@" + bean.getFileName() + "." + bean.getFileExt();
        RxHttpUtils.downloadFile(bean.getOssPath()).subscribe(new DownloadObserver(name) {
            @Override
            protected void onError(String errMsg) {
                hideLoading();
                ToastUtils.s(ExamDetailActivity.this, "下载失败，请稍后重试！");
            }

            // Called repeatedly with progress; loading is hidden and the saved name shown only
            // when isDone reports completion.
            @Override
            protected void onSuccess(long bytesRead, long contentLength, float speed, boolean isDone, String fileName) {
                if (isDone) {
                    hideLoading();
                    ToastUtils.s(ExamDetailActivity.this, "下载成功：" + fileName);
                }
            }
        });
    }

    private void checkInMethod() {
        // Hand-in request with fixed cheatingType "1" and submitType "0" for the current record.
        Map<String, Object> params = new HashMap<>();
        params.put("cheatingType", "1");
        params.put("examineeRecordId", examineeRecordId);
        params.put("submitType", "0");
        showLoading();
        // Uses plain Consumers instead of MyDataObserver, so every failure, including one that
        // needs login, ends in the same retry message.
        ApiHelper.getExamApi().handInApi(params).compose(Transformer.switchSchedulers()).as(RxLife.as(this)).subscribe(new Consumer<MyBaseData<HandInBean>>() {
            @Override
            public void accept(MyBaseData<HandInBean> handInBeanMyBaseData) throws Exception {
                hideLoading();
                // A failed hand-in hides loading and shows a notice. The details are reloaded only on success.
                if (handInBeanMyBaseData.isSuccess()) {
                    showMsg("考试已结束");
                    getDetailData(itemId);
                } else {
                    showMsg("交卷失败，请稍后重试！");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                hideLoading();
                showMsg("交卷失败，请稍后重试！");
            }
        });
    }

    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Details not loaded yet: setDataView pushes them once they arrive
            if (TextUtils.isEmpty(examDetails)) {
                isLoadHtml = true;
            } else {
                // Both branches set the flag; only when details are already cached does this side
                // push them into the page.
                isLoadHtml = true;
                loadExamDetails(examDetails);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    /**
     * Single-button notice with the given text; it cannot be cancelled, and its confirm button
     * closes this activity.
     */
    public void showMessageDialog(String flag) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView so that the custom layout replaces the content
        // AlertDialog installs when it is first shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setContentView(R.layout.pop_common_sure_view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView title = window.findViewById(R.id.title);
        TextView cancel = window.findViewById(R.id.cancel);
        TextView check = window.findViewById(R.id.ok);
        TextView content = window.findViewById(R.id.content);
        View view = window.findViewById(R.id.divider);
        view.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        title.setText("提示");
        check.setText("确认");
        content.setText(flag);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Confirms a makeup attempt with the remaining-attempts text. The close icon only dismisses
     * the dialog; confirm continues through either face verification or the countdown.
     */
    public void showMkTipDialog(String myanswer) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setContentView(R.layout.common_tip_layout);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        ImageView btn_close = window.findViewById(R.id.btn_close);
        TextView okView = window.findViewById(R.id.ok);
        TextView contentView = window.findViewById(R.id.number);
        btn_close.setVisibility(View.VISIBLE);
        contentView.setText(myanswer);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                if (isCheckFace) {
                    List<String> permissionList = new ArrayList<>();
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.CAMERA);
                    PermissionX.init(ExamDetailActivity.this)
                            .permissions(permissionList)
                            .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "需要您同意权限才能正常使用", "允许", "拒绝"))
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    if (!isIdentify) {
                                        identifyPopView = new XPopup.Builder(ExamDetailActivity.this)
                                                .asCustom(new QuestionTipView(ExamDetailActivity.this, "进入考试前请先实名认证", view -> {
                                                    identifyPopView.dismiss();
                                                    if (view.getId() == R.id.ok) {
                                                        goIdentify();
                                                    }
                                                })).show();
                                    } else {
                                        getIdentifyInfo();
                                    }
                                } else {
                                    showMsg("您拒绝相关权限，请前往设置-应用管理或手机管家打开相关权限");
                                }
                            });
                } else {
                    //先弹窗
                    //显示弹窗
                    CountDownDialog makeupCountDialog = new CountDownDialog(ExamDetailActivity.this);
                    makeupCountDialog.setCommitListener(new CountDownDialog.OnCommitListener() {
                        @Override
                        public void onCommit() {
                            // After confirmation the exam id is saved, then addExamCount creates
                            // the makeup record and fetches its questions.
                            makeupIdList.add(itemId);
                            preferences.edit().putString("mkpidlist", mGson.toJson(makeupIdList)).apply();
                            showLoading();
                            addExamCount(itemId);
                            makeupCountDialog.dismiss();
                        }
                    });
                    makeupCountDialog.setCancelable(false);
                    makeupCountDialog.setCanceledOnTouchOutside(false);
                    makeupCountDialog.show();
                }
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult-------------->requestCode：" + requestCode + ",  resultCode:" + resultCode);
        // Only a RESULT_OK from the face registration request (100) clears isCheckFace, so the
        // next start of this exam skips face verification and uses the countdown path.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            showMsg("人脸识别成功");
            isCheckFace = false;
        }
    }
}
