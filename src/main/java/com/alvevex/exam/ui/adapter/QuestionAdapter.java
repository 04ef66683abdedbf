package com.alvevex.exam.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alvevex.exam.R;
import com.alvevex.exam.bean.QuestionBean;
import com.alvevex.exam.ui.component.QuestionWidget;

import java.util.ArrayList;

/**
 * One page per question, its view chosen by type: 0 single choice, 1 multiple choice, 2 true or
 * false, 3 short answer, 4 fill in the blanks, 5 material. Question numbers start at 1.
 */
public class QuestionAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<QuestionBean> questions;
    private final QuestionWidget.OnCollectCallback onCollectCallback;

    public QuestionAdapter(Context context, ArrayList<QuestionBean> questions, QuestionWidget.OnCollectCallback onCollectCallback) {
        this.context = context;
        this.questions = questions;
        this.onCollectCallback = onCollectCallback;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        QuestionBean question = questions.get(position);
        QuestionWidget widget = (QuestionWidget) LayoutInflater.from(context).inflate(layoutOf(question.getType()), container, false);
        widget.setOnCollectCallback(onCollectCallback);
        widget.setData(question, position + 1, questions.size());
        container.addView(widget);
        return widget;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private int layoutOf(int type) {
        switch (type) {
            case 1:
                return R.layout.question_item_choice;
            case 2:
                return R.layout.question_item_determine;
            case 3:
                return R.layout.question_item_essay;
            case 4:
                return R.layout.question_item_fill;
            case 5:
                return R.layout.question_item_material;
            default:
                return R.layout.question_item_single_choice;
        }
    }
}
