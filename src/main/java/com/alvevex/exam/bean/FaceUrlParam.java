/*
 * Carries the parameters of one face-capture record: the business type and id, the person's
 * identity number, the captured image URL, the device code and the result mode. It also holds the
 * training, course, chapter and media ids, which matter when the capture belongs to a course.
 * Setters store values as given, with no validation or link between fields.
 */
package com.alvevex.exam.bean;

public class FaceUrlParam {

    private String bizId;

    //业务类型:1.视频聊课;2.考试;3.课程；
    private int faceType;

    /**
     * 身份证号
     */
    private String idcode;

    /**
     * 视频请求结果id
     */
    private String name;

    /**
     * 学习结果类型：默认0,0：默认问题（课程每隔5分钟，考试每次两次），1启动人脸识别功能（可以设置间隔时间单位秒，不传默认300秒），2监控两次（开始学习考试监控一次结束前监控一次）
     */
    private int resultType=0;

    /**
     * 设备名称 1:Android;2:ios;3:windows;4:mac;5:挂机机
     */
    private int useEquip;


    /**
     *人脸抓取图片地址
     */
    private String url;

    /**
     * 培训方案id
     */
    private String trainId;

    /**
     * 门户在线课程 courseInfoId
     */
    private String courseInfoId;

    /**
     *  课程目录树 courseChapterId
     */
    private String chapterId;

    /**
     * 培训方案门户在线课程 mediaInfoId
     */
    private String mediaInfoId;


    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    /**
     * Returns 0 when never set, which is none of the listed business types 1 to 3.
     */
    public int getFaceType() {
        return faceType;
    }

    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    public String getIdcode() {
        return idcode;
    }

    public void setIdcode(String idcode) {
        this.idcode = idcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 unless changed, because the field starts at 0, the default mode in its field
     * comment.
     */
    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    /**
     * Returns 0 when never set, which falls outside the device codes 1 to 5.
     */
    public int getUseEquip() {
        return useEquip;
    }

    public void setUseEquip(int useEquip) {
        this.useEquip = useEquip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This id and the course, chapter and media ids below stay null unless set, and nothing here
     * ties them to faceType.
     */
    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getCourseInfoId() {
        return courseInfoId;
    }

    public void setCourseInfoId(String courseInfoId) {
        this.courseInfoId = courseInfoId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getMediaInfoId() {
        return mediaInfoId;
    }

    public void setMediaInfoId(String mediaInfoId) {
        this.mediaInfoId = mediaInfoId;
    }
}
