/*
 * Binds StudyClassBean rows in the study-list layout with fixed visibility. Lessons and practice
 * are always hidden, while progress, divider, study record and study time are always shown. Tag
 * text, tag background, title and number are resolved the same way as in the configurable study
 * adapter. The end time is written without a label, and the start-time field is left unset.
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

public class StudyAdapter2 extends BaseQuickAdapter<StudyClassBean, BaseViewHolder> {
    /**
     * With the default of 3, rows that have no course type and no collection type resolve to 2,
     * which gives the training tag.
     */
    private int courseType = 3;

    public StudyAdapter2() {
        super(R.layout.item_study_list);
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, StudyClassBean item) {
        // The practice link is the only section whose visibility depends on the item: it is hidden
        // when the media id is null or empty.
        holder.setGone(R.id.classes, true)
                .setGone(R.id.progress, false)
                .setGone(R.id.practice, true)
                .setGone(R.id.study_record, false)
                .setGone(R.id.check_practice, TextUtils.isEmpty(item.getMediaId()))
                .setGone(R.id.line, false)
                .setGone(R.id.study_time_layout, false)
                .setText(R.id.name, item.getDeptName())
                .setText(R.id.title, name(item))
                .setText(R.id.study_time, "在线时长：" + item.getStudyTime() + " | 进度" + item.getContentPercentage() + "% | 完成内容" + item.getOverContent())
                .setText(R.id.number, "编号：" + number(item))
                .setText(R.id.classes, "课时：" + item.getMediaName())
                .setText(R.id.complete_time, item.getEndTime())
                .setText(R.id.practice_time, item.getUseTime())
                .setText(R.id.practice_score, item.getGrade() + "分")
                .setBackgroundResource(R.id.tag, getTypeBg(item))
                .setText(R.id.tag, getTypeName(item));

        ImageView iconIv = holder.getView(R.id.cover);
        Glide.with(getContext()).load(item.getImageUrl()).into(iconIv);
    }


    private String getTypeName(StudyClassBean item) {
        // The resolved type is built from a non-null course type, else the parsed collection type
        // with 4 mapped to 3, else courseType - 1. A non-numeric collection type throws from
        // parseInt.
        int type = item.getCourseType() == null && TextUtils.isEmpty(item.getCollectionType()) ? (courseType - 1) : (item.getCourseType() == null ?
                (Integer.parseInt(item.getCollectionType()) == 4 ? 3 : Integer.parseInt(item.getCollectionType())) : item.getCourseType());
        switch (type) {
            case 0:
                return "视频";
            case 1:
                return "音频";
            case 3:
                // Online status null is read as 0. Statuses 0, 1 and 3 have their own labels, and
                // every other value shows the ended label.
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
     * Title fallback: training name, then course name, then generic name, with empty treated like
     * null.
     */
    private String name(StudyClassBean item) {
        return TextUtils.isEmpty(item.getTrainName()) ? (TextUtils.isEmpty(item.getCourseName()) ?
                item.getName() : item.getCourseName()) : item.getTrainName();
    }

    /**
     * Number fallback follows the same order: training number, course number, then generic number.
     */
    private String number(StudyClassBean item) {
        return TextUtils.isEmpty(item.getTrainNumber()) ? (TextUtils.isEmpty(item.getCourseNumber()) ?
                item.getNumber() : item.getCourseNumber()) : item.getTrainNumber();
    }

    private int getTypeBg(StudyClassBean item) {
        // As in getTypeName, collectionType 4 is folded into 3 here, so it gets the live tag.
        int type = item.getCourseType() == null && TextUtils.isEmpty(item.getCollectionType()) ? courseType - 1 : (item.getCourseType() == null ?
                (Integer.parseInt(item.getCollectionType()) == 4 ? 3 : Integer.parseInt(item.getCollectionType())) : item.getCourseType());
        // Type 0 takes the video background, 1 and 3 share the audio background, and everything
        // else takes the training one.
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
