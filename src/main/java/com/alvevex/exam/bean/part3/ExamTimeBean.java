/*
 * Carries one nullable remaining-time Integer through a plain getter and setter pair.
 */
package com.alvevex.exam.bean.part3;

public class ExamTimeBean {
    private Integer remainingTime;//考试剩余时间

    public Integer getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Integer remainingTime) {
        this.remainingTime = remainingTime;
    }
}
