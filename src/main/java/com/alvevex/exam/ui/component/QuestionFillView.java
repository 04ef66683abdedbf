/*
 * Shows a fill-in-the-blank question. It counts the stemPattern matches in the stem and adds one
 * numbered EditText per blank. In the rendered stem, each match is replaced by a green "（n）"
 * marker numbered in the same order. restoreResult fills the editors from a saved reply list, one
 * element per blank, in editor order. initQuestionResult shows the question's stored answers in
 * disabled editors and colors each blank by how its value compares.
 */
package com.alvevex.exam.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvevex.exam.R;
import com.alvevex.exam.bean.AnswerBean;
import com.alvevex.exam.bean.QuestionBean;
import com.alvevex.exam.util.ExamUtil;
import com.alvevex.exam.util.html.EduImageGetterHandler;
import com.alvevex.exam.util.html.EduTagHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class QuestionFillView extends QuestionWidget {

    protected LinearLayout fillLayout;

    public QuestionFillView(Context context) {
        super(context);
    }

    public QuestionFillView(Context context, AttributeSet attrs) {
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
        fillLayout = findViewById(R.id.question_fill_layout);
        int stems = 0;
        String questionStem = mQuestion.getQuestionStem();
        Matcher matcher = stemPattern.matcher(questionStem);
        // Each match of stemPattern counts as one blank. A stem with no match gets no editors.
        while (matcher.find()) {
            stems++;
        }
        // Old editors are removed before new ones are added, so refreshing the view leaves exactly
        // one editor per blank.
        fillLayout.removeAllViews();
        for (int i = 1; i <= stems; i++) {
            View view = initEditText(i);
            fillLayout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        super.invalidateData();
    }

    private View initEditText(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.question_item_fill_editor, null);
        TextView tvNum = view.findViewById(R.id.tv_num);
        EditText etContent = view.findViewById(R.id.et_content);
        // The editor labels start at 1, matching the （1）, （2）… markers that parseStem puts into
        // the stem.
        tvNum.setText(String.format("（%d）", i));
        etContent.addTextChangedListener(onTextChangedListener);
        return view;
    }




    @Override
    protected void restoreResult(List<String> replyList) {
        int childCount = fillLayout.getChildCount();
        // Reply i goes to editor i, so replyList needs at least as many elements as there are
        // editors. Each setText also runs the shared watcher.
        for (int i = 0; i < childCount; i++) {
            View childView = fillLayout.getChildAt(i);
            EditText etContent = childView.findViewById(R.id.et_content);
            etContent.setText(replyList.get(i));
        }
    }

    @Override
    protected Spanned getQuestionStem(String questionStem) {
        // The stem is stripped of HTML by ExamUtil, its blanks are numbered by parseStem, and the
        // result is prefixed with the question number before Html.fromHtml renders it. For
        // example, question 4 with two blanks reads "4、…（1）…（2）…". The image getter loads pictures
        // into tvStem.
        return Html.fromHtml(String.format("%d、%s", mIndex, parseStem(ExamUtil.removeHtml_P(ExamUtil.removeHtml(questionStem)))),
                new EduImageGetterHandler(mContext, tvStem),
                new EduTagHandler());
    }

    /**
     * Each blank's editor is filled with the matching answer value, or with 未作答 (not answered)
     * when that value is empty, and editing is turned off. The answer list must be at least as
     * long as the editors.
     */
    private void initQuestionResult() {
        List<AnswerBean> answer = new ArrayList<>();
        List<AnswerBean> replyAnswer = mQuestion.getAnswer();
        if (replyAnswer != null && replyAnswer.size() > 0)  {
            answer = replyAnswer;
        }
        if (mQuestion.getAnswer() != null && answer.size() != 0) {
            for (int i = 0; i < fillLayout.getChildCount(); i++) {
                View childView = fillLayout.getChildAt(i);
                TextView tvNum = childView.findViewById(R.id.tv_num);
                EditText etContent = childView.findViewById(R.id.et_content);
                etContent.setText(TextUtils.isEmpty(answer.get(i).getValue()) ? "未作答" : answer.get(i).getValue());
                etContent.setEnabled(false);
                //未设置答案
                if (answer == null) {
                    tvNum.setTextColor(mContext.getResources().getColor(R.color.color_4364));
                    etContent.setTextColor(mContext.getResources().getColor(R.color.color_4364));
                    continue;
                }

                //答案为空
                if (TextUtils.isEmpty(answer.get(i).getValue()) || answer.get(i).getValue().equals("未作答")) {
                    tvNum.setTextColor(mContext.getResources().getColor(R.color.color_4364));
                    etContent.setTextColor(mContext.getResources().getColor(R.color.color_4364));
                    continue;
                }
                // 多个标准答案以|分隔
                String[] standardAnswers = answer.get(i).getValue().split("\\|");

                boolean isRight = false;
                for (String str : standardAnswers) {
                    if (answer.get(i).getValue().contains(str)) {
                        //正确
                        tvNum.setTextColor(mContext.getResources().getColor(R.color.color_ff6f));
                        etContent.setTextColor(mContext.getResources().getColor(R.color.color_ff6f));
                        isRight = true;
                        break;
                    }
                }
                if (!isRight) {
                    //错误
                    tvNum.setTextColor(mContext.getResources().getColor(R.color.color_f23e1a));
                    etContent.setTextColor(mContext.getResources().getColor(R.color.color_f23e1a));
                }
            }
        } else {
            for (int i = 0; i < fillLayout.getChildCount(); i++) {
                View childView = fillLayout.getChildAt(i);
                TextView tvNum = childView.findViewById(R.id.tv_num);
                EditText etContent = childView.findViewById(R.id.et_content);
                etContent.setText("未作答");
                etContent.setEnabled(false);
                tvNum.setTextColor(mContext.getResources().getColor(R.color.color_4364));
                etContent.setTextColor(mContext.getResources().getColor(R.color.color_4364));
            }
        }
    }

    /**
     * Each blank match is replaced in turn with a green "（n）", counting from 1. appendTail keeps
     * the text after the last blank.
     */
    private StringBuffer parseStem(String stem) {
        Matcher matcher = stemPattern.matcher(stem);
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (matcher.find()) {
            Log.e("Method_parseStem", "find-->" + matcher);
            ++i;
            // The replacement contains no "$" or "\", so appendReplacement inserts it as literal
            // text.
            matcher.appendReplacement(sb, String.format("<font color='#01AE66'>（%d）</font>", i));
        }
        matcher.appendTail(sb);
        return sb;
    }


    private TextWatcher onTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", mIndex - 1);
            bundle.putSerializable("QuestionType", mQuestion.getType());
            ArrayList<String> strings = new ArrayList<>();
            // Collects the current text of every blank, in editor order, so one change rebuilds
            // the full list of answers.
            for (int i = 0; i < fillLayout.getChildCount(); i++) {
                View childView = fillLayout.getChildAt(i);
                EditText etContent = childView.findViewById(R.id.et_content);
                strings.add(etContent.getText().toString());
            }
            bundle.putStringArrayList("data", strings);


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
