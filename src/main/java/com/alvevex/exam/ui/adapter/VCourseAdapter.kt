/*
 * Binds a mixed home list where courseType decides which block of item_type_course is shown and
 * filled: vv for types 0 and 1, then train, live, recruit and shop for types 2 to 5. For
 * recruitment rows the education and experience codes become labels by lookup in list1 and list2.
 * These lists must be set before binding, or those two fields stay blank.
 */
package com.alvevex.exam.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.ClassType
import com.alvevex.exam.bean.part2.HomeLikeBean
import com.alvevex.exam.util.ExamUtil

class VCourseAdapter : BaseQuickAdapter<HomeLikeBean, BaseViewHolder>(R.layout.item_type_course) {
    /**
     * list1 is searched by getEduStr for education labels and list2 by getExpStr for experience
     * labels; both hold itemValue to itemName pairs.
     */
    var list1: MutableList<ClassType>? = null
    var list2: MutableList<ClassType>? = null

    override fun convert(holder: BaseViewHolder, item: HomeLikeBean) {
        // Exactly one block is visible for types 0 to 5: vv_lay for types 0 and 1, and each other
        // block only for its own type. For example, type 3 hides vv (3 > 1), train, recruit and
        // shop and leaves only live; a type above 5 shows no block. oh_no appears only on the row
        // at position 0.
        holder.setGone(R.id.vv_lay, item.courseType > 1)
            .setGone(R.id.train_lay, item.courseType != 2)
            .setGone(R.id.live_lay, item.courseType != 3)
            .setGone(R.id.recruit_lay, item.courseType != 4)
            .setGone(R.id.shop_lay, item.courseType != 5)
            .setGone(R.id.oh_no, holder.layoutPosition > 0)
        when (item.courseType) {
            0, 1 ->
                holder.setText(R.id.vv_title, item.courseName)
                    .setText(R.id.vv_name, ExamUtil.type2String(item.courseType))
                    .also { //图片
                        Glide.with(context).load(item.imageUrl).into(it.getView<ImageView>(R.id.vv_thumb))
                    }
            2 ->
                holder.setText(R.id.train_name, item.courseName)
                    .setText(R.id.train_num, "编号：${item.courseNumber}")
                    .setText(R.id.train_look, item.lookNum ?: "")
            // onlineStatus drives two views: "0" shows "预告" and "1" shows "直播中", both below 3 so
            // the status is visible. "3" hides the status and shows live_back, and empty or null
            // hides both.
            3 ->
                holder.setText(R.id.live_title, item.courseName)
                    .setText(R.id.live_look, item.lookNum)
                    .setText(R.id.live_name, item.teacherName)
                    .setText(R.id.live_status, liveStr(item.onlineStatus))
                    .setVisible(R.id.live_status, !item.onlineStatus.isNullOrEmpty() && item.onlineStatus.toDouble() < 3)
                    .setVisible(R.id.live_back, TextUtils.equals(item.onlineStatus, "3"))
                    .also {
                        Glide.with(context).load(item.imageUrl).into(it.getView<ImageView>(R.id.live_thumb))
                        Glide.with(context).load(item.teacherHead).into(it.getView<ImageView>(R.id.live_head))
                    }
            // The salary reads, for example, "8-12k" for pay 8 and 12; the location joins
            // companyArea's cn and an with a dot.
            4 ->
                holder.setText(R.id.recruit_name, item.courseName)
                    .setText(R.id.recruit_money, "${item.baseMonthPay}-${item.topMonthPay}k")
                    .setText(R.id.recruit_exp, getExpStr(item.workExperience))
                    .setText(R.id.recruit_edu, getEduStr(item.education))
                    .setText(R.id.recruit_company, item.companyName)
                    .setText(R.id.recruit_location, item.companyArea.run { "$cn.$an" })
                    .also {
                        Glide.with(context).load(item.companyUrl).into(it.getView<ImageView>(R.id.recruit_url))
                    }
            // integralMoney is parsed as a Double and truncated, so "12.8" shows 12, while "0.5"
            // truncates to 0 and hides the score.
            5 ->
                holder.setText(R.id.shop_title, item.courseName)
                    .setText(R.id.shop_money, item.price.toString())
                    .setText(R.id.shop_score, item.integralMoney.toDouble().toInt().toString())
                    .setVisible(R.id.shop_score, item.integralMoney.toDouble().toInt() > 0)
                    .also {
                        Glide.with(context).load(item.imageUrl).into(it.getView<ImageView>(R.id.shop_thumb))
                    }
        }
    }

    /**
     * Only "0" and "2" have their own labels; null and every other value, including "1", read
     * "直播中".
     */
    private fun liveStr(status: String?): String {
        return when (status) {
            "0" -> "预告"
            "2" -> "已结束"
            else -> "直播中"
        }
    }

    /**
     * Returns the itemName of the first list1 entry whose itemValue equals x, or "" when list1 is
     * null, empty or has no match.
     */
    private fun getEduStr(x: String): String {
        if (list1.isNullOrEmpty()) return ""
        list1?.forEach {
            if (TextUtils.equals(it.itemValue, x)) {
                return it.itemName
            }
        }
        return ""
    }

    /**
     * Same lookup as getEduStr, but against list2 for the work-experience code.
     */
    private fun getExpStr(x: String): String {
        if (list2.isNullOrEmpty()) return ""
        list2?.forEach {
            if (TextUtils.equals(it.itemValue, x)) {
                return it.itemName
            }
        }
        return ""
    }

}
