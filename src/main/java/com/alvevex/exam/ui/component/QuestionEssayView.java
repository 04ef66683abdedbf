/*
 * Shows an essay question as a single EditText. Every edit posts the whole current text over
 * LiveEventBus as a one-element data list. The message carries the question's index (mIndex minus
 * one) and its type, and uses event code 33, the same as the choice views. restoreResult puts
 * element 0 of a saved reply back into the field.
 */
package com.alvevex.exam.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.MessageEvent;
import com.alvevex.exam.bean.QuestionBean;
import com.alvevex.exam.ui.activity.exam.QuestionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答题
 */
public class QuestionEssayView extends QuestionWidget {

    private EditText etReply;

    public QuestionEssayView(Context context) {
        super(context);
    }

    public QuestionEssayView(Context context, AttributeSet attrs) {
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
        etReply = findViewById(R.id.et_reply);
        // The watcher is attached before super.invalidateData() runs, so any text set from then on
        // is posted.
        etReply.addTextChangedListener(onTextChangedListener);
        super.invalidateData();
        if (etReply.getContext() instanceof QuestionActivity) {
            QuestionActivity activity = (QuestionActivity) getContext();
        }
    }

    @Override
    protected void restoreResult(List<String> replyList) {

        // replyList must hold at least one element. setText goes through the watcher, so restoring
        // a reply also posts it again as the current answer.
        etReply.setText(replyList.get(0));
    }


    private TextWatcher onTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Bundle bundle = new Bundle();
            // A message is posted on each keystroke, and it always carries the full text rather
            // than just the change.
            bundle.putInt("index", mIndex - 1);
            bundle.putInt("questionType", mQuestion.getType());
            ArrayList<String> strings = new ArrayList<>();
            strings.add(etReply.getText().toString());
            bundle.putStringArrayList("data", strings);
            LiveEventBus.get(MessageEvent.class).post(new MessageEvent<>(bundle, 33));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
