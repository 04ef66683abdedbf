/*
 * Holds the result returned after a paper is handed in: the time taken and two partial scores, all
 * kept as text with no arithmetic.
 */
package com.alvevex.exam.bean;

/**
 * 提交试卷成功的实体类
 */
public class HandInBean {

    private String examTime;
    private String saScore;//简答填空分
    /**
     * No total is stored, so a caller that needs one must parse both score strings and add them.
     */
    private String score;//选择判断得分

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }
    public String getSaScore() {
        return saScore;
    }

    public void setSaScore(String saScore) {
        this.saScore = saScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
