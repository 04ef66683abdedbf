/*
 * Carries the settings of a live session to be published as a plain mutable bean: every field is
 * reached only through its own getter and setter, which store and return the value unchanged with
 * no validation, defaults or conversion, and because all fields are boxed Integers or Strings each
 * one reads as null until a caller sets it.
 */
package com.alvevex.exam.ui.live.teacher.bean;

/**
 * The id and teacherId are Strings while orgId and assistantId are Integers, so callers must
 * convert identifiers to the matching type before setting them.
 */
public class LivePublishParam {

    /**
     * Boxed Integer so an unset value stays null; no range of codes is checked anywhere in this
     * class.
     */
    private Integer appSource;

//助教

    private Integer assistantId;

    /**
     * Like the other Integer flags here, any value, including null, is accepted and passed through
     * as is.
     */
    private Integer dataType;

    /**
     * 详细说明
     */
    private String detailedDescription;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 直播ID
     */
    private String  id;

    /**
     * 封面照片
     */
    private String  imageUrl;
//互动评论

    private Integer interactiveComment;

    /**
     * 简介

     */
    private String introduction;

    /**
     * Null when never set, so callers must handle null before unboxing to int or a
     * NullPointerException follows.
     */
    private Integer isOpen;

    /**
     * Kept as a String, so whatever ratio format the caller supplies is stored verbatim without
     * parsing.
     */
    private String lengthRatio;

    /**
     * 成员连麦
     */
    private Integer memberLin;

    /**
     * 成员信息
     */

    private Integer memberMessage;

    /**
     * 成员验证

     */
    private Integer membersCheck;

    /**
     * 金额
     */
    private String money;

    /**
     * 直播名称
     */
    private String onlineName;



    /**
     * 机构ID

     */
    private Integer orgId;

    /**
     * 是否回放
     */
    private Integer playBack;

//直播状态

    private Integer releaseStatus;

    /**
     * 开始时间
     */

    private String startTime;

    /**
     * 老师ID
     */
    private String teacherId;

    /**
     * Returns null until setAppSource has been called.
     */
    public Integer getAppSource() {
        return appSource;
    }

    public void setAppSource(Integer appSource) {
        this.appSource = appSource;
    }

    public Integer getAssistantId() {
        return assistantId;
    }

    public void setAssistantId(Integer assistantId) {
        this.assistantId = assistantId;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getDetailedDescription() {
        return detailedDescription;
    }

    public void setDetailedDescription(String detailedDescription) {
        this.detailedDescription = detailedDescription;
    }

    /**
     * The time is a String with no format check, and nothing here enforces that it falls after
     * startTime.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getInteractiveComment() {
        return interactiveComment;
    }

    public void setInteractiveComment(Integer interactiveComment) {
        this.interactiveComment = interactiveComment;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public String getLengthRatio() {
        return lengthRatio;
    }

    public void setLengthRatio(String lengthRatio) {
        this.lengthRatio = lengthRatio;
    }

    public Integer getMemberLin() {
        return memberLin;
    }

    public void setMemberLin(Integer memberLin) {
        this.memberLin = memberLin;
    }

    public Integer getMemberMessage() {
        return memberMessage;
    }

    public void setMemberMessage(Integer memberMessage) {
        this.memberMessage = memberMessage;
    }

    public Integer getMembersCheck() {
        return membersCheck;
    }

    public void setMembersCheck(Integer membersCheck) {
        this.membersCheck = membersCheck;
    }

    /**
     * Returns the amount as the String it was set with; no numeric parsing or rounding happens
     * here.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOnlineName() {
        return onlineName;
    }

    public void setOnlineName(String onlineName) {
        this.onlineName = onlineName;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public Integer getPlayBack() {
        return playBack;
    }

    public void setPlayBack(Integer playBack) {
        this.playBack = playBack;
    }

    public Integer getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(Integer releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    /**
     * Paired with getEndTime; both are opaque Strings, so comparing them as times is left to the
     * caller.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTeacherId() {
        return teacherId;
    }

    /**
     * Stores the id as given, including null or an empty String.
     */
    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
