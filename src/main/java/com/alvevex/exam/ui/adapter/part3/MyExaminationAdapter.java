/*
 * Binds each exam plan the user signed up for into a row of the my-exams list, with a
 * sign-up/audit section, a payment section, a price and an action button. convert takes every text
 * and visibility from private helpers that decide by four codes: examine (null or 1 on the online
 * path, 0 for an offline first-step audit), status (audit 0 pending, 1 refused, 2 approved),
 * buyStatus and payStatus (0 unpaid, 1 paid, 2 free). scoreBtnType gives the action button as a
 * numeric code, and getItemCount can cap the rows through setItemCounts.
 */
package com.alvevex.exam.ui.adapter.part3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part3.ExaminationPlanBean;
import com.alvevex.exam.util.glide.CircleGlideUtils;

/**
 * 常规考试---我的考试列表
 */
public class MyExaminationAdapter extends BaseQuickAdapter<ExaminationPlanBean, BaseViewHolder> {


    /**
     * Row cap set through setItemCounts; 0 means show every item.
     */
    private int itemCounts = 0;

    public MyExaminationAdapter() {
        super(R.layout.item_my_examination);
    }
    //展示X条数据
    public void setItemCounts(int itemCounts) {
        // Read on the next getItemCount call only; nothing here refreshes the list.
        this.itemCounts = itemCounts;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationPlanBean item) {
        // The price shows as free when payStatus is 2 or the price is null or 0; e.g. payStatus 1
        // with price 50 shows ￥50. The status tag appears only for buyStatus 4, and more and
        // exam_sc share one visibility test.
        helper.setText(R.id.title, item.getTaskName())

                .setText(R.id.number,"编号："+item.getTaskNum())
                .setText(R.id.type,"规格："+item.getExamName())
                .setText(R.id.check_title,checkTitle(item))
                .setText(R.id.check_time,checkTimeStr(item))
                .setText(R.id.check_status,checkStatusToStr(item))

                .setText(R.id.pay_title,payTitle(item.getPayStatus()))
                .setText(R.id.pay_time,payTimeStr(item))
                .setText(R.id.pay_status,payStatusToStr(item))
                .setGone(R.id.pay_layout,isGonePay(item))
                .setText(R.id.money,item.getPayStatus()==2 || item.getExamPrice()==null || item.getExamPrice().doubleValue()==0?"免费":"￥"+item.getExamPrice())

                .setGone(R.id.status,item.getBuyStatus()==null ||  item.getBuyStatus()!=4)
                //显示查看详情
                .setVisible(R.id.more, showMoreAndSc(item))
                .setVisible(R.id.exam_sc, showMoreAndSc(item))

                .setGone(R.id.exam_score, goneScore(item))
                .setText(R.id.exam_score, scoreToStr(item));

        //封面
        CircleGlideUtils.loadCenterCropImage(getContext(), item.getImageUrl(), helper.getView(R.id.cover));
    }

    @Override
    public int getItemCount() {
        // Caps the count without dropping data: with 10 items, itemCounts 3 gives 3, while 0 or 20
        // gives all 10.
        if (itemCounts == 0 || itemCounts > super.getItemCount()) {
            return super.getItemCount();
        } else {
            return itemCounts;
        }
    }

    //查看更多-成绩按钮
    private boolean showMoreAndSc(ExaminationPlanBean item) {
        // On the online path (examine null or 1) both buttons show once payStatus is set and not
        // 0. On the offline path they need audit status 2 with payStatus set and not 0, or a null
        // status with buyStatus 1.
        if (item.getExamine() == null || item.getExamine() == 1) {//未线下第一步审核
            return item.getPayStatus()!=null && item.getPayStatus()!=0;
        } else if ((item.getStatus() != null && item.getStatus() == 2 && item.getPayStatus()!=null && item.getPayStatus() != 0)
                || (item.getStatus() == null && item.getBuyStatus() == 1) ){//线下第一步审核，审核已通过
            return true;
        } else {
            return false;
        }
    }

    private boolean goneScore(ExaminationPlanBean item) {
        // Checks run in order and the first match decides: null status with buyStatus 1 shows the
        // button, then buyStatus 2, unpaid with buyStatus 4, and a pending offline audit (examine
        // 0, status null or 0) each hide it.
        if (item.getStatus() == null && item.getBuyStatus() == 1) {//报名中第一步审核通过
            return false;
        } else if (item.getBuyStatus()!=null && item.getBuyStatus() == 2){//报名失败
            return true;
        }else if (item.getPayStatus() !=null && item.getPayStatus() == 0 && item.getBuyStatus()!=null && item.getBuyStatus() == 4) {//缴费超时-隐藏按钮
             return true;
        } else if (item.getExamine() != null && item.getExamine() == 0 && (item.getStatus() == null || item.getStatus() == 0)) {//线下第一步待审核
            return true;
        } else {
            return false;
        }
    }

    private String scoreToStr(ExaminationPlanBean item) {
        // Picks the action text; e.g. examine 0 with status 1 gives 重新报名, examine 0, status 2,
        // payStatus 0 gives 去缴费, and examine 1 with payStatus 0 also gives 去缴费.
        if (item.getStatus() == null && item.getBuyStatus() == 1) {//报名中第一步审核通过
            return "考试成绩";
        } else if (item.getExamine() != null && item.getExamine() == 0) {//线下第一步待审核
            if (item.getStatus() != null && item.getStatus() == 1) { //审核拒绝
                return "重新报名";
            }else if (item.getStatus() != null && item.getStatus() == 2 && item.getPayStatus()!=null &&item.getPayStatus()==0){//审核通过并且未缴费
                return "去缴费";
            }else {
                return "考试成绩";
            }
        } else {
            if (item.getPayStatus() != null && item.getPayStatus() == 0) {//未缴费
                return "去缴费";
            }else {
                return "考试成绩";
            }
        }
    }

