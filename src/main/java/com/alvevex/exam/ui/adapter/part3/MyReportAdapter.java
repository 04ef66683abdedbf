/*
 * Shows the audit history of a sign-up, one row per audit entry with its result text, result icon,
 * update time and remark.
 */
package com.alvevex.exam.ui.adapter.part3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part3.ExaminationCheckBean;

/**
 * 常规考试---我的报名---审核
 */
public class MyReportAdapter extends BaseQuickAdapter<ExaminationCheckBean, BaseViewHolder> {

    public MyReportAdapter() {
        super(R.layout.item_my_report_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationCheckBean item) {
        //审核状态 0审核中 1审核拒绝 2审核通过

        helper.setText(R.id.status_str,statusToStr(item.getStatus()))
                .setText(R.id.check_time,item.getUpdateTime())
                .setImageResource(R.id.status_img,item.getStatus()!=null&&item.getStatus()==1?R.mipmap.my_report_check_no:R.mipmap.my_report_check_yes)
                .setText(R.id.check_back,item.getRemark());
    }

    private String statusToStr(Integer status) {
        // null and 1 read as refused, 0 as under review, and any other value as approved. The icon
        // uses the refused image only for status 1.
        if (status == null  || status ==1){
            return "审核拒绝";
        }else if (status == 0){
            return "审核中";
        }else {
            return "审核通过";
        }
    }
}
