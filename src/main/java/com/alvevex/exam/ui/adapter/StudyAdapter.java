/*
 * Renders StudyClassBean rows in the study-list layout, using the constructor's type and isAll
 * flags to pick which sections are visible. Each row's tag text and tag background come from one
 * resolved type number. That number is taken from the item's course type, its collection type, or
 * the adapter's courseType as a fallback. Title and number fall back from training fields to
 * course fields to generic fields.
 */
package com.alvevex.exam.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.StudyClassBean;

import org.jetbrains.annotations.NotNull;

public class StudyAdapter extends BaseQuickAdapter<StudyClassBean, BaseViewHolder> {

    /**
     * courseType starts at 3, so a row with no course type and no collection type resolves to 3 -
     * 1 = 2. Value 2 takes the training label and background unless setCourseType is called before
     * binding.
     */
    private int type = 0, courseType = 3;
    private boolean isAll;

    public StudyAdapter(int type, boolean isAll) {
        super(R.layout.item_study_list);
        this.type = type;
        this.isAll = isAll;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, StudyClassBean item) {
        // type 6 or isAll hides all six of these sections. type 3 alone shows lessons and practice
        // and hides progress, divider, record and study time; any other type does the reverse. The
        // practice link is hidden whenever the item has no media id.
        holder.setGone(R.id.classes, type != 3 || type == 6 || isAll)
                .setGone(R.id.progress, type == 3 || type == 6 || isAll)
                .setGone(R.id.practice, type != 3 || type == 6 || isAll)
                .setGone(R.id.line, type == 3 || type == 6 || isAll)
                .setGone(R.id.study_record, type == 3 || type == 6 || isAll)
                .setGone(R.id.study_time_layout, type == 3 || type == 6 || isAll)
                .setGone(R.id.check_practice, TextUtils.isEmpty(item.getMediaId()))
                .setText(R.id.name, item.getDeptName())
                .setText(R.id.title, name(item))
                .setText(R.id.study_time, "在线时长：" + item.getStudyTime() + " | 进度" + item.getContentPercentage() + "% | 完成内容" + item.getOverContent())
                .setText(R.id.number, "编号：" + number(item))
                .setText(R.id.classes, "课时：" + item.getMediaName())
                .setText(R.id.t1, "开始时间：" + item.getStartTime())
                .setText(R.id.complete_time, " | 结束时间：" + item.getEndTime())
                .setText(R.id.practice_time, item.getUseTime())
                .setText(R.id.practice_score, item.getGrade() + "分")
                .setBackgroundResource(R.id.tag, getTypeBg(item))
                .setText(R.id.tag, getTypeName(item));

        ImageView iconIv = holder.getView(R.id.cover);
        Glide.with(getContext()).load(item.getImageUrl()).into(iconIv);
    }


    private String getTypeName(StudyClassBean item) {
        // A non-null course type wins. Otherwise a non-empty collection type is parsed, with 4
        // folded into 3; otherwise the adapter's courseType minus 1 is used. For example, a null
        // course type with collection type "4" resolves to 3, the live branch. A non-numeric
        // collection type makes parseInt throw.
        int type = item.getCourseType() == null && TextUtils.isEmpty(item.getCollectionType()) ? (courseType - 1) : (item.getCourseType() == null ?
                (Integer.parseInt(item.getCollectionType()) == 4 ? 3 : Integer.parseInt(item.getCollectionType())) : item.getCourseType());
        switch (type) {
            case 0:
                return "视频";
            case 1:
                return "音频";
            case 3:
                // A null online status counts as 0. Statuses 0, 1 and 3 each have their own live
                // label, and any other status, such as 2, gets the ended label.
                int status = Integer.valueOf(item.getOnlineStatus() == null ? 0 : item.getOnlineStatus());
                switch (status) {
                    case 0:
                        return "直播·预告";
                    case 1:
                        return "直播·直播中";

                    case 3:
                        return "直播·回放";
                    default:
                        return "直播·结束";

                }
            default:
                return "培训";
        }
    }

    /**
     * Prefers the training name, then the course name, then the generic name. TextUtils.isEmpty
     * treats null and "" alike as missing.
     */
    private String name(StudyClassBean item) {
        return TextUtils.isEmpty(item.getTrainName()) ? (TextUtils.isEmpty(item.getCourseName()) ?
                item.getName() : item.getCourseName()) : item.getTrainName();
    }

    /**
     * Uses the same fallback order as name: training number, then course number, then the generic
     * number.
     */
    private String number(StudyClassBean item) {
        return TextUtils.isEmpty(item.getTrainNumber()) ? (TextUtils.isEmpty(item.getCourseNumber()) ?
                item.getNumber() : item.getCourseNumber()) : item.getTrainNumber();
    }

    private int getTypeBg(StudyClassBean item) {
        // This uses the same resolution as getTypeName, including folding collectionType 4
        // into 3, so it takes the live tag.
        int type = item.getCourseType() == null && TextUtils.isEmpty(item.getCollectionType()) ? courseType - 1 : (item.getCourseType() == null ?
                (Integer.parseInt(item.getCollectionType()) == 4 ? 3 : Integer.parseInt(item.getCollectionType())) : item.getCourseType());
        // Video gets its own background, audio and live share one, and every other value,
        // including the fallback 2, gets the training background.
        switch (type) {
            case 0:
                return R.drawable.shape_video_tag;
            case 3:
            case 1:
                return R.drawable.shape_radio_tag;
            default:
                return R.drawable.shape_train_tag;
        }
    }
}
