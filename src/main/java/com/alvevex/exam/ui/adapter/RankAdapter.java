/*
 * Fills one leaderboard row per RankBean with rank, name, score in points and phone. The medal
 * image is chosen by the row's layout position, not by the rank value. A tip beside the score is
 * shown only for rows whose marking status is not 1 and whose marking type is 1.
 */
package com.alvevex.exam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.RankBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {
    public RankAdapter(@Nullable List<RankBean> data) {
        super(R.layout.item_rank, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RankBean item) {
        holder.setText(R.id.rank, item.getRankings())
                .setText(R.id.name, item.getName())
                .setText(R.id.score, item.getTestScores() + "分")
                .setImageResource(R.id.image, getImageRes(holder.getLayoutPosition()))
                .setText(R.id.phone, item.getPhone());
        TextView tvTips = holder.getView(R.id.score_tips);
        // Marking status is checked first, so a status of 1 hides the tip whatever the marking
        // type is.
        if (item.getMarkingStatus() == 1) {
            tvTips.setVisibility(View.GONE);
        } else if (item.getMarkingType() == 1) {
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }

    /**
     * Positions 0, 1 and 2 map to the first-, second- and third-place images. Every later row gets
     * 0 instead of an image resource.
     */
    private int getImageRes(int rankings) {
        switch (rankings) {
            case 0:
                return R.mipmap.rank_first;
            case 1:
                return R.mipmap.rank_second;
            case 2:
                return R.mipmap.rank_third;
        }
        return 0;
    }
}
