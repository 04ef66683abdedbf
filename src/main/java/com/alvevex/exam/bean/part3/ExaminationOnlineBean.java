/*
 * Carries the fields of one online exam or study item as plain Strings and nullable Integers, with
 * a getter and setter for each and no logic between them. Every setter only assigns its value.
 * Nothing here checks that the open time comes before the end time, that a percentage stays in
 * range, or that paired fields agree.
 */
package com.alvevex.exam.bean.part3;

public class ExaminationOnlineBean {
    private String answerDurationTime;
    /**
     * Kept beside answerDurationTime as a second String; the two are stored independently and
     * nothing keeps them in step.
     */
    private String answerDurationTimeValue;
    private String businessName;
    private String businessNum;
    private Integer businessType;
    private String businessUrl;
    /**
     * An Integer with no range check, so any value is stored as given, including a negative value,
     * one over 100, or null.
     */
    private Integer contentPercentage;
    /**
     * The open and end times are held as unparsed Strings, so their format and order are whatever
     * the caller supplied.
     */
    private String examEndTime;
    private String examOpenTime;
    private String id;
    private String overContent;
    /**
     * Null until set, and no set of allowed codes is enforced here.
     */
    private Integer postStatus;
    private String studyTime;
    /**
     * Like answerDurationTimeValue, this is a separate String from studyTime, with no link between
     * the two.
     */
    private String studyTimeValue;

    public String getAnswerDurationTime() {
        return answerDurationTime;
    }

    public void setAnswerDurationTime(String answerDurationTime) {
        this.answerDurationTime = answerDurationTime;
    }

    public String getAnswerDurationTimeValue() {
        return answerDurationTimeValue;
    }

    public void setAnswerDurationTimeValue(String answerDurationTimeValue) {
        this.answerDurationTimeValue = answerDurationTimeValue;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessNum() {
        return businessNum;
    }

    public void setBusinessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public Integer getContentPercentage() {
        return contentPercentage;
    }

    public void setContentPercentage(Integer contentPercentage) {
        this.contentPercentage = contentPercentage;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public String getExamOpenTime() {
        return examOpenTime;
    }

    public void setExamOpenTime(String examOpenTime) {
        this.examOpenTime = examOpenTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOverContent() {
        return overContent;
    }

    public void setOverContent(String overContent) {
        this.overContent = overContent;
    }

    public Integer getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(Integer postStatus) {
        this.postStatus = postStatus;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public String getStudyTimeValue() {
        return studyTimeValue;
    }

    public void setStudyTimeValue(String studyTimeValue) {
        this.studyTimeValue = studyTimeValue;
    }
}
