package com.alvevex.exam.ui.adapter.part3;

import android.text.TextUtils;
import android.widget.ProgressBar;

import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.StudyClassBean;
import com.alvevex.exam.util.glide.CircleGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The schedule's "learning" list: cover, title and study progress.
 */
public class ScheduleStudyAdapter extends BaseQuickAdapter<StudyClassBean, BaseViewHolder> {

    /**
     * At most this many rows are shown; 0 shows all.
     */
    private int itemCounts;

    public ScheduleStudyAdapter() {
        super(R.layout.item_schedule_study);
    }

    public int getItemCounts() {
        return itemCounts;
    }

    public void setItemCounts(int itemCounts) {
        this.itemCounts = itemCounts;
    }

    @Override
    public int getItemCount() {
        if (itemCounts == 0 || itemCounts > super.getItemCount()) {
            return super.getItemCount();
        }
        return itemCounts;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyClassBean item) {
        int percent = percent(item.getContentPercentage());
        holder.setText(R.id.title, TextUtils.isEmpty(item.getTrainName()) ? (TextUtils.isEmpty(item.getCourseName()) ?
                        item.getName() : item.getCourseName()) : item.getTrainName())
                .setText(R.id.percent, "已学" + percent + "%");
        ProgressBar progress = holder.getView(R.id.progress);
        progress.setMax(100);
        progress.setProgress(percent);
        CircleGlideUtils.loadCenterCropImage(getContext(), item.getImageUrl(), holder.getView(R.id.img));
    }

    /**
     * 0 to 100 from a number or numeric text such as "37.5"; anything else counts as 0.
     */
    private int percent(Object value) {
        try {
            int p = (int) Float.parseFloat(String.valueOf(value));
            return Math.max(0, Math.min(100, p));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
