/*
 * Lists the attachments of one examination plan, downloads them and opens finished ones. The plan
 * id comes from the "id" extra, and loadFileData fetches its files. The same list is held in
 * materBeans and shown by the adapter, so a row position indexes both. A tap on a row's download
 * view opens a finished file or starts its download, and the download-all button starts every
 * unfinished one. Progress, the done flag and the local path are written back onto each MaterBean,
 * and the downloading set keeps each bean to one download at a time.
 */
package com.alvevex.exam.ui.activity.home;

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
import com.alvevex.exam.databinding.ActivityExaminationFileBinding;
import com.alvevex.exam.ui.adapter.part3.ExaminationFileAdapter;
import com.alvevex.exam.util.ExamUtil;
import com.alvevex.exam.util.OpenFileUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 考试计划附件
 */
public class ExaminationFileActivity extends BaseActivity<ActivityExaminationFileBinding> {

    private ExaminationFileAdapter adapter;
    private List<MaterBean> materBeans;
    private String detailId;
    /**
     * Beans with a download in flight. Membership goes by object identity rather than equals(), so
     * only a repeated request for the very same bean is ignored.
     */
    private final Set<MaterBean> downloading = Collections.newSetFromMap(new IdentityHashMap<>());

    @Override
    public Builder configToolbar() {
        return new Builder().title("附件");
    }

    @Override
    public void initView() {
        adapter = new ExaminationFileAdapter();
        binding.data.setAdapter(adapter);
    }

    @Override
    public void initData() {
        detailId = getIntent().getStringExtra("id");
        loadFileData();
    }

    @Override
    public void initListener() {
        adapter.addChildClickViewIds(R.id.download);
        // The adapter was handed the same list object as materBeans in onSuccess, so the clicked
        // position indexes materBeans directly.
        adapter.setOnItemChildClickListener((adapter, view, position) -> checkMethod(materBeans.get(position),view));
        binding.downloadAll.setOnClickListener(v -> {
            if (null == materBeans || materBeans.size() == 0) {
                ToastUtils.s(this, "没有可下载得文件！");
                return;
            }
            // Counts every unfinished bean, including ones already downloading, which
            // downloadMethod ignores. The toast therefore shows only when every file is done; for
            // example, three files with two done give a = 1 and no toast.
            int a = 0;
            for (MaterBean materBean : materBeans) {
                if (!materBean.isHasDone()) {
                    downloadMethod(materBean);
                    a++;
                }
            }
            if (a == 0)
                ToastUtils.s(this, "您已下载完所有文件！");

        });
    }


    /**
     * 加载文件数据
     */
    private void loadFileData() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("businessId", detailId);
        // Attachments are queried by the plan id together with this fixed business type.
        map.put("businessType","SET_EXAMINATION_PLAN_ENCLOSURE");
        ApiHelper.getExamApi().materApi(map).compose(Transformer.switchSchedulers()).subscribe(new MyDataObserver<List<MaterBean>>() {
            @Override
            protected void onError(String msg, boolean login) {
                hideLoading();
                // A login failure sends the user to sign in; any other error is only shown as a
                // toast.
                if (login) {
                    jump2Login();
                } else
                    ToastUtils.s(ExaminationFileActivity.this, "" + msg);
            }

            @Override
            protected void onSuccess(List<MaterBean> materBeans) {
                hideLoading();
                // Replaces any earlier list, so row positions and download state follow the newly
                // loaded beans.
                ExaminationFileActivity.this.materBeans = materBeans;
                adapter.setList(materBeans);
            }
        });

    }


    /**
     * 下载或查看
     */
    private void checkMethod(MaterBean materBean,View view) {

        if (materBean.isHasDone()) {
            if (ExamUtil.isImage(materBean.getFileType())){
                // Maps the tapped child view back to its row and takes that row's thumbnail as the
                // viewer's source view; the image itself is loaded from the downloaded local path.
                ImageView imageView = binding.data.findContainingItemView(view).findViewById(R.id.image);
                new XPopup.Builder(this)
                        .asImageViewer(imageView,materBean.getLocalPath(),new SmartGlideImageLoader())
                       .show();
            }else {
                // Files that are not images are handed to OpenFileUtil by their local path.
                OpenFileUtil.openFile(this, materBean.getLocalPath());

            }
        } else
            downloadMethod(materBean);

    }

    /**
     * 下载文件
     */
    private void downloadMethod(MaterBean materBean) {
        // add returns false when this bean is already downloading, so a second tap or a
        // download-all press does not start it again.
        if (!downloading.add(materBean)) return;
        String path = materBean.getFileName() + "-课程培训" + "@" + materBean.getFileName() + materBean.getFileExt();
        RxHttpUtils
                .downloadFile(materBean.getOssPath())
                .subscribe(new DownloadObserver(path) {
                    @Override
                    protected void onError(String msg) {
                        // Dropping the bean from the set on failure lets a later tap retry it.
                        downloading.remove(materBean);
                        ToastUtils.s(ExaminationFileActivity.this, "下载失败，请稍后重试！");
                    }

                    @Override
                    protected void onSuccess(long total, long downloadLength, float progress, boolean isDone, String localPath) {
                        // onSuccess is called repeatedly as bytes arrive; only the call with
                        // isDone marks the bean finished and records where the file was saved.
                        materBean.setProgress(progress);
                        if (isDone) {
                            materBean.setHasDone(true);
                            materBean.setLocalPath(localPath);
                            downloading.remove(materBean);
                        }
                        // Redraws the whole list on every progress report so each row shows its
                        // bean's current progress.
                        adapter.notifyDataSetChanged();
                    }
                });
    }


}
