/*
 * Binds one training card with a rounded cover image loaded by Glide, the training name, its
 * number, its price and its student count; TrainChildAdapter creates one per subcategory row over
 * that row's list.
 */
package com.alvevex.exam.ui.adapter.part2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.TrainContentBean;

import java.util.List;

public class TrainContentAdapter extends BaseQuickAdapter<TrainContentBean, BaseViewHolder> {

    public TrainContentAdapter(@Nullable List<TrainContentBean> data) {
        super(R.layout.item_train_class_content, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainContentBean item) {
        RoundedImageView roundedImageView = holder.getView(R.id.image);
        Glide.with(getContext()).load(item.getImageUrl()).into(roundedImageView);
        // The same price rule as the list row applies: null or empty money counts as "0", and a
        // zero value shows 免费 and hides money_unit, so "" and "0" both read 免费 while "99" shows 99
        // with its unit.
        holder.setText(R.id.train_name, item.getTrainName())
                .setText(R.id.train_number, "编号：" + item.getTrainNumber())
                .setText(R.id.money, Double.parseDouble(!TextUtils.isEmpty(item.getMoney())?item.getMoney() : "0") == 0 ? "免费" : item.getMoney())
                .setGone(R.id.money_unit,Double.parseDouble(!TextUtils.isEmpty(item.getMoney())?item.getMoney() : "0") == 0)
                .setText(R.id.train_people, "" + item.getStudentSize());
    }
}
