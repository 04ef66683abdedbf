/*
 * Binds online exam and training entries into one list, with isTrain choosing per row which lines
 * to fill. Training rows show study time, progress and completed content and hide the status tag.
 * Exam rows show answer duration and the exam time window, hide the content line and show a status
 * tag whose text and background come from postStatus. Lines are built with Html.fromHtml so only
 * the value part is coloured.
 */
package com.alvevex.exam.ui.adapter.part3;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part3.ExaminationOnlineBean;
import com.alvevex.exam.util.glide.CircleGlideUtils;

/**
 * 在线考试列表
 */
public class MyExaminationOnlineAdapter extends BaseQuickAdapter<ExaminationOnlineBean, BaseViewHolder> {

    public MyExaminationOnlineAdapter() {
        super(R.layout.item_my_online_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationOnlineBean item) {
        // The button text follows the same split: training rows read 进入培训, exam rows 进入考试.
        helper.setText(R.id.title, item.getBusinessName())
                .setText(R.id.number, "编号：" + item.getBusinessNum())
                .setText(R.id.word1, htmlStr2(item))
                .setText(R.id.word2, isTrain(item)?htmlStr3(item):htmlStr(item))
                .setText(R.id.word3, htmlStr4(item))
                .setGone(R.id.word3, !isTrain(item))//线上
                .setGone(R.id.status, isTrain(item))//线下
                .setText(R.id.status, statusToStr(item.getPostStatus()))
                .setBackgroundResource(R.id.status, statusBg(item.getPostStatus()))
                .setText(R.id.exam_train,isTrain(item)?"进入培训":"进入考试");
        CircleGlideUtils.loadCenterCropImage(getContext(), item.getBusinessUrl(), helper.getView(R.id.cover));
    }

    //是否为培训-0培训 1考试
    private boolean isTrain(ExaminationOnlineBean item) {
        // A null business type counts as training, the same as 0.
        return item.getBusinessType()==null || item.getBusinessType()==0;
    }

    private Spanned htmlStr(ExaminationOnlineBean item) {
        // postStatus 2 (in progress) colours the openTime~endTime window blue; other values colour
        // it dark grey.
        if (item.getPostStatus() != null && item.getPostStatus() == 2){
            return Html.fromHtml("考试时间：<font color=#4364F8>"+item.getExamOpenTime()+"~"+item.getExamEndTime()+"</font>");
        }else {
            return Html.fromHtml("考试时间：<font color=#333333>"+item.getExamOpenTime()+"~"+item.getExamEndTime()+"</font>");
        }
    }

    private Spanned htmlStr2(ExaminationOnlineBean item) {
        if (isTrain(item)) {
            // An empty study time falls back to 0小时0分0秒, so the line never shows a blank value.
            return Html.fromHtml("在线学习时长：<font color=#333333>"+
                    (TextUtils.isEmpty(item.getStudyTimeValue())?"0小时0分0秒":item.getStudyTimeValue())+"</font>");
        }else {
            return Html.fromHtml("答题时间：<font color=#333333>"+item.getAnswerDurationTimeValue()+"</font>");
        }
    }

    private Spanned htmlStr3(ExaminationOnlineBean item) {
        return Html.fromHtml("进度：<font color=#333333>"+item.getContentPercentage()+"%</font>");

    }

    private Spanned htmlStr4(ExaminationOnlineBean item) {
        return Html.fromHtml("完成内容：<font color=#333333>"+ item.getOverContent()+"</font>");

    }

    private String statusToStr(Integer postStatus) {
        // null and 0 both read as not joined, 1 as not started, 2 as in progress, and anything
        // above as ended.
        if (postStatus == null || postStatus == 0) {
            return "未参加";
        } else if (postStatus == 1) {
            return "未进行";
        } else if (postStatus == 2) {
            return "进行中";
        } else {
            return "已结束";
        }
    }

    private int statusBg(Integer postStatus) {
        // The background switches to the ended shape from postStatus 3 upward, matching the 已结束
        // label.
        if (postStatus == null || postStatus < 3) {
            return R.drawable.shape_radio_tag;
        } else {
            return R.drawable.shape_ex_end;
        }
    }
}
