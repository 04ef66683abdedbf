/*
 * Binds exam plan entries into rows of the regular-exam plan list. convert fills the status tag,
 * title, purchase status, price and sign-up count, then loads the cover through CircleGlideUtils.
 * setGoneNumber controls whether the head-count view is hidden for rows bound after it is called.
 */
package com.alvevex.exam.ui.adapter.part3;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part3.ExaminationPlanBean;
import com.alvevex.exam.util.glide.CircleGlideUtils;

/**
 * 常规考试---考试计划列表
 */
public class ExaminationAdapter extends BaseQuickAdapter<ExaminationPlanBean, BaseViewHolder> {


    /**
     * When true, convert hides the class_num view; false by default, so the count shows.
     */
    private boolean goneNumber=false;//隐藏开班人数
    public ExaminationAdapter() {
        super(R.layout.item_examination_list);
    }

    public void setGoneNumber(boolean goneNumber) {
        this.goneNumber = goneNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationPlanBean item) {

        // signStatus 1 gives the grey closed tag and any other value the orange in-progress one. A
        // price whose double value is 0 prints as free, otherwise as ￥ plus the price. class_num
        // reads signTotal/personNum, e.g. 12/30.
        helper.setTextColor(R.id.status, Color.parseColor(item.getSignStatus()==1?"#999999":"#FF8D1C"))
                .setBackgroundResource(R.id.status,item.getSignStatus()==1?R.drawable.shape_99_2dp:R.drawable.shape_ff8d_2dp)
                .setText(R.id.title,item.getTaskName())
                .setText(R.id.report_status,getStatusStr(item.getBuyStatus()))
                .setText(R.id.money,item.getExamPrice().doubleValue()==0?"免费":"￥"+item.getExamPrice())
                .setGone(R.id.class_num,goneNumber)
                .setText(R.id.class_num,item.getSignTotal()+"/"+item.getPersonNum())
                .setText(R.id.status, item.getSignStatus()==1?"报名结束":"进行中");

        //封面
        CircleGlideUtils.loadCenterCropImage(getContext(), item.getImageUrl(), helper.getView(R.id.cover));
    }

    //根据 buyStatus 返回报名状态文字
    private String getStatusStr(Integer buyStatus) {

        // Only 0, 1 and 2 have labels; any other code leaves the text empty.
        switch (buyStatus) {
            case 0:
                return "报名中";
            case 1:
                return "已报名";
            case 2:
                return "报名失败";
            default:
                return "";
        }
    }
}
