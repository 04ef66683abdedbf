/*
 * Renders the exam category tabs: each row shows its category name, blue with the select marker
 * visible when selected, grey with the marker invisible otherwise.
 */
package com.alvevex.exam.ui.adapter.part3;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part3.ExaminationClassBean;

/**
 * 考试计划类别
 */
public class ExaminationClassAdapter extends BaseQuickAdapter<ExaminationClassBean, BaseViewHolder> {

     public ExaminationClassAdapter() {
        super(R.layout.item_examination_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationClassBean item) {

        // setVisible keeps the marker's space when hidden, so rows don't shift as the selection
        // moves.
        helper.setText(R.id.word,item.getExaminationClassifyName())
                .setTextColor(R.id.word,Color.parseColor(item.isSelect()?"#4365F8":"#6A6F81"))
                .setVisible(R.id.select,item.isSelect());
    }

}
