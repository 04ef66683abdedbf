/*
 * Draws second-level category chips for TrainClassChildBean items, switching the background and
 * the text colour on the select flag.
 */
package com.alvevex.exam.ui.adapter.part2;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.TrainClassBean;

public class TrainHeadTwoAdapter extends BaseQuickAdapter<TrainClassBean.TrainClassChildBean, BaseViewHolder> {

    public TrainHeadTwoAdapter() {
        super(R.layout.item_train_head_two);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainClassBean.TrainClassChildBean childBean) {
        // A selected chip uses border_f5f7_4dp with #4364F8 text, an unselected one
        // border_fcfc_4dp with #666666; convert only reads isSelect, so a caller must change the
        // flag and refresh the item before the new look appears.
        holder.setText(R.id.name, childBean.getTrainingClassifyName())
                .setBackgroundResource(R.id.item, childBean.isSelect() ? R.drawable.border_f5f7_4dp : R.drawable.border_fcfc_4dp)
                .setTextColor(R.id.name, Color.parseColor(childBean.isSelect() ? "#4364F8" : "#666666"));
    }
}
