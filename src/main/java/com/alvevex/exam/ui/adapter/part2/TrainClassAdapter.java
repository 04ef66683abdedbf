/*
 * Shows each top-level training category name in a cell; the list is given at construction, and
 * TrainHeaderBannerAdapter builds one per banner page to fill that page's five-column grid.
 */
package com.alvevex.exam.ui.adapter.part2;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.TrainClassBean;

import java.util.List;

public class TrainClassAdapter extends BaseQuickAdapter<TrainClassBean, BaseViewHolder> {

    public TrainClassAdapter(@Nullable List<TrainClassBean> data) {
        super(R.layout.item_train_class_one, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainClassBean item) {
        holder.setText(R.id.class_name, item.getTrainingClassifyName());
    }
}
