package com.alvevex.exam.bean;

/**
 * One row of an exam ranking. markingStatus and markingType are 1 while marking is pending or
 * manual.
 */
public class RankBean {
    private String rankings;
    private String name;
    private String testScores;
    private String phone;
    private int markingStatus;
    private int markingType;

    public String getRankings() {
        return rankings;
    }

    public String getName() {
        return name;
    }

    public String getTestScores() {
        return testScores;
    }

    public String getPhone() {
        return phone;
    }

    public int getMarkingStatus() {
        return markingStatus;
    }

    public int getMarkingType() {
        return markingType;
    }
}
