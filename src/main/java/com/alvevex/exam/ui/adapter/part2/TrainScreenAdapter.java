/*
 * Lists the filter options of a screening popup, marking the selected option with a check view and
 * blue text.
 */
package com.alvevex.exam.ui.adapter.part2;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.TrainScreenBean;

public class TrainScreenAdapter extends BaseQuickAdapter<TrainScreenBean, BaseViewHolder> {
    /**
     * Position of the last selected item that convert has bound; it starts at 0 and changes only
     * when a selected row is drawn, so a selection whose row has not been bound is not yet
     * reflected here.
     */
    private int current = 0;
    public TrainScreenAdapter() {
        super(R.layout.pop_train_screen_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainScreenBean item) {
        holder.setText(R.id.name,item.getName())
                .setGone(R.id.select,!item.isSelect())
                .setTextColor(R.id.name, Color.parseColor(item.isSelect()?"#4364F8":"#333333"));

        if(item.isSelect()){
            current = getItemPosition(item);
        }
    }

    public int getCurrent() {
        return current;
    }
}
