/*
 * Holds the detail of one exam as a plain bean, with a getter and setter per field and no logic of
 * its own. It carries timing fields, proctoring switches (face capture, photo, screen-cut counts),
 * the isExam status code and the attempt counters. It also carries the flags that show or hide
 * score and ranking, and a nested ExamRecordVo with the examinee's marking state and score. Most
 * flags are Integer, so a field that is never set stays null rather than 0, and callers must check
 * for null before unboxing.
 */
package com.alvevex.exam.bean;

/**
 * 考试详情实体类
 */
public class ExamDetailBean {

    private String id;//考试id（应该是examInfoId）
    /**
     * Times and the exam length are kept as raw strings, and nothing here parses or checks their
     * format, so callers get exactly what was set.
     */
    private String answerTime;//开始作答时间
    private String examCoverUrl;//考试封面
    private String examDetails;//考试详情-内容
    private String examEndTime;//考试结束时间
    private String examName;//考试名称
    private String examOpenTime;// 考试开放时间
    private String examTime;//考试时长
    private String examineeRecordId;//大概是考试记录id
    private Integer isAppFace;//作答拍摄是否需实名
    private Integer isAppPhoto;//作答拍摄是否打开
    private Integer isCertification;//是否税务专专认证
    private Integer isCompleteMaterial;//是否完善资料
    private Integer isCutScreen;//是否开启截屏次数
    private Integer cutScreenNumber;//开始截屏的次数
    /**
     * The codes are not checked here; null or a value outside 1 to 10 passes through unchanged,
     * and callers must handle it.
     */
    private Integer isExam;//考试状态  1-即将开始 2-进行中 3-已结束 4-做答中  5-不在应考范围内 6-超过考试时间  7-不在考试组织中 8-提交试卷 9-请先提交重考的试卷 10-该场考试有最新重考考试，无法进入考试
    private Integer isFaceDiscern;//是否人脸识别
    private Integer isRealName;//头像是否为实名人头像
    private Integer postStatus;//中国税务专干平台任职情况  0 = 全务、1 = 全务主协办   2 =非专干
    private String tenantName;//企业名称（简称）
    private String testProfile;//考试简介
    private String testScores;//考试总分
    /**
     * joinExamNumber and bkExamNumber are independent fields, and nothing here keeps the remaining
     * count at or below the total.
     */
    private Integer joinExamNumber;//答题总次数(总共可参加考试次数)
    private Integer bkExamNumber;// 剩余考试次数(bkjoinExamNumber)
    private Integer isBkExam;// 是否补考
    //app提交考试使用参数
    private Integer appFaceNumber;//app考试拍摄次数
    /**
     * This group is separate from isAppFace, isCutScreen and cutScreenNumber above, and the bean
     * copies no value between the two groups, so each field must be set on its own.
     */
    private Integer appIsFace;//是否开启拍照识别
    private Integer cutScreenNum;//截屏次数
    private Integer cutScreenTime;//开始识别的截屏次数
    /**
     * Null until set, so callers must check it before reading its score or marking state.
     */
    private ExamRecordVo examineeRecordVo;
    private String deptName;//部门
    private Integer rankingIsShow;//是否显示排名 0是 1不是
    private Integer isRelation;//是否管理员（是否存在岗位管理，0不是 1是）
    private Integer remainingTime;//剩余时间,当做答时间和开始计时间都为0时，才去获取剩余时间
    /**
     * checkPaper is the only primitive int among the top-level fields, so an unset value reads as
     * 0 and cannot be told apart from an explicit 0.
     */
    private int checkPaper;
    private Integer scoreIsShow;//是否显示得分   0是 1不是
    private Integer isQualification;//是否有岗
    private Integer isCompleteData;//是否完善资料  0是 1不是

    public Integer getCutScreenNumber() {
        return cutScreenNumber;
    }

    public void setCutScreenNumber(Integer cutScreenNumber) {
        this.cutScreenNumber = cutScreenNumber;
    }

    public Integer getScoreIsShow() {
        return scoreIsShow;
    }

    public void setScoreIsShow(Integer scoreIsShow) {
        this.scoreIsShow = scoreIsShow;
    }

    /**
     * Returns 0, never null, when unset, unlike the Integer getters around it.
     */
    public int getCheckPaper() {
        return checkPaper;
    }

    public void setCheckPaper(int checkPaper) {
        this.checkPaper = checkPaper;
    }

    public Integer getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Integer remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Integer getRankingIsShow() {
        return rankingIsShow;
    }

    public void setRankingIsShow(Integer rankingIsShow) {
        this.rankingIsShow = rankingIsShow;
    }

    public Integer getIsRelation() {
        return isRelation;
    }

    public void setIsRelation(Integer isRelation) {
        this.isRelation = isRelation;
    }

    public Integer getIsQualification() {
        return isQualification;
    }

    public void setIsQualification(Integer isQualification) {
        this.isQualification = isQualification;
    }

    public Integer getIsCompleteData() {
        return isCompleteData;
    }

    public void setIsCompleteData(Integer isCompleteData) {
        this.isCompleteData = isCompleteData;
    }

    /**
     * Returns null when unset, so a check such as getAnswerDurationTime() > 0 throws
     * NullPointerException unless null is tested first.
     */
    public Integer getAnswerDurationTime() {
        return answerDurationTime;
    }

