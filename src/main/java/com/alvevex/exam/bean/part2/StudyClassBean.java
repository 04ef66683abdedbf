package com.alvevex.exam.bean.part2;

/**
 * A course, training or exam in my learning lists and search results. courseType is null for
 * favourites, which carry collectionType instead.
 */
public class StudyClassBean {
    private String id;
    private String businessId;
    private String examId;
    private String mediaId;
    private String trainId;
    private Integer courseType;
    private String collectionType;
    private String name;
    private String courseName;
    private String trainName;
    private String number;
    private String courseNumber;
    private String trainNumber;
    private String deptName;
    private String mediaName;
    private String imageUrl;
    private String studyTime;
    private String contentPercentage;
    private String overContent;
    private String startTime;
    private String endTime;
    private String useTime;
    private String grade;
    private Integer onlineStatus;

    public String getId() {
        return id;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getExamId() {
        return examId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getTrainId() {
        return trainId;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public String getName() {
        return name;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTrainName() {
        return trainName;
    }

    public String getNumber() {
        return number;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public String getContentPercentage() {
        return contentPercentage;
    }

    public String getOverContent() {
        return overContent;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getGrade() {
        return grade;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }
}
