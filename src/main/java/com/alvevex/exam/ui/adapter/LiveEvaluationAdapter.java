package com.alvevex.exam.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alvevex.exam.R;
import com.alvevex.exam.bean.EvaluationRecordBean;
import com.alvevex.exam.ui.view.ratingstar.RatingStarView;
import com.alvevex.exam.util.glide.CircleGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Course reviews: author, stars, text, class and watch time, likes (isLike 0 means liked), and a
 * "more" button for reporting another user's review.
 */
public class LiveEvaluationAdapter extends BaseQuickAdapter<EvaluationRecordBean, BaseViewHolder> {

    public interface EvaluationListener {
        void onMoreClick(EvaluationRecordBean recordBean, View view);

        void onLikeClick(EvaluationRecordBean recordBean);
    }

    private EvaluationListener evaluationListener;

    public LiveEvaluationAdapter() {
        super(R.layout.v_item_evaluation);
    }

    public void setEvaluationListener(EvaluationListener evaluationListener) {
        this.evaluationListener = evaluationListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluationRecordBean item) {
        holder.setText(R.id.user_name, item.getUserName())
                .setText(R.id.evaluate_content, item.getCommentText())
                .setText(R.id.evaluate_time, item.getCreateTime())
                .setText(R.id.tv_class, item.getClassName())
                .setText(R.id.look_duration, "观看时长：" + item.getStudentTime())
                .setText(R.id.zan_num, String.valueOf(item.getCommentUp()))
                .setGone(R.id.btn_more, "1".equals(item.isMy()));
        CircleGlideUtils.loadRoundAvatarImage(item.getHeadUrl(), holder.<ImageView>getView(R.id.user_head));
        RatingStarView rateStar = holder.getView(R.id.rate_star);
        try {
            rateStar.setRating(Float.parseFloat(item.getUserGrade()));
        } catch (NumberFormatException | NullPointerException e) {
            rateStar.setRating(0f);
        }
        CheckBox zan = holder.getView(R.id.zan_lab);
        zan.setChecked(item.isLike() == 0);
        zan.setClickable(false);
        holder.getView(R.id.btn_more).setOnClickListener(v -> {
            if (evaluationListener != null) evaluationListener.onMoreClick(item, v);
        });
        holder.getView(R.id.zan_layout).setOnClickListener(v -> {
            if (evaluationListener != null) evaluationListener.onLikeClick(item);
        });
    }
}
