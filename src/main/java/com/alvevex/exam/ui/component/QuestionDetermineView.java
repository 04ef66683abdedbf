/*
 * Shows a true/false question as exactly two inflated rows in a RadioGroup: row 0 reads 正确
 * (correct) and row 1 reads 错误 (wrong). A tap clears both rows and then highlights the tapped one,
 * so at most one row is selected. After each tap the choice is posted over LiveEventBus as "1" for
 * row 0 or "0" for row 1. restoreResult reads that same encoding back and highlights the matching
 * row. As in the choice view, a row's selected flag is the only stored state.
 */
package com.alvevex.exam.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.alvevex.exam.bean.MessageEvent;
import com.alvevex.exam.bean.QuestionBean;
import com.alvevex.exam.util.bar.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetermineView extends QuestionWidget implements View.OnClickListener {
    protected RadioGroup radioGroup;

    public QuestionDetermineView(Context context) {
        super(context);
    }

    public QuestionDetermineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(QuestionBean data, int index, int size) {
        super.setData(data, index, size);
        invalidateData();
    }

    @Override
    protected void initView(AttributeSet attrs) {

    }

    @Override
    protected void invalidateData() {
        radioGroup = (RadioGroup) findViewById(R.id.quetion_choice_group);
        // The loop runs a fixed two times, whatever options the question carries, so child 0 is
        // always the 正确 row and child 1 is always the 错误 row.
        for (int i = 0; i < 2; i++) {
            View radioButton = initRadioButton(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = DisplayHelper.dpToPx(12);
            radioButton.setOnClickListener(this);
            radioGroup.addView(radioButton, params);
        }

        super.invalidateData();
    }

    @Override
    protected void restoreResult(List<String> replyList) {
        int childCount = radioGroup.getChildCount();
        // replyList must hold at least one element: this log line and the checks below all read
        // element 0.
        Log.e("<<<<<",replyList.get(0)+"<>"+childCount);
        // If both rows are not present yet, there is nothing to mark, so restoring is skipped.
        if (childCount < 2){
            return;
        }
        // "1" highlights row 0 (正确) and "0" highlights row 1 (错误). Any other value, or any element
        // after the first, leaves both rows unselected.
        if (TextUtils.equals("1", replyList.get(0))) {
            View childView = radioGroup.getChildAt(0);
            TextView metaNum = childView.findViewById(R.id.tv_meta_num);
            TextView tvContent = childView.findViewById(R.id.tv_content);
            ImageView ivSelect = childView.findViewById(R.id.iv_select);
            childView.setSelected(true);
            metaNum.setSelected(true);
            tvContent.setSelected(true);
            ivSelect.setVisibility(VISIBLE);

        } else if (TextUtils.equals("0", replyList.get(0))) {
            View childView = radioGroup.getChildAt(1);
            TextView metaNum = childView.findViewById(R.id.tv_meta_num);
            TextView tvContent = childView.findViewById(R.id.tv_content);
            ImageView ivSelect = childView.findViewById(R.id.iv_select);
            childView.setSelected(true);
            metaNum.setSelected(true);
            tvContent.setSelected(true);
            ivSelect.setVisibility(VISIBLE);

        }
    }

    /**
     * 显示正误选项
     */
    private View initRadioButton(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.question_checkbox, null);
        TextView metaNum = view.findViewById(R.id.tv_meta_num);
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (i == 0) {
            tvContent.setText("正确");
        } else {
            tvContent.setText("错误");
        }
        // The marker beside each row comes from the parent's CHOICE_ANSWER at the same position as
        // the row.
        metaNum.setText(CHOICE_ANSWER[i]);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Clearing every row first keeps the selection to a single row.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View childView = radioGroup.getChildAt(i);
            TextView metaNum = childView.findViewById(R.id.tv_meta_num);
            TextView tvContent = childView.findViewById(R.id.tv_content);
            ImageView ivSelect = childView.findViewById(R.id.iv_select);
            childView.setSelected(false);
            metaNum.setSelected(false);
            tvContent.setSelected(false);
            ivSelect.setVisibility(GONE);
        }

        TextView metaNum = v.findViewById(R.id.tv_meta_num);
        TextView tvContent = v.findViewById(R.id.tv_content);
        ImageView ivSelect = v.findViewById(R.id.iv_select);
        // The loop above has just cleared v, so this check always sees false. The tapped row
        // always ends selected, and tapping a selected row again keeps it selected.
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
        sendMsgToTestPaper();

    }


    /**
     * 发送所选答案，正确为"1"，错误为"0"
     */
    protected void sendMsgToTestPaper() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", mIndex - 1);
        // questionType is stored with putSerializable here, while the choice and essay views use
        // putInt for the same key.
        bundle.putSerializable("questionType", mQuestion.getType());
        int count = radioGroup.getChildCount();
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            boolean selected = radioGroup.getChildAt(i).isSelected();
            if (selected) {
                // This mapping is the reverse of restoreResult. Selecting row 0 sends data ["1"]
                // and selecting row 1 sends ["0"].
                if (i == 0) {//正确
                    strings.add("1");
                } else { //错误
                    strings.add("0");
                }
            }
        }
        bundle.putStringArrayList("data", strings);


        LiveEventBus.get(MessageEvent.class).post(new MessageEvent<>(bundle, 33));
    }
}
