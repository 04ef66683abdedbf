/*
 * Binds each downloadable material into a popup list row, showing its file name, its size in Kb, a
 * type icon and an action label that reflects the download state.
 */
package com.alvevex.exam.ui.adapter.part2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.MaterBean;
import com.alvevex.exam.util.ExamUtil;

public class DownloadPopAdapter extends BaseQuickAdapter<MaterBean, BaseViewHolder> {

    public DownloadPopAdapter() {
        super(R.layout.pop_download_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterBean item) {
        // The label is picked in order: a finished item reads 查看, an item with progress above zero
        // shows the bare number (progress 45 shows "45"), and anything else reads 下载; the icon is
        // png_icon only when ExamUtil.isImage accepts the file type, otherwise pdf_icon.
        holder.setText(R.id.file_name, item.getFileName())
                .setText(R.id.class_name, item.getFileSize() + "Kb")
                .setText(R.id.download, item.isHasDone() ? "查看" :
                        item.getProgress() > 0 ? item.getProgress() + "" : "下载")
                .setImageResource(R.id.image, ExamUtil.isImage(item.getFileType()) ? R.mipmap.png_icon : R.mipmap.pdf_icon);
    }
}
