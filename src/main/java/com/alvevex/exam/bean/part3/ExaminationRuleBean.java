/*
 * Describes one exam rule offered under a plan: its purchase status, name, identifier, price and
 * owning plan ID, each behind a plain getter and setter. ExaminationPlanBean holds a list of these
 * in ruleVOList.
 */
package com.alvevex.exam.bean.part3;

public class ExaminationRuleBean {
    private Integer buyStatus;//购买状态
    private String examName;//考试规则名称
    private String examNum;//考试规则唯一标识
    /**
     * A nullable Double, so an unset price returns null, and unboxing it for arithmetic would
     * throw.
     */
    private Double examPrice;//金额
    private String examTaskId;//考试计划唯一标识
    private String id;

    public void setBuyStatus(Integer buyStatus) {
        this.buyStatus = buyStatus;
    }

    public Integer getBuyStatus() {
        return buyStatus;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamNum(String examNum) {
        this.examNum = examNum;
    }

    public String getExamNum() {
        return examNum;
    }

    public Double getExamPrice() {
        return examPrice;
    }

    public void setExamPrice(Double examPrice) {
        this.examPrice = examPrice;
    }

    public String getExamTaskId() {
        return examTaskId;
    }

    public void setExamTaskId(String examTaskId) {
        this.examTaskId = examTaskId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
