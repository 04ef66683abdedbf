/*
 * Sizes a square card for each AnswerBean in a grid of six columns. Each card shows its 1-based
 * position, a marker if the item is collected, and a selected state if it is answered.
 */
package com.alvevex.exam.ui.adapter;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.AnswerBean;
import com.alvevex.exam.util.bar.DisplayHelper;
import com.alvevex.exam.util.bar.ScreenUtil;

import java.util.List;

public class QuestionCardAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {
    private final ConstraintLayout.LayoutParams layoutParams;

    public QuestionCardAdapter(List<AnswerBean> data, Activity activity) {
        super(R.layout.question_item_card, data);
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        int horizontalSpace = DisplayHelper.dp2px(activity, 140);
        // Six cards share the screen width left after 140dp of spacing. For example, if the screen
        // is 1080px wide and 140dp comes to 420px, each card is (1080 - 420) / 6 = 110px square.
        int size = (screenWidth - horizontalSpace) / 6;
        layoutParams = new ConstraintLayout.LayoutParams(size, size);
        layoutParams.topMargin = DisplayHelper.dp2px(activity, 20);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnswerBean item) {
        // Every item view gets this one LayoutParams object, so any change to it affects all
        // cards, not just one.
        baseViewHolder.itemView.setLayoutParams(layoutParams);
        baseViewHolder.setText(R.id.number, "" + (baseViewHolder.getAbsoluteAdapterPosition() + 1))
                .setGone(R.id.collected, !item.isCollect);
        baseViewHolder.itemView.setSelected(item.isAnswer);
    }
}
