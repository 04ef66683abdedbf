/*
 * Holds one page of an exam list: the paging counters current, pages, size and total, plus that
 * page's rows as nested ExamItemBean objects. Each row carries a subset of the fields of the exam
 * detail bean, such as identity, timing, status code, department, tenant and total score. It uses
 * the same isExam code list. The beans have no logic, so values come back exactly as they were
 * set.
 */
package com.alvevex.exam.bean;

import java.util.List;

/**
 * 考试列表实体类
 */
public class ExamListBean {

    /**
     * The paging counters are strings, so callers must parse them before comparing. For example,
     * current "2" and pages "5" must become numbers before testing whether more pages remain.
     */
    private String current;

    private String pages;

    /**
     * Null until set, so callers that iterate it must check for null first.
     */
    private List<ExamItemBean> records;

    private String size;

    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public List<ExamItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<ExamItemBean> records) {
        this.records = records;
    }


    /**
     * Static nested class, so it can be created without an outer ExamListBean instance, and it
     * holds only its own row values.
     */
    public static class ExamItemBean {
        /**
         * Integer, so a row without this value gives null rather than 0 seconds.
         */
        private Integer answerDurationTime;//做答持续时间 秒
        private String answerTime;//开始作答时间
        private String deptName;//部门名称
        private String examCoverUrl;//试卷封面url
        private String examEndTime;//考试结束时间
        private String examName;//考试名称
        private String examOpenTime;//考试开始时间
        private String examTime;//考试时间
        private String examineeRecordId;//唯一标识
        private String id;//考试id（应该是examInfoId）
        /**
         * The codes are not checked; null or a value outside 1 to 10 passes through unchanged.
         */
        private Integer isExam;//考试状态  1-即将开始 2-进行中 3-已结束 4-做答中  5-不在应考范围内 6-超过考试时间  7-不在考试组织中 8-提交试卷 9-请先提交重考的试卷 10-该场考试有最新重考考试，无法进入考试
        private Integer postStatus; //职业状态
        private String tenantName; //企业名称（简称）
        private String testScores; //试卷总分

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public Integer getAnswerDurationTime() {
            return answerDurationTime;
        }

        public void setAnswerDurationTime(Integer answerDurationTime) {
            this.answerDurationTime = answerDurationTime;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getExamCoverUrl() {
            return examCoverUrl;
        }

        public void setExamCoverUrl(String examCoverUrl) {
            this.examCoverUrl = examCoverUrl;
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

        public Integer getIsExam() {
            return isExam;
        }

        public void setIsExam(Integer isExam) {
            this.isExam = isExam;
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

        public String getTestScores() {
            return testScores;
        }

        public void setTestScores(String testScores) {
            this.testScores = testScores;
        }


    }
}
