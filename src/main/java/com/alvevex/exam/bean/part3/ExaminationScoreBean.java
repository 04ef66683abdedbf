/*
 * Records the result of one sat exam alongside the same exam, place, room and time fields that
 * ExaminationArrangeBean carries. Each value is set and read through plain accessors. The score is
 * kept as a String and the cheating status as a nullable Integer, so no numeric parsing or range
 * check happens here.
 */
package com.alvevex.exam.bean.part3;

public class ExaminationScoreBean {
    /**
     * Null when never set, and no list of valid codes is enforced here.
     */
    private Integer cheatingType;//舞弊情况
    private String endTime;//结束时间
    private String examName;//考试名称
    private Integer examType;//考试分类
    private String placeName;//考点名称
    private String roomName;//考场名称
    private String startTime;//开考时间
    /**
     * Text rather than a number, so comparing or totalling scores needs parsing by the caller; it
     * is null until set.
     */
    private String testScores;//考试成绩

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamName() {
        return examName;
    }

    public Integer getExamType() {
        return examType;
    }

    public void setExamType(Integer examType) {
        this.examType = examType;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCheatingType(Integer cheatingType) {
        this.cheatingType = cheatingType;
    }

    public String getTestScores() {
        return testScores;
    }

    public void setTestScores(String testScores) {
        this.testScores = testScores;
    }

    public Integer getCheatingType() {
        return cheatingType;
    }
}
