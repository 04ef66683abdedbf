/*
 * Holds one exam arrangement entry: the names of the exam, place and room, an address, start and
 * end times, and a sort number. Each value is set and read through plain accessors with no checks.
 * The times stay as text and are never parsed here, and the Integer fields are null until they are
 * set. ExaminationReportBean keeps a list of these entries as its infoVOS.
 */
package com.alvevex.exam.bean.part3;

public class ExaminationArrangeBean {
    private String address;//地址
    private String endTime;//截止时间
    private String examName;//考试名称
    private Integer examType;//考试分类
    private String placeName;//考点名称
    private String roomName;//考场名称
    /**
     * Stays null until set, and nothing in this class orders entries by this value.
     */
    private Integer sort;//序号
    private String startTime;//开考时间

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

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

    public void setExamType(Integer examType) {
        this.examType = examType;
    }

    public Integer getExamType() {
        return examType;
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

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getSort() {
        return sort;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }
}
