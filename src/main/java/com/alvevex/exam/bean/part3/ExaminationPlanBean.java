/*
 * Holds one exam plan as a flat set of fields plus a list of ExaminationRuleBean entries, and each
 * accessor only assigns or returns its field. Statuses are nullable Integers, times are unparsed
 * Strings, and counts such as signTotal and personNum are Strings, so no arithmetic or ordering
 * checks happen here. The sign status is the one field with both boxed and primitive access. A
 * separate primitive boolean flag defaults to false.
 */
package com.alvevex.exam.bean.part3;

import java.util.List;

public class ExaminationPlanBean {
    private String auditTime;//审核时间
    private Integer buyStatus;//购买状态
    private String examName;//考试名称
    /**
     * Null when unset, so callers must handle null before doing arithmetic on the price.
     */
    private Double examPrice;//总价
    private String examTaskId;//考试计划ID
    private String examTaskRuleId;//考试规则ID
    private Integer examine;
    private String id;
    private String imageUrl;
    private Integer payStatus;//缴费状态
    private String payStopTime;//截止时间
    private String registrationTime;//报名时间
    private String payTime;//缴费时间
    private String personNum;
    /**
     * A null list stays null, and the order of entries is whatever the setter received.
     */
    private List<ExaminationRuleBean> ruleVOList;
    /**
     * A String rather than a number, so the caller must parse this count before comparing or
     * summing it.
     */
    private String signTotal;//已报名人数
    private Integer signStatus;//报名状态
    private String stopTime;//截止时间
    private String taskName;
    private String taskNum;
    private String taskText;
    private Integer status;//状态

    public String getRegistrationTime() {
        return registrationTime;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * A primitive, so it reads false until setState is called, unlike the nullable Integer status
     * fields.
     */
    private boolean isState;

    public boolean isState() {
        return isState;
    }

    public void setState(boolean state) {
        isState = state;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamTaskId() {
        return examTaskId;
    }

    public void setExamTaskId(String examTaskId) {
        this.examTaskId = examTaskId;
    }

    public String getExamTaskRuleId() {
        return examTaskRuleId;
    }

    public void setExamTaskRuleId(String examTaskRuleId) {
        this.examTaskRuleId = examTaskRuleId;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(Integer buyStatus) {
        this.buyStatus = buyStatus;
    }

    public Double getExamPrice() {
        return examPrice;
    }

    public void setExamPrice(Double examPrice) {
        this.examPrice = examPrice;
    }

    public Integer getExamine() {
        return examine;
    }

    public void setExamine(Integer examine) {
        this.examine = examine;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }


    /**
     * Takes a boxed Integer, so it can store null. A call with an int literal resolves to the int
     * overload below instead, and both overloads write the same field.
     */
    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignTotal() {
        return signTotal;
    }

    public void setSignTotal(String signTotal) {
        this.signTotal = signTotal;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setPayStopTime(String payStopTime) {
        this.payStopTime = payStopTime;
    }

    public String getPayStopTime() {
        return payStopTime;
    }

    /**
     * Stores the caller's list itself without copying it, so later changes to that list are
     * visible through getRuleVOList.
     */
    public void setRuleVOList(List<ExaminationRuleBean> ruleVOList) {
        this.ruleVOList = ruleVOList;
    }

    public List<ExaminationRuleBean> getRuleVOList() {
        return ruleVOList;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    /**
     * Unboxes the Integer field, so it throws NullPointerException when signStatus is null,
     * whether it was never set or was set to null through the Integer overload. For example, after
     * setSignStatus(2) it returns 2.
     */
    public int getSignStatus() {
        return signStatus;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskText(String taskText) {
        this.taskText = taskText;
    }

    public String getTaskText() {
        return taskText;
    }
}
