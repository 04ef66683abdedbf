/*
 * Shows a single- or multiple-choice question as one inflated row per option inside a RadioGroup.
 * Tapping a row flips its highlight on its own, so several rows can be selected at once. After
 * every tap, the positions of all selected rows go out over LiveEventBus. The selected flag on
 * each row view is the only record of the answer. sendMsgToTestPaper reads that flag and
 * restoreResult sets it, both matching replies to rows by position.
 */
package com.alvevex.exam.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.AnswerBean;
import com.alvevex.exam.bean.MessageEvent;
import com.alvevex.exam.bean.QuestionBean;
import com.alvevex.exam.util.bar.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选和多选
 */
public class QuestionChoiceView extends QuestionWidget implements View.OnClickListener {

    /**
     * Its children are the option rows in the same order as mQuestion.getOptions(), so child i
     * always stands for option i.
     */
    protected RadioGroup radioGroup;

    public QuestionChoiceView(Context context) {
        super(context);
    }

    public QuestionChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(QuestionBean questionBean, int index, int size) {
        super.setData(questionBean, index, size);
        invalidateData();
    }

    @Override
    protected void initView(AttributeSet attrs) {

    }

    @Override
    protected void invalidateData() {
        radioGroup = (RadioGroup) findViewById(R.id.quetion_choice_group);
        List<AnswerBean> options = mQuestion.getOptions();
        if (options != null) {
            int size = options.size();
            for (int i = 0; i < size; i++) {
                // The row label is the option key with a dot appended, so key "B" shows as "B.".
                // The row body shows the option value.
                View checkBox = initCheckBox(options.get(i).getValue(), options.get(i).getKey() + ".");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 12dp top margin spaces each option row from the one above it.
                params.topMargin = DisplayHelper.dpToPx(12);
                checkBox.setOnClickListener(this);
                radioGroup.addView(checkBox, params);
            }
        }
        super.invalidateData();
    }


    @Override
    protected void restoreResult(List<String> replyList) {
        // Replies are row positions written as decimal strings. For replyList ["0","2"], rows 0
        // and 2 get highlighted and the rest are left untouched. A reply that is not a position
        // matches no row.
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = radioGroup.getChildAt(i);

            for (Object reply : replyList) {
                // The comparison is on strings, so "2" matches row 2 but "02" or " 2" match
                // nothing.
                if (!reply.equals(String.valueOf(i))) {
                    continue;
                }
                TextView metaNum = childView.findViewById(R.id.tv_meta_num);
                TextView tvContent = childView.findViewById(R.id.tv_content);
                ImageView ivSelect = childView.findViewById(R.id.iv_select);
                childView.setSelected(true);
                metaNum.setSelected(true);
                tvContent.setSelected(true);
                ivSelect.setVisibility(VISIBLE);
                // Once a reply has matched this row, the rest of the list is skipped, because the
                // row is already marked.
                break;
            }
        }
    }

    /**
     * 初始化答案选项
     */
    private View initCheckBox(String title, String metaTag) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.question_checkbox, null);
        TextView metaNum = view.findViewById(R.id.tv_meta_num);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(title);
        metaNum.setText(metaTag);
        return view;
    }

    @Override
    public void onClick(View v) {
        TextView metaNum = v.findViewById(R.id.tv_meta_num);
        TextView tvContent = v.findViewById(R.id.tv_content);
        ImageView ivSelect = v.findViewById(R.id.iv_select);
        // Only the tapped row changes, which is what makes this a multi-select. The row view, its
        // label, its text and the check icon are switched together so they stay in step.
        if (v.isSelected()) {
            v.setSelected(false);
            metaNum.setSelected(false);
            tvContent.setSelected(false);
            ivSelect.setVisibility(GONE);
        } else {
            v.setSelected(true);
            metaNum.setSelected(true);
            tvContent.setSelected(true);
            ivSelect.setVisibility(VISIBLE);
        }

        // This also fires when a row is deselected, so clearing the last selection posts an empty
        // data list.
        sendMsgToTestPaper();
    }


    /**
     * 发送所选选项的索引
     */
    protected void sendMsgToTestPaper() {
        Log.e("BaseQuestionWidget", "事件被触发了");
        Bundle bundle = new Bundle();

        // The receiver gets a position one below mIndex, so question 3 is sent as index 2.
        bundle.putInt("index", mIndex - 1);
        bundle.putInt("questionType", mQuestion.getType());
        int count = radioGroup.getChildCount();
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            boolean selected = radioGroup.getChildAt(i).isSelected();
            if (selected) {
                // Row positions are sent in ascending order. With rows 1 and 3 selected, data is
                // ["1","3"], which is the same format restoreResult reads back.
                strings.add(i + "");
            }
        }
        bundle.putStringArrayList("data", strings);
        LiveEventBus.get(MessageEvent.class).post(new MessageEvent<>(bundle, 33));
    }
}
