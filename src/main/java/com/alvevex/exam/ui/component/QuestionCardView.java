/*
 * Shows an answer card in a bottom popup: one grid cell for each entry in the answer list, six per
 * row. Tapping a cell passes its adapter position to the jump listener, so the caller can move to
 * that question.
 */
package com.alvevex.exam.ui.component;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.AnswerBean;
import com.alvevex.exam.ui.adapter.QuestionCardAdapter;

import java.util.ArrayList;

public class QuestionCardView extends BottomPopupView {
    private ArrayList<AnswerBean> answerList;
    private OnItemClickJumpListener onItemClickJumpListener;
    private Activity activity;
    public interface OnItemClickJumpListener{
        public void onItemJump(int index);
    }
    /**
     * The Activity is kept apart from the base Context because QuestionCardAdapter takes an
     * Activity.
     */
    public QuestionCardView(Activity context,ArrayList<AnswerBean> answerList,OnItemClickJumpListener onItemClickJumpListener) {
        super(context);
        this.answerList=answerList;
        this.onItemClickJumpListener=onItemClickJumpListener;
        this.activity=context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView=findViewById(R.id.cardView);
        // With six vertical columns, 14 answers fill rows of 6, 6 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false));
        QuestionCardAdapter questionCardAdapter=new QuestionCardAdapter(answerList,activity);
        recyclerView.setAdapter(questionCardAdapter);
        questionCardAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (onItemClickJumpListener!=null){
                // The position is passed on unchanged, with no check against the list size.
                onItemClickJumpListener.onItemJump(position);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain a RecyclerView with id cardView for onCreate to find.
        return R.layout.question_card_layout;
    }
}
