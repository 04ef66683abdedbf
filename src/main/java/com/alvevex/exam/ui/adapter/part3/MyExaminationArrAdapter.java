/*
 * Binds exam arrangement entries into the arrangement list: name, type tag, room, seat, start
 * time, sort and address per row, with typeToStr labelling the exam type.
 */
package com.alvevex.exam.ui.adapter.part3;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part3.ExaminationArrangeBean;

/**
 * 常规考试---我的考试安排列表
 */
public class MyExaminationArrAdapter extends BaseQuickAdapter<ExaminationArrangeBean, BaseViewHolder> {

    public MyExaminationArrAdapter() {
        super(R.layout.item_my_arrange_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationArrangeBean item) {
        // The type tag is blue on the light shape for examType null or 1 and orange for any other
        // value, including 0 (online). sort is joined to an empty string so it is set as text.
        helper.setText(R.id.name, item.getExamName())//考试名称
                .setText(R.id.type,typeToStr(item.getExamType()))//考试类型
                .setTextColor(R.id.type,Color.parseColor(item.getExamType()==null||item.getExamType()==1?"#3E55A8":"#FF8D1C"))
                .setBackgroundResource(R.id.type,item.getExamType()==null||item.getExamType()==1?R.drawable.shape_3e_10per_2dp:R.drawable.shape_ff8d_2dp)
                .setText(R.id.place,item.getRoomName())//考试地点
                .setText(R.id.place_number,item.getPlaceName())//座位号
                .setText(R.id.time,item.getStartTime())//考试时间
                .setText(R.id.standard,""+item.getSort())//排位
                .setText(R.id.address,item.getAddress());//地址
    }
    private String typeToStr(Integer examType) {
        // null and 1 mean non-online exam, 0 means online exam, and any other code means training.
        if (examType == null || examType ==1){
            return "非在线考试";
        }else if (examType == 0){
            return "在线考试";
        }else {
            return "培训";
        }
    }

}
