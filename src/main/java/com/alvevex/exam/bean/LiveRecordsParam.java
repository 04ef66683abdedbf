/*
 * Holds one playback record for a recorded live session: course, chapter and media ids, start and
 * end times, elapsed play time, a finished flag, tenant id and record id. It can be built empty
 * and filled through setters, or built in one call with the full constructor. Because it is
 * Serializable and no field is transient, Java serialization writes every field.
 */
package com.alvevex.exam.bean;

import java.io.Serializable;

/**
 * 直播回看参数
 */
public class LiveRecordsParam implements Serializable {

    String courseInfoId;//课程id
    String learnStartTime;//开始播放时间
    String learnEndTime;//结束播放时间
    /**
     * learningTime is a long while the start and end times are strings; nothing here derives one
     * from the others, so the caller must keep them consistent.
     */
    long learningTime;//播放时长
    int isEnd;//是否播放完成，0否 1是
    String courseChapterId;//课程章节id
    String mediaInfoId;//媒体id
    String tenantId;//租户id
    String id;//主键id

    /**
     * Leaves every String null, and learningTime and isEnd at 0, so the record reads as not
     * finished.
     */
    public LiveRecordsParam() {
    }

    /**
     * The arguments are positional and six of them are Strings, so swapping two ids still
     * compiles. The order follows the field list.
     */
    public LiveRecordsParam(String courseInfoId, String learnStartTime, String learnEndTime, long learningTime, int isEnd, String courseChapterId, String mediaInfoId, String tenantId, String id) {
        this.courseInfoId = courseInfoId;
        this.learnStartTime = learnStartTime;
        this.learnEndTime = learnEndTime;
        this.learningTime = learningTime;
        this.isEnd = isEnd;
        this.courseChapterId = courseChapterId;
        this.mediaInfoId = mediaInfoId;
        this.tenantId = tenantId;
        this.id = id;
    }

    public String getCourseInfoId() {
        return courseInfoId;
    }

    public void setCourseInfoId(String courseInfoId) {
        this.courseInfoId = courseInfoId;
    }

    public String getLearnStartTime() {
        return learnStartTime;
    }

    public void setLearnStartTime(String learnStartTime) {
        this.learnStartTime = learnStartTime;
    }

    public String getLearnEndTime() {
        return learnEndTime;
    }

    public void setLearnEndTime(String learnEndTime) {
        this.learnEndTime = learnEndTime;
    }

    public long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(long learningTime) {
        this.learningTime = learningTime;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public String getCourseChapterId() {
        return courseChapterId;
    }

    public void setCourseChapterId(String courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public String getMediaInfoId() {
        return mediaInfoId;
    }

    public void setMediaInfoId(String mediaInfoId) {
        this.mediaInfoId = mediaInfoId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
