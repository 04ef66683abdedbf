/*
 * Renders each training subcategory as a titled row that holds its own horizontal list of
 * trainings, and passes taps on those inner items to one listener set on this outer adapter. Each
 * bind builds a new TrainContentAdapter over that row's training list. The listener field is read
 * when the tap happens, so a listener set after binding still receives taps.
 */
package com.alvevex.exam.ui.adapter.part2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.TrainChildDataBean;
import com.alvevex.exam.bean.part2.TrainContentBean;

public class TrainChildAdapter extends BaseQuickAdapter<TrainChildDataBean, BaseViewHolder> {

    private int childHeight = 0;
    private OnTrainChildClickListener onTrainChildClickListener;

    public TrainChildAdapter() {
        super(R.layout.item_train_class_two);
    }

    public void setOnTrainChildClickListener(OnTrainChildClickListener onTrainChildClickListener) {
        this.onTrainChildClickListener = onTrainChildClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainChildDataBean item) {
        holder.setText(R.id.child_name, item.getTrainingClassifyName());
        RecyclerView recyclerView = holder.getView(R.id.content_data);
        // A row whose training list is null skips this setup, so a recycled view keeps the layout
        // manager and adapter left by an earlier item.
        if (item.getTrainVos() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            TrainContentAdapter contentAdapter = new TrainContentAdapter(item.getTrainVos());
            recyclerView.setAdapter(contentAdapter);
            contentAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (onTrainChildClickListener != null) {
                    // The position comes from the inner adapter, so it indexes the same list that
                    // was passed to TrainContentAdapter; the tapped training object itself is
                    // handed on.
                    onTrainChildClickListener.onTrainClick(item.getTrainVos().get(position));
                }
            });
        }
    }

    public int getChildHeight() {
        return childHeight;
    }

    /**
     * Receives the training that was tapped in any subcategory row's inner list.
     */
    public interface OnTrainChildClickListener {
        void onTrainClick(TrainContentBean bean);
    }
}