    public void setAnswerDurationTime(Integer answerDurationTime) {
        this.answerDurationTime = answerDurationTime;
    }

    /**
     * Declared among the accessors rather than with the other fields; where it sits has no effect
     * on how it behaves.
     */
    private Integer answerDurationTime;//做答时间，一个人一场考试只有一条记录，如果大于0，就去继续做答

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public ExamRecordVo getExamineeRecordVo() {
        return examineeRecordVo;
    }

    public void setExamineeRecordVo(ExamRecordVo examineeRecordVo) {
        this.examineeRecordVo = examineeRecordVo;
    }

    /**
     * Holds this examinee's attempt record. Its fields are package-private, so code in this
     * package can read and write them directly without going through the accessors.
     */
    public static class ExamRecordVo {
        String examineeRecordId;
        /**
         * markingStatus and markingType are int, so unset values read as 0; for markingType, 0 is
         * already the manual-marking code in its list.
         */
        int markingStatus;
        int markingType;//是否人工阅卷  0 = 是、1 = 否

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Kept as text like testScores, so no numeric check or rounding is applied, and callers
         * parse it when they need a number.
         */
        String score;//得分

        public int getMarkingStatus() {
            return markingStatus;
        }

        public void setMarkingStatus(int markingStatus) {
            this.markingStatus = markingStatus;
        }

        public int getMarkingType() {
            return markingType;
        }

        public void setMarkingType(int markingType) {
            this.markingType = markingType;
        }

        public String getExamineeRecordId() {
            return examineeRecordId;
        }

        public void setExamineeRecordId(String examineeRecordId) {
            this.examineeRecordId = examineeRecordId;
        }
    }


    public Integer getAppFaceNumber() {
        return appFaceNumber;
    }

    public void setAppFaceNumber(Integer appFaceNumber) {
        this.appFaceNumber = appFaceNumber;
    }

    public Integer getAppIsFace() {
        return appIsFace;
    }

    public void setAppIsFace(Integer appIsFace) {
        this.appIsFace = appIsFace;
    }

    public Integer getCutScreenNum() {
        return cutScreenNum;
    }

    public void setCutScreenNum(Integer cutScreenNum) {
        this.cutScreenNum = cutScreenNum;
    }

    public Integer getCutScreenTime() {
        return cutScreenTime;
    }

    public void setCutScreenTime(Integer cutScreenTime) {
        this.cutScreenTime = cutScreenTime;
    }

    public String getExamCoverUrl() {
        return examCoverUrl;
    }

    public void setExamCoverUrl(String examCoverUrl) {
        this.examCoverUrl = examCoverUrl;
    }

    public String getExamDetails() {
        return examDetails;
    }

    public void setExamDetails(String examDetails) {
        this.examDetails = examDetails;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamOpenTime() {
        return examOpenTime;
    }

    public void setExamOpenTime(String examOpenTime) {
        this.examOpenTime = examOpenTime;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    /**
     * This top-level record id is separate from the one inside ExamRecordVo, and nothing here
     * keeps the two equal.
     */
    public String getExamineeRecordId() {
        return examineeRecordId;
    }

    public void setExamineeRecordId(String examineeRecordId) {
        this.examineeRecordId = examineeRecordId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsAppFace() {
        return isAppFace;
    }

    public void setIsAppFace(Integer isAppFace) {
        this.isAppFace = isAppFace;
    }

    public Integer getIsAppPhoto() {
        return isAppPhoto;
    }

    public void setIsAppPhoto(Integer isAppPhoto) {
        this.isAppPhoto = isAppPhoto;
    }

    public Integer getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(Integer isCertification) {
        this.isCertification = isCertification;
    }

    public Integer getIsCompleteMaterial() {
        return isCompleteMaterial;
    }

    public void setIsCompleteMaterial(Integer isCompleteMaterial) {
        this.isCompleteMaterial = isCompleteMaterial;
    }

    public Integer getIsCutScreen() {
        return isCutScreen;
    }

    public void setIsCutScreen(Integer isCutScreen) {
        this.isCutScreen = isCutScreen;
    }

    public Integer getIsExam() {
        return isExam;
    }

    public void setIsExam(Integer isExam) {
        this.isExam = isExam;
    }

    public Integer getIsFaceDiscern() {
        return isFaceDiscern;
    }

    public void setIsFaceDiscern(Integer isFaceDiscern) {
        this.isFaceDiscern = isFaceDiscern;
    }

    public Integer getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(Integer isRealName) {
        this.isRealName = isRealName;
    }

    public Integer getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(Integer postStatus) {
        this.postStatus = postStatus;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTestProfile() {
        return testProfile;
    }

    public void setTestProfile(String testProfile) {
        this.testProfile = testProfile;
    }

    public String getTestScores() {
        return testScores;
    }

    public void setTestScores(String testScores) {
        this.testScores = testScores;
    }

    public Integer getJoinExamNumber() {
        return joinExamNumber;
    }

    public void setJoinExamNumber(Integer joinExamNumber) {
        this.joinExamNumber = joinExamNumber;
    }

    public Integer getBkExamNumber() {
        return bkExamNumber;
    }

    public void setBkExamNumber(Integer bkExamNumber) {
        this.bkExamNumber = bkExamNumber;
    }

    public Integer getIsBkExam() {
        return isBkExam;
    }

    public void setIsBkExam(Integer isBkExam) {
        this.isBkExam = isBkExam;
    }
}
