/*
 * Collects one registration record: the applicant's name, ID card number, phone and sex, the plan
 * and rule it belongs to, and the payment and qualification-review statuses. It also holds two
 * nested lists, one of arrangement entries and one of ExaminationCheckBean items. Every accessor
 * only assigns or returns its field, so the Integer statuses are null until set and each list is
 * whatever reference was passed in.
 */
package com.alvevex.exam.bean.part3;

import java.util.List;

public class ExaminationReportBean {
    /**
     * Stored by reference with no copy, and null is kept as null, so callers that iterate it must
     * check for null first.
     */
    private List<ExaminationArrangeBean> infoVOS;
    private String examRegistrationNum;//受理单号
    /**
     * Handled the same way as infoVOS: the setter keeps the caller's list object, so edits to it
     * show through getExamineVOS.
     */
    private List<ExaminationCheckBean> examineVOS;
    private String id;
    private Integer payStatus;//缴费状态
    private String registrationTime;//报名时间
    /**
     * Plain text set independently of status; nothing here clears it when the review status
     * changes.
     */
    private String remark;//报名资格审核失败原因
    private String ruleName;//考试规则名称
    /**
     * Held as an opaque String that this class never generates or validates.
     */
    private String signCode;//打印唯一标识
    private Integer status;//报名资格审核状态
    private String taskName;//计划名称
    private String taskNum;//计划唯一标识
    /**
     * The personal data fields are stored as given, with no format, length or masking applied.
     */
    private String userCard;//身份证
    private String userName;//姓名
    private String userPhone;//手机号
    /**
     * A nullable Integer, and this class enforces no set of allowed values.
     */
    private Integer userSex;//性别

    public List<ExaminationArrangeBean> getInfoVOS() {
        return infoVOS;
    }

    public void setInfoVOS(List<ExaminationArrangeBean> infoVOS) {
        this.infoVOS = infoVOS;
    }

    public String getExamRegistrationNum() {
        return examRegistrationNum;
    }

    public void setExamRegistrationNum(String examRegistrationNum) {
        this.examRegistrationNum = examRegistrationNum;
    }

    public void setExamineVOS(List<ExaminationCheckBean> examineVOS) {
        this.examineVOS = examineVOS;
    }

    public List<ExaminationCheckBean> getExamineVOS() {
        return examineVOS;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public String getSignCode() {
        return signCode;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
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

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    public String getUserCard() {
        return userCard;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserSex(Integer userSex) {
        this.userSex = userSex;
    }

    public Integer getUserSex() {
        return userSex;
    }
}
