/*
 * Binds exam score entries into the my-scores list: exam name, room, seat, start and end time, a
 * type tag, a cheating marker and the score. The score string is shown as-is unless it is empty or
 * equals -1, which both read as still being counted.
 */
package com.alvevex.exam.ui.adapter.part3;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part3.ExaminationScoreBean;

/**
 * 常规考试---我的成绩列表
 */
public class MyExaminationScoreAdapter extends BaseQuickAdapter<ExaminationScoreBean, BaseViewHolder> {

    public MyExaminationScoreAdapter() {
        super(R.layout.item_my_score_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationScoreBean item) {
        // The cheat marker is visible only for cheatingType 2; the type tag uses the same colours
        // and labels as MyExaminationArrAdapter.
        helper.setText(R.id.name, item.getExamName())
                .setText(R.id.place, item.getRoomName())
                .setText(R.id.place_number, item.getPlaceName())
                .setText(R.id.time_start, item.getStartTime())
                .setText(R.id.time_end, item.getEndTime())
                .setText(R.id.type, typeToStr(item.getExamType()))
                .setTextColor(R.id.type,Color.parseColor(item.getExamType()==null||item.getExamType()==1?"#3E55A8":"#FF8D1C"))
                .setBackgroundResource(R.id.type,item.getExamType()==null||item.getExamType()==1?R.drawable.shape_3e_10per_2dp:R.drawable.shape_ff8d_2dp)
                .setVisible(R.id.cheat, item.getCheatingType() != null && item.getCheatingType() == 2);//是否是作弊
        if (!TextUtils.isEmpty(item.getTestScores())){
            // -1 is compared after parsing, so "-1" and "-1.0" both mean still counting and hide
            // the unit; e.g. "86.5" is shown with its unit.
            if (Float.parseFloat(item.getTestScores()) == -1){
                helper.setText(R.id.score, "统计中");
                helper.setVisible(R.id.score_unit, false);
            }else {
                helper.setText(R.id.score, item.getTestScores());
                helper.setVisible(R.id.score_unit, true);
            }
        }else {
            helper.setText(R.id.score, "统计中");
            helper.setVisible(R.id.score_unit, false);
        }
    }


    /**
     * null and 1 mean non-online exam, 0 means online exam, and any other code means training.
     */
    private String typeToStr(Integer examType) {
        if (examType == null || examType ==1){
            return "非在线考试";
        }else if (examType == 0){
            return "在线考试";
        }else {
            return "培训";
        }
    }

}
