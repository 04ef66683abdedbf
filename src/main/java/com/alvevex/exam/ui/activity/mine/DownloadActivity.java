/*
 * Lists the files found under the app's external files directory, with pull-to-refresh rescanning,
 * per-row delete and preview, and a local name search. A refresh runs getData, which scans storage
 * into allFiles and shows it. Search builds screenFiles from allFiles without touching storage,
 * and clearing the search shows allFiles again. Deleting removes the entry on disk and from both
 * lists, so later searches never return it.
 */
package com.alvevex.exam.ui.activity.mine;

import android.text.TextUtils;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.bean.part2.DownloadBean;
import com.alvevex.exam.databinding.ActivityDownloadBinding;
import com.alvevex.exam.ui.adapter.DownloadManageAdapter;
import com.alvevex.exam.util.ExamUtil;
import com.alvevex.exam.util.OpenFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends BaseActivity<ActivityDownloadBinding> {
    /**
     * Full result of the last scan. It is null until the first refresh completes, and it is the
     * source both for search filtering and for restoring the unfiltered list.
     */
    private List<DownloadBean> allFiles;
    private DownloadManageAdapter adapter;

    @Override
    public Builder configToolbar() {
        return new Builder().title("下载管理");
    }

    @Override
    public void initView() {
        adapter = new DownloadManageAdapter();
        binding.data.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Starts a refresh, which reaches getData through the refresh listener registered in
        // initListener.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            getData();
        });
        // The adapter only reports child clicks for ids registered here, so the listener below
        // fires for the delete button and the preview image alone.
        adapter.addChildClickViewIds(R.id.delete, R.id.preview_image);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            DownloadBean item = this.adapter.getItem(position);
            if (view.getId() == R.id.delete) {
                // Removes the file or folder from disk first, then drops the row, from the shown
                // list and the full one. The list then matches storage without a full rescan.
                ExamUtil.deleteDir(new File(item.getFilePath()));
                this.adapter.removeAt(position);
                // While a search result is shown, the adapter holds screenFiles, so the entry must
                // also be dropped from allFiles or it would come back when the search is cleared.
                allFiles.remove(item);
            } else {
                if (ExamUtil.isImage(item.getFileType())) {
                    // The clicked row's image view is passed to the viewer as its source view.
                    ImageView imageView = view.findViewById(R.id.image);
                    new XPopup.Builder(this)
                            .asImageViewer(imageView, item.getFilePath(), new SmartGlideImageLoader())
                            .show();
                } else {
                    OpenFileUtil.openFile(this, item.getFilePath());
                }
            }
        });

        binding.clean.setOnClickListener(v -> {
            binding.searchName.setText("");
            adapter.setNewInstance(allFiles);
        });
        binding.searchName.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH, so filtering runs when the keyboard's search key
            // is pressed. Returning true consumes every editor action, not just search.
            if (actionId == 3) {
                String keyword = binding.searchName.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    adapter.setNewInstance(allFiles);
                } else {
                    searchKey(keyword);
                }
            }
            return true;
        });
    }

    private List<DownloadBean> screenFiles;

    /**
     * Case-sensitive substring match on file names. For example, "doc" matches "mydoc.pdf" but not
     * "Doc.pdf". Entries with an empty name never match. When there is no scan data, the list is
     * left unchanged.
     */
    private void searchKey(String keyword) {
        if (allFiles == null || allFiles.size() == 0) {
            return;
        }
        screenFiles = new ArrayList<>();
        for (DownloadBean bean : allFiles) {
            String fileName = bean.getFileName();
            if (!TextUtils.isEmpty(fileName) && fileName.contains(keyword)) {
                screenFiles.add(bean);
            }
        }
        adapter.setNewInstance(screenFiles);

    }

    private void getData() {
        // getExternalFilesDir(null) is the app-specific directory on external storage. The size
        // check below reads the returned list without a null check.
        allFiles = ExamUtil.getAllFiles(getExternalFilesDir(null).getPath());
        adapter.setNewInstance(allFiles);
        if (allFiles.size() == 0) {
            // The empty placeholder is set only when the scan finds nothing.
            adapter.setEmptyView(R.layout.empty_layout);
        }
        // Stops the refresh indicator and marks the refresh as successful.
        binding.refresh.finishRefresh(true);
    }
}
