/*
 * Lists course materials in a bottom sheet where each row either opens a finished file or starts
 * its download. The download-all button starts every material not yet marked done. An identity set
 * of in-flight beans keeps the same bean from downloading twice at once. Each download callback
 * writes the progress, and on completion the done flag and local path, into the bean and refreshes
 * the whole list.
 */
package com.alvevex.exam.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.download.DownloadObserver;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.MaterBean;
import com.alvevex.exam.ui.adapter.part2.DownloadPopAdapter;
import com.alvevex.exam.util.ExamUtil;
import com.alvevex.exam.util.OpenFileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class PopDownload extends BottomPopupView {
    /**
     * The same list is handed to the adapter, so adapter positions index straight into it.
     */
    private ArrayList<MaterBean> materBeans;
    private DownloadPopAdapter downloadPopAdapter;
    /**
     * The set compares by reference, so two beans that are equal by equals are still tracked
     * apart; a bean is in it only while its download is running.
     */
    private final Set<MaterBean> downloading = Collections.newSetFromMap(new IdentityHashMap<>());

    public PopDownload(Context context, ArrayList<MaterBean> materBeans) {
        super(context);
        this.materBeans = materBeans;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_download;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView closeView = findViewById(R.id.close);
        TextView downloadAllView = findViewById(R.id.download_all_btn);
        RecyclerView recyclerView=findViewById(R.id.data);
        downloadPopAdapter = new DownloadPopAdapter();
        recyclerView.setAdapter(downloadPopAdapter);
        downloadPopAdapter.addChildClickViewIds(R.id.download);
        downloadPopAdapter.setNewInstance(materBeans);
        downloadPopAdapter.setOnItemChildClickListener((adapter, view, position) -> checkMethod(materBeans.get(position), view));
        downloadAllView.setOnClickListener(v -> {
            if (materBeans == null || materBeans.size() == 0) {
                ToastUtils.s(getContext(), "没有可下载得文件！");
            } else {
                // canDown also counts beans that are already downloading, which downloadMethod
                // then skips, so the "all downloaded" toast appears only when every bean has
                // hasDone set.
                int canDown = 0;
                for (MaterBean bean : materBeans) {
                    if (!bean.isHasDone()) {
                        canDown++;
                        downloadMethod(bean);
                    }
                }
                if (canDown == 0) {
                    ToastUtils.s(getContext(), "您已下载完所有文件！");
                }
            }
        });
        closeView.setOnClickListener(v -> dismiss());

    }

    private void checkMethod(MaterBean bean, View view) {
        if (bean.isHasDone()) {
            //如果是图片

            if (ExamUtil.isImage(bean.getFileType())) {
                RecyclerView recyclerView = findViewById(R.id.data);
                // The image view of the clicked row is found from the clicked child and passed as
                // the source view for the image viewer.
                ImageView mImageView = recyclerView.findContainingItemView(view).findViewById(R.id.image);
                new XPopup.Builder(getContext())
                        .asImageViewer(mImageView, bean.getLocalPath(), new SmartGlideImageLoader())
                        .show();
            } else {
                // Anything that is not an image is opened from the saved local path.
                OpenFileUtil.openFile(getContext(), bean.getLocalPath());
            }
        } else {
            downloadMethod(bean);
        }
    }

    private void downloadMethod(MaterBean materBean) {
        // add returns false while that bean is already downloading, so repeated taps or
        // download-all start nothing new.
        if (!downloading.add(materBean)) {
            return;
        }
        String fileName = materBean.getFileName() + "-课程培训@" + materBean.getFileName() + "." + materBean.getFileExt();
        RxHttpUtils.downloadFile(materBean.getOssPath()).subscribe(new DownloadObserver(fileName) {
            @Override
            protected void onError(String error) {
                // Removing the bean on failure lets a later tap retry the download.
                downloading.remove(materBean);
                ToastUtils.s(PopDownload.this.getContext(), "下载失败，请稍后重试！");
            }

            @Override
            protected void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String path) {
                // Progress is stored on every callback, and the bean leaves the in-flight set only
                // when done is true.
                materBean.setProgress(progress);
                if (done) {
                    downloading.remove(materBean);
                    materBean.setHasDone(true);
                    materBean.setLocalPath(path);
                }
                // The whole list is redrawn on each progress update, not just the affected row.
                downloadPopAdapter.notifyDataSetChanged();
            }
        });
    }
}
