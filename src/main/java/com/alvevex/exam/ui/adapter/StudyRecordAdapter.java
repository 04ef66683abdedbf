/*
 * Binds each StudyRecordBean to a study-record row. The row shows the course name, the start and
 * end times stacked on three lines around a tilde, the learning time, and the online study time.
 */
package com.alvevex.exam.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.StudyRecordBean;

public class StudyRecordAdapter extends BaseQuickAdapter<StudyRecordBean, BaseViewHolder> {
    public StudyRecordAdapter() {
        super(R.layout.item_study_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyRecordBean item) {
        holder.setText(R.id.class_name, item.getCourseName())
                .setText(R.id.class_time, item.getLearnStartTime() + "\n" + "~" + "\n" + item.getLearnEndTime())
                .setText(R.id.class_long, item.getLearningTime())
                .setText(R.id.online_long, item.getStudyTimeValueOnline());

    }
}
