/*
 * Lists locally picked media files on the same item_examination_file layout as
 * ExaminationFileAdapter, but with delete shown and download removed, so each row has only the
 * file name and a delete control.
 */
package com.alvevex.exam.ui.adapter.part3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.alvevex.exam.R;

/**
 * 考试材料封装
 */
public class ExaminationFileAddAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public ExaminationFileAddAdapter() {
        super(R.layout.item_examination_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        helper.setText(R.id.file_name, item.getFileName())
                .setGone(R.id.delete, false)
                .setGone(R.id.download,true);
    }
}