    //按钮类型 type 0重新报名 1去缴费 2 考试成绩
    public int scoreBtnType(ExaminationPlanBean item) {
        // Same branches as scoreToStr except its first check, returning 0 for re-register, 1 for
        // pay and 2 for score.
        if (item.getExamine() != null && item.getExamine() == 0) {//线下第一步待审核
            if (item.getStatus() != null && item.getStatus() == 1) { //审核拒绝
                return 0;
            }else if (item.getStatus() != null && item.getStatus() == 2 && item.getPayStatus()!=null && item.getPayStatus()==0) {//审核通过并且未缴费
                return 1;
            } else {
                return 2;
            }
        } else {
            if (item.getPayStatus() != null && item.getPayStatus() == 0 ) {//未缴费
                return 1;
            } else {
                return 2;
            }
        }
    }

    //缴费状态 0未缴费 1已缴费 2免费
    private String payStatusToStr(ExaminationPlanBean item) {
        // The timeout case must come before the plain unpaid case, since both have payStatus 0:
        // payStatus 0 with buyStatus 4 reads 缴费超时, with buyStatus 0 reads 未缴费.
        if (item.getPayStatus() == null) {
            return "免费";
        } else if (item.getPayStatus() == 0 && item.getBuyStatus()!=null && item.getBuyStatus() ==4) {
           return  "缴费超时";
        } else if (item.getPayStatus() == 0) {
            return  "未缴费";
        } else if (item.getPayStatus() == 1) {
            return "已缴费";
        }else {
            return "免费";
        }
    }

    private String payTitle(Integer payStatus) {
        // Only payStatus 0 switches the label to the payment deadline; null, 1 and any other value
        // keep the payment-time label.
        if (payStatus == null) {
            return "缴费时间";
        } else if (payStatus == 1) {
            return "缴费时间";
        } else if (payStatus == 0) {
            return "缴费截止时间";
        }else {
            return "缴费时间";
        }
    }

    private String payTimeStr(ExaminationPlanBean item) {
        // Pairs with payTitle: unpaid rows show payStopTime under the deadline label, all others
        // show payTime.
        if (item.getPayStatus()!=null && item.getPayStatus() == 0){
            return item.getPayStopTime();
        }else {
            return item.getPayTime();
        }
    }

    private String checkTitle(ExaminationPlanBean item) {
        //审核状态 0审核中 1审核拒绝 2审核通过
        if (item.getExamine() == null || item.getExamine() == 1  ||  item.getBuyStatus()==1) {//未线下第一步审核
            return "报名时间";
        }else if (item.getStatus() !=null && item.getStatus() ==2){
            return "审核通过时间";
        } else {
            return "报名截止时间";
        }
    }

    private String checkTimeStr(ExaminationPlanBean item) {
        //审核状态 0审核中 1审核拒绝 2审核通过
        if (item.getExamine() == null || item.getExamine() == 1   ||  item.getBuyStatus()==1) {//未线下第一步审核
            return item.getRegistrationTime();
        }else if (item.getStatus() !=null && item.getStatus() ==2){
            return item.getAuditTime();
        } else {
            return item.getStopTime();
        }
    }

    //报名状态 0未报名、1已报名、2报名失败、3重新报名、4再次报名、5报名中
    private String checkStatusToStr(ExaminationPlanBean item) {
        //查看是否线下
        if (item.getExamine() != null && item.getExamine() != 1 && item.getBuyStatus()!=1){//线下第一步审核
            //审核状态 0审核中 1审核拒绝 2审核通过
           Integer status = item.getStatus();
           // Offline path: a null audit status with buyStatus 2, 3 or 4 reads as failed. Otherwise
           // null or 0 is under review, 1 refused and any other value approved.
           if (status == null && (item.getBuyStatus() ==2 || item.getBuyStatus() ==3||item.getBuyStatus() ==4)){
               return "报名失败";
           }else if (status == null || status ==0){
               return "审核中";
           }else if (status ==1){
               return "审核拒绝";
           }else {
               return "审核通过";
           }
        }else {//线上
            // Online path: buyStatus 0 and 5 read as signing up, 2 to 4 as failed, and any other
            // value, such as 1, as signed up.
            int buyStatus = item.getBuyStatus();
            switch (buyStatus){
                case 0:
                case 5:
                 return "报名中";
                case 2:
                case 3:
                case 4:
                 return "报名失败";
                default:
                 return "已报名";
            }
        }

    }

    private boolean isGonePay(ExaminationPlanBean item) {
        // Hides the payment section in three cases: a null status with buyStatus 1; free rows
        // (payStatus 2); and offline rows (examine 0) whose audit status is set but not 2, e.g.
        // refused.
        return (item.getStatus() == null && item.getBuyStatus() ==1) ||
                (item.getPayStatus() != null && item.getPayStatus() == 2) ||
                (item.getExamine() != null && item.getExamine() == 0&&item.getStatus()!=null&&item.getStatus()!=2); //线下第一步待审核 隐藏缴费状态
    }
}
