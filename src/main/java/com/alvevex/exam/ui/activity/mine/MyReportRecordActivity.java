/*
 * Shows one registration record for an exam task: the form fields, the review entries and the
 * attached files. getData fetches the record by the task id from the intent, and setDataToView
 * fills the views and the review list. loadFileData then fetches the files tied to the record's
 * own id. Tapping a file's download button downloads it and tracks progress on the item itself,
 * or, once the download is done, opens an image file in a viewer.
 */
package com.alvevex.exam.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;

import com.allen.library.RxHttpUtils;
import com.allen.library.download.DownloadObserver;
import com.allen.library.interceptor.Transformer;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.base.MyDataObserver;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.MaterBean;
import com.alvevex.exam.bean.part3.ExaminationReportBean;
import com.alvevex.exam.databinding.ActivityMyReportRecordBinding;
import com.alvevex.exam.ui.adapter.part3.ExaminationFileAdapter;
import com.alvevex.exam.ui.adapter.part3.MyReportAdapter;
import com.alvevex.exam.util.ExamUtil;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 报名记录
 */
public class MyReportRecordActivity extends BaseActivity<ActivityMyReportRecordBinding> {

    private ExaminationFileAdapter fileAdapter;
    private String id;
    private int payStatus;
    /**
     * The same list is handed to fileAdapter, so adapter positions index into it; it is null until
     * the file request succeeds.
     */
    private List<MaterBean> materBeans;
    private MyReportAdapter reportAdapter;

    @Override
    public Builder configToolbar() {
        return new Builder().title("报名记录");
    }

    @Override
    public void initView() {
        fileAdapter = new ExaminationFileAdapter();
        binding.fileData.setAdapter(fileAdapter);
        reportAdapter = new MyReportAdapter();
        binding.checkData.setAdapter(reportAdapter);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        payStatus = getIntent().getIntExtra("status", 0);

        getData();
    }

    @Override
    public void initListener() {
        fileAdapter.addChildClickViewIds(R.id.download);
        fileAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Reads from materBeans by position; clicks can only come from rows built from that
            // list.
            MaterBean item = materBeans.get(position);
            checkMethod(item, view);
        });

        // A refresh reloads the record and, through setDataToView, the file list as well.
        binding.refresh.setOnRefreshListener(refreshLayout -> getData());
    }

    private void getData() {
        ApiHelper.getExaminationApi().exReportRecordApi(id)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<ExaminationReportBean>() {
                    @Override
                    protected void onError(String s, boolean b) {
                        if (b) {
                            jump2Login();
                        } else {
                            binding.refresh.finishRefresh(false);
                            ToastUtils.s(MyReportRecordActivity.this, "" + s);
                        }
                    }

                    @Override
                    protected void onSuccess(ExaminationReportBean response) {
                        binding.refresh.finishRefresh(true);

                        setDataToView(response);
                    }
                });
    }

    private void setDataToView(ExaminationReportBean response) {
        // The review section is hidden only when the list is null; an empty list keeps it visible
        // with no rows.
        binding.c3.setVisibility(response.getExamineVOS() == null ? View.GONE : View.VISIBLE);
        binding.number.setText(response.getSignCode());
        // Joins the task and rule names with a dash; a null part prints as "null".
        binding.content.setText(response.getTaskName() + "-" + response.getRuleName());
        binding.reportTime.setText(response.getRegistrationTime());
        binding.reportStatus.setText(statusToStr(response.getStatus()));
        binding.payStatus.setText(payToStr(response.getPayStatus()));
        binding.name.setText(response.getUserName());
        binding.identify.setText(response.getUserCard());
        binding.phone.setText(response.getUserPhone());
        binding.sex.setText(sexToStr(response.getUserSex()));
        binding.remark.setText(response.getRemark());

        // Files are looked up by the record id from the response, not by the task id from the
        // intent.
        loadFileData(response.getId());

        reportAdapter.setNewInstance(response.getExamineVOS());
    }

    //报名状态：1成功，3或空为失败，其他为报名中
    private String statusToStr(Integer status) {
        // The null check must come first, because comparing a null Integer with 3 would unbox it
        // and throw.
        if (status == null || status == 3) return "报名失败";
        if (status == 1) return "报名成功";
        return "报名中";
    }

    //性别：1女，2或空为未知，其他为男
    private String sexToStr(Integer sex) {
        if (sex == null || sex == 2) return "未知";
        if (sex == 1) return "女";
        return "男";
    }

    //缴费状态 0：未缴费、1：已缴费
    private String payToStr(Integer status) {
        if (status == null) return "未缴费";
        if (status == 0) return "未缴费";
        if (status == 1) return "已缴费";
        // Any value other than 1, such as 2, also reads as unpaid.
        return "未缴费";
    }

    private void loadFileData(String id) {
        // The loading indicator is hidden in both the success and the error callbacks.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("businessId", id);
        map.put("businessType", "EXAM_PC_FILE");
        ApiHelper.getExamApi().materApi(map)
                .compose(Transformer.switchSchedulers())
                .as(RxLife.as(this))
                .subscribe(new MyDataObserver<List<MaterBean>>() {
                    @Override
                    protected void onError(String s, boolean b) {
                        hideLoading();
                        if (b) {
                            jump2Login();
                        } else {
                            ToastUtils.s(MyReportRecordActivity.this, "" + s);
                        }
                    }

                    @Override
                    protected void onSuccess(List<MaterBean> list) {
                        hideLoading();
                        materBeans = list;
                        fileAdapter.setList(list);
                    }
                });
    }

    private void checkMethod(MaterBean item, View view) {
        // A finished download is viewed, not downloaded again; only image types open a viewer, so
        // tapping any other finished file does nothing.
        if (item.isHasDone()) {
            // 查看
            if (ExamUtil.isImage(item.getFileType())) {
                // Finds the image view inside the clicked child view to serve as the viewer's
                // source view.
                ImageView image = view.findViewById(R.id.image);
                new XPopup.Builder(this)
                        .asImageViewer(image, item.getLocalPath(), new SmartGlideImageLoader())
                        .show();
            }
        } else {
            // 下载
            downloadMethod(item);
        }
    }

    private void downloadMethod(MaterBean item) {
        String storePath = item.getFileName() + "-课程培训@" + item.getFileName() + "." + item.getFileExt();
        String url = item.getOssPath();

        RxHttpUtils.downloadFile(url)
                .subscribe(new DownloadObserver(storePath) {
                    @Override
                    protected void onError(String s) {
                        ToastUtils.s(MyReportRecordActivity.this, "下载失败，请稍后重试！");
                    }

                    @Override
                    protected void onSuccess(long l, long l1, float v, boolean b, String s) {
                        item.setProgress(v);
                        if (b) {
                            item.setHasDone(true);
                            item.setLocalPath(s);
                        }

                        // Redraws the whole list on every update so the row shows the new
                        // progress.
                        fileAdapter.notifyDataSetChanged();
                    }
                });
    }
}
