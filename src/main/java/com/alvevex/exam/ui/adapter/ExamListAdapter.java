package com.alvevex.exam.ui.adapter;

import com.alvevex.exam.R;
import com.alvevex.exam.bean.ExamListBean;
import com.alvevex.exam.util.ExamUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Exam rows. Type 1 (the user's own exams) shows each exam's status; type 0 (browsing and
 * search) hides it.
 */
public class ExamListAdapter extends BaseQuickAdapter<ExamListBean.ExamItemBean, BaseViewHolder> {

    private final int type;

    public ExamListAdapter(List<ExamListBean.ExamItemBean> data, int type) {
        super(R.layout.item_exam_content, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamListBean.ExamItemBean item) {
        holder.setText(R.id.tvOrgName, item.getTenantName())
                .setText(R.id.tvExamTitle, item.getExamName())
                .setText(R.id.tvExamDate, "考试时间：" + item.getExamTime())
                .setText(R.id.tvExamTime, "答题时间：" + item.getAnswerTime())
                .setText(R.id.tvExamStatus, ExamUtil.getExamStatusStr(item.getIsExam()))
                .setGone(R.id.tvExamStatus, type != 1);
    }
}
