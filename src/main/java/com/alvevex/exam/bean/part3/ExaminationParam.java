package com.alvevex.exam.bean.part3;

/**
 * Query or sign-up body of the examination centre.
 */
public class ExaminationParam {
    private String id;
    private String current;
    private String size;
    private String tenantId;
    private String examinationClassifyId;
    private String examTaskId;
    private String examTaskRuleId;
    private String userId;
    private String userName;
    private String userCard;
    private String userPhone;
    private Integer userSex;
    private String remark;
    private String keyParam;
    private String platform;
    private String signStatus;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setExaminationClassifyId(String examinationClassifyId) {
        this.examinationClassifyId = examinationClassifyId;
    }

    public void setExamTaskId(String examTaskId) {
        this.examTaskId = examTaskId;
    }

    public void setExamTaskRuleId(String examTaskRuleId) {
        this.examTaskRuleId = examTaskRuleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserSex(Integer userSex) {
        this.userSex = userSex;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setKeyParam(String keyParam) {
        this.keyParam = keyParam;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
