/*
 * Lists downloaded or downloadable exam material files, each row with a download button and no
 * delete button.
 */
package com.alvevex.exam.ui.adapter.part3;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.MaterBean;

/**
 * 考试材料封装
 */
public class ExaminationFileAdapter extends BaseQuickAdapter<MaterBean, BaseViewHolder> {

    public ExaminationFileAdapter() {
        super(R.layout.item_examination_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterBean item) {
        // The download button is always shown and delete always hidden. Its text is 查看 in green
        // once the file is done, the progress number while progress is above 0 (e.g. 45 shows
        // "45"), and 下载 otherwise.
        helper.setText(R.id.file_name,item.getFileName())
                .setGone(R.id.download,false)
                .setTextColor(R.id.download,Color.parseColor(item.isHasDone()?"#70B603":"#4364F8"))
                .setText(R.id.download,item.isHasDone()?"查看":item.getProgress()>0?item.getProgress()+"":"下载")
              .setGone(R.id.delete,true);
    }
}
