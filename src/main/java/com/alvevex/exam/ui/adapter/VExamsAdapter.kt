/*
 * Binds VExam records to R.layout.item_exam_content rows for a list that shows at most three
 * exams. convert fills each row's texts and colors its status label by status code through
 * getStatusColor, while ExamUtil supplies the label text.
 */
package com.alvevex.exam.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VExam
import com.alvevex.exam.util.ExamUtil

class VExamsAdapter : BaseQuickAdapter<VExam, BaseViewHolder>(R.layout.item_exam_content) {
    override fun getItemCount(): Int {
        // Caps the shown row count at three while the backing list keeps every item: five exams
        // show three rows, two exams show two.
        return if (super.getItemCount() > 3) 3 else super.getItemCount()
    }

    override fun convert(holder: BaseViewHolder, item: VExam) {
        holder.setText(R.id.tvOrgName, item.examName)
            .setText(R.id.tvExamTitle, item.examName)
            .setText(R.id.tvExamDate, "考试时间：${item.examTime}")
            .setText(R.id.tvExamTime, "答题时间：${item.answerTime}")
            .setText(R.id.tvExamStatus, ExamUtil.getExamStatusStr(item.isExam))
            .setTextColor(R.id.tvExamStatus, getStatusColor(item.isExam))
    }

    private fun getStatusColor(status: Int?): Int {
        // Status 1 and status 0 each get their own color, while 2, 3, null and any other value all
        // share one color.
        return when (status) {
            1 -> Color.parseColor("#70B603")
            2,3 -> Color.parseColor("#FF9031")
            0 -> Color.parseColor("#666666")
            else -> Color.parseColor("#FF9031")
        }
    }

}
