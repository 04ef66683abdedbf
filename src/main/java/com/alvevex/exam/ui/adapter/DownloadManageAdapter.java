package com.alvevex.exam.ui.adapter;

import android.widget.ImageView;

import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.DownloadBean;
import com.alvevex.exam.util.ExamUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Downloaded files. Names are saved as "class-title@file.ext": the part before "@" is shown as the
 * class and the rest as the file name. Images show themselves, other files a document icon.
 */
public class DownloadManageAdapter extends BaseQuickAdapter<DownloadBean, BaseViewHolder> {

    public DownloadManageAdapter() {
        super(R.layout.item_download_manage);
    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadBean item) {
        String name = item.getFileName() == null ? "" : item.getFileName();
        int at = name.indexOf('@');
        holder.setText(R.id.class_name, at < 0 ? "" : name.substring(0, at))
                .setGone(R.id.class_name, at < 0)
                .setText(R.id.file_name, at < 0 ? name : name.substring(at + 1));
        ImageView image = holder.getView(R.id.image);
        if (ExamUtil.isImage(item.getFileType())) {
            Glide.with(getContext()).load(item.getFilePath()).centerCrop().into(image);
        } else {
            Glide.with(getContext()).clear(image);
            image.setImageResource(R.mipmap.pdf_icon);
        }
    }
}
