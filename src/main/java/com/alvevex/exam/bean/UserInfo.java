package com.alvevex.exam.bean;

import java.io.Serializable;

/**
 * The profile of the signed-in user, as the server sends it; the profile screen edits it and
 * sends it back.
 */
public class UserInfo implements Serializable {
    private String userId;
    private String icon;
    private String nickName;
    private String phone;
    private String birthday;
    private String personality;
    private Integer sex;
    private String sexStr;
    private String workName;
    private String companyName;
    private String jobName;
    private String colleges;
    private String email;
    private Area area;
    private Integer isHaveOnline;
    private Boolean isMaterial;
    private Integer isCompleteMaterial;
    private String materialId;
    private String materialName;
    private String materialPhone;
    private String materialIdCard;
    private String idCard;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPersonality() {
        return personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getColleges() {
        return colleges;
    }

    public void setColleges(String colleges) {
        this.colleges = colleges;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public Integer getIsHaveOnline() {
        return isHaveOnline;
    }

    public void setIsHaveOnline(Integer isHaveOnline) {
        this.isHaveOnline = isHaveOnline;
    }

    public Boolean getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(Boolean isMaterial) {
        this.isMaterial = isMaterial;
    }

    public Integer getIsCompleteMaterial() {
        return isCompleteMaterial;
    }

    public void setIsCompleteMaterial(Integer isCompleteMaterial) {
        this.isCompleteMaterial = isCompleteMaterial;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialPhone() {
        return materialPhone;
    }

    public void setMaterialPhone(String materialPhone) {
        this.materialPhone = materialPhone;
    }

    public String getMaterialIdCard() {
        return materialIdCard;
    }

    public void setMaterialIdCard(String materialIdCard) {
        this.materialIdCard = materialIdCard;
    }

    public String getIdCard() {
        return idCard;
    }
}
