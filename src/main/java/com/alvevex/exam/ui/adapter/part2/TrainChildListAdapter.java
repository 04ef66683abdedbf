/*
 * Binds one row of a vertical training list: a cover image loaded by Glide, the name, the prefixed
 * number, the price and the enrolled student count.
 */
package com.alvevex.exam.ui.adapter.part2;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.TrainContentBean;

public class TrainChildListAdapter extends BaseQuickAdapter<TrainContentBean, BaseViewHolder> {

    public TrainChildListAdapter() {
        super(R.layout.item_train_child_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainContentBean item) {
        RoundedImageView cover = holder.getView(R.id.cover);
        Glide.with(getContext()).load(item.getImageUrl()).into(cover);
        // For the price, a null or empty money string counts as "0"; a value that parses to zero
        // shows 免费 and hides money_unit, so "0.00" reads 免费, while "12.5" shows 12.5 with its unit
        // visible; a non-numeric string makes Double.parseDouble throw.
        holder.setText(R.id.title, item.getTrainName())
                .setText(R.id.number, "编号：" + item.getTrainNumber())
                .setText(R.id.money, Double.parseDouble(!TextUtils.isEmpty(item.getMoney())?item.getMoney() : "0") == 0 ? "免费" : item.getMoney())
                .setGone(R.id.money_unit,Double.parseDouble(!TextUtils.isEmpty(item.getMoney())?item.getMoney() : "0") == 0)
                .setText(R.id.train_people, "" + item.getStudentSize());
    }
}
