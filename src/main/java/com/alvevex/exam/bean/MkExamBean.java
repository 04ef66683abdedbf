/*
 * Holds the parameters of an exam-exemption request: the ids of examinee, tenant, member, exam,
 * registration and paper, the open and end times, the status, the remaining time and two counters.
 * It is pure data, with getters and setters and no checks.
 */
package com.alvevex.exam.bean;

/**
 * 免考的参数实体类
 */
public class MkExamBean {

    private String id;//考生id
    private String tenantId;//租户id
    private String memberId;//会员id
    private String examInfoId;//考试id
    private String examRegistrationNum;//考生登录的id
    private String examinationPaperId;//试卷id
    private String examOpenTime;//考试开始时间
    private String examEndTime;//考试结束时间
    /**
     * These codes differ from isExam in the exam detail and list beans, where 1 means about to
     * start and 2 means in progress. A value copied between them must be mapped, not passed
     * straight through.
     */
    private int isExam;//0.待开始1.进行中 2.已结束 3.已批阅
    /**
     * Text here, while the exam detail bean holds remainingTime as Integer, so moving it between
     * the two needs a conversion.
     */
    private String remainingTime;//考试剩余时间
    /**
     * int fields, so unset counters read as 0 rather than null.
     */
    private int cuttingNumber;//截屏次数
    private int joinExamNumber;//考试次数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getExamInfoId() {
        return examInfoId;
    }

    public void setExamInfoId(String examInfoId) {
        this.examInfoId = examInfoId;
    }

    public String getExamRegistrationNum() {
        return examRegistrationNum;
    }

    public void setExamRegistrationNum(String examRegistrationNum) {
        this.examRegistrationNum = examRegistrationNum;
    }

    public String getExaminationPaperId() {
        return examinationPaperId;
    }

    public void setExaminationPaperId(String examinationPaperId) {
        this.examinationPaperId = examinationPaperId;
    }

    public String getExamOpenTime() {
        return examOpenTime;
    }

    public void setExamOpenTime(String examOpenTime) {
        this.examOpenTime = examOpenTime;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public int getIsExam() {
        return isExam;
    }

    public void setIsExam(int isExam) {
        this.isExam = isExam;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getCuttingNumber() {
        return cuttingNumber;
    }

    public void setCuttingNumber(int cuttingNumber) {
        this.cuttingNumber = cuttingNumber;
    }

    public int getJoinExamNumber() {
        return joinExamNumber;
    }

    public void setJoinExamNumber(int joinExamNumber) {
        this.joinExamNumber = joinExamNumber;
    }
}
