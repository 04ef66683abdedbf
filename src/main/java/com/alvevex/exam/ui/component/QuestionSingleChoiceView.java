/*
 * Single-choice question view: it builds one tappable row per option into a radio group, restores
 * a saved answer and reports each new choice on an event bus. setData stores the question through
 * the base class and then calls invalidateData, which adds the option rows before the base class
 * fills the header and restores the answer. A tap deselects every row, selects the tapped one and
 * posts the selected child positions. Answers are kept as child positions as strings, such as "0"
 * or "2", in both the posted message and the restored list.
 */
package com.alvevex.exam.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 单选题组件
 */

public class QuestionSingleChoiceView extends QuestionWidget implements View.OnClickListener {
    /**
     * Holds one inflated row per option, added in option order, so a child's position is the
     * answer value used by restoreResult and sendMsgToTestPaper.
     */
    protected RadioGroup radioGroup;

    public QuestionSingleChoiceView(Context context) {
        super(context);
    }

    public QuestionSingleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(QuestionBean question, int index, int totalNum) {
        super.setData(question, index, totalNum);
        invalidateData();
    }

    @Override
    protected void invalidateData() {
        // Found again on each call because the base constructor runs initView, which is empty
        // here, before any data is set.
        radioGroup = findViewById(R.id.quetion_choice_group);

        List<AnswerBean> options = mQuestion.getOptions();
        if (options != null) {
            int size = options.size();
            for (int i = 0; i < size; i++) {
                // The label is the option key with a dot appended, so key "B" shows as "B.".
                View item = initRadioButton(options.get(i).getValue(), options.get(i).getKey() + ".");
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                item.setOnClickListener(this);
                // Each row gets a 12dp top margin, converted to pixels for the current screen
                // density.
                layoutParams.topMargin = DisplayHelper.dpToPx(12);

                radioGroup.addView(item, layoutParams);
            }
        }

        // Runs after the rows exist because the base class can call restoreResult, which walks
        // radioGroup's children; with no rows added yet, nothing would be restored.
        super.invalidateData();
    }

    @Override
    protected void initView(AttributeSet attrs) {

    }

    @Override
    protected void restoreResult(List<String> answerValue) {
        // Each child position is compared as a string with each saved value, so ["2"] marks the
        // third row as selected.
        int size = radioGroup.getChildCount();
        for (int i = 0; i < size; i++) {

            View view = radioGroup.getChildAt(i);

            for (Object o : answerValue) {
                String index = o.toString();
                if (index.equals(String.valueOf(i))) {
                    TextView tvNum = view.findViewById(R.id.tv_meta_num);
                    TextView tvContext = view.findViewById(R.id.tv_content);
                    ImageView select = view.findViewById(R.id.iv_select);

                    // The row, both labels and the tick icon are updated together so the row's
                    // look matches its selected state.
                    view.setSelected(true);
                    tvNum.setSelected(true);
                    tvContext.setSelected(true);
                    select.setVisibility(VISIBLE);
                    // Stops after the first match for this row; the outer loop still checks the
                    // remaining rows.
                    break;
                }
            }

        }
    }

    /**
     * 选项
     */
    private View initRadioButton(String value, String num) {

        // Inflated without a parent, so the layout params given to addView decide the row's size
        // and margin.
        View view = LayoutInflater.from(mContext).inflate(R.layout.question_checkbox, null);

        TextView textNum = view.findViewById(R.id.tv_meta_num);
        TextView textValue = view.findViewById(R.id.tv_content);
        textValue.setText(value);
        textNum.setText(num);

        return view;
    }

    @Override
    public void onClick(View v) {

        // Every row is cleared first, which keeps at most one row selected and gives single-choice
        // behaviour.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {

            View item = radioGroup.getChildAt(i);

            TextView textNum = item.findViewById(R.id.tv_meta_num);
            TextView textValue = item.findViewById(R.id.tv_content);
            ImageView select = item.findViewById(R.id.iv_select);

            item.setSelected(false);
            textNum.setSelected(false);
            textValue.setSelected(false);
            select.setVisibility(GONE);
        }

        TextView textNum = v.findViewById(R.id.tv_meta_num);
        TextView textValue = v.findViewById(R.id.tv_content);
        ImageView select = v.findViewById(R.id.iv_select);

        if (v.isSelected()) {
            v.setSelected(false);
            textNum.setSelected(false);
            textValue.setSelected(false);
            select.setVisibility(GONE);
        } else {
            v.setSelected(true);
            textNum.setSelected(true);
            textValue.setSelected(true);
            select.setVisibility(VISIBLE);
        }
        // Sent after every tap so the listener always gets the current selection.
        sendMsgToTestPaper();
    }

    protected void sendMsgToTestPaper() {
        Bundle bundle = new Bundle();
        // mIndex is 1-based, as the "n/total" header shows, so the posted index is 0-based,
        // matching the answer list position used in the base class.
        bundle.putInt("index", mIndex - 1);
        bundle.putSerializable("questionType", mQuestion.getType());
        int size = radioGroup.getChildCount();
        ArrayList<String> list = new ArrayList<>();
        // Collects the positions of the selected rows; with the clearing in onClick this list
        // holds at most one entry, for example ["1"].
        for (int i = 0; i < size; i++) {
            if (radioGroup.getChildAt(i).isSelected()) {
                list.add("" + i);
            }
        }
        bundle.putStringArrayList("data", list);
        // The bundle carries the keys "index", "questionType" and "data" that the receiver reads.
        LiveEventBus.get(MessageEvent.class).post(new MessageEvent(bundle, 33));
    }
}
