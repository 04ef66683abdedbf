package com.alvevex.exam.ui.adapter;

import android.text.TextUtils;

import com.alvevex.exam.R;
import com.alvevex.exam.bean.QuestionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The sub-questions of a material question, one title row each: the stem, or "第N题" while the
 * stem is empty.
 */
public class MaterialAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    public MaterialAdapter(List<QuestionBean> data) {
        super(R.layout.item0, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionBean item) {
        String stem = item.getQuestionStem();
        holder.setText(R.id.tv_title, TextUtils.isEmpty(stem) ? "第" + (getItemPosition(item) + 1) + "题" : stem);
    }
}
