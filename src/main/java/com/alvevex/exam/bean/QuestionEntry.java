package com.alvevex.exam.bean;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;
import java.util.List;

/**
 * The questions of one exam attempt, as the server sends them, kept in the local database with the
 * attempt's record id, the tenant user and whether it is a makeup exam (1) or not (0).
 */
@Entity
public class QuestionEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;
    private String examineeRecordId;
    private String tenantUserId;
    private int mkExam;
    @Convert(converter = QuestionConverter.class, columnType = String.class)
    private List<QuestionBean> asVs;

    public QuestionEntry() {
    }

    public QuestionEntry(Long id, String examineeRecordId, String tenantUserId, int mkExam, List<QuestionBean> asVs) {
        this.id = id;
        this.examineeRecordId = examineeRecordId;
        this.tenantUserId = tenantUserId;
        this.mkExam = mkExam;
        this.asVs = asVs;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExamineeRecordId() {
        return examineeRecordId;
    }

    public void setExamineeRecordId(String examineeRecordId) {
        this.examineeRecordId = examineeRecordId;
    }

    public String getTenantUserId() {
        return tenantUserId;
    }

    public void setTenantUserId(String tenantUserId) {
        this.tenantUserId = tenantUserId;
    }

    public int getMkExam() {
        return mkExam;
    }

    public void setMkExam(int mkExam) {
        this.mkExam = mkExam;
    }

    public List<QuestionBean> getAsVs() {
        return asVs;
    }

    public void setAsVs(List<QuestionBean> asVs) {
        this.asVs = asVs;
    }
}
