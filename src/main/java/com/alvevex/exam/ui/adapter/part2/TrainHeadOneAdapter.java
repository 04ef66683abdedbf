/*
 * Draws a first-level category tab whose look follows the bean's select flag.
 */
package com.alvevex.exam.ui.adapter.part2;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.TrainClassBean;

public class TrainHeadOneAdapter extends BaseQuickAdapter<TrainClassBean, BaseViewHolder> {

    public TrainHeadOneAdapter() {
        super(R.layout.item_train_head_one);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainClassBean typeBean) {
        // A selected tab shows the underline and blue #4365F8 text; an unselected one hides the
        // line but keeps its space (setVisible rather than setGone) and uses dark #333333.
        holder.setText(R.id.name,typeBean.getTrainingClassifyName())
                .setVisible(R.id.line,typeBean.isSelect())
                .setTextColor(R.id.name, Color.parseColor(typeBean.isSelect()?"#4365F8":"#333333"));
    }
}
