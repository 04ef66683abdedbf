package com.alvevex.exam.bean.part3;

/**
 * One review step of an examination report: status 1 means not passed.
 */
public class ExaminationCheckBean {
    private Integer status;
    private String updateTime;
    private String remark;

    public Integer getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getRemark() {
        return remark;
    }
}
