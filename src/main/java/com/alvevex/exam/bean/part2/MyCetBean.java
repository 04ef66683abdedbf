/*
 * Carries one certificate record: name, number and description, issuing organization, issue count,
 * image, QR code and PDF links, creator, and create and update times. Every setter stores its
 * value as given and every getter returns it unchanged. No field is validated, trimmed or derived
 * from another.
 */
package com.alvevex.exam.bean.part2;

public class MyCetBean{

	/**
	 * Timestamps here and in updateTime are kept as strings. The class never parses or compares
	 * them, so their format is whatever the value it is given holds.
	 */
	private String createTime;
	private String orgName;
	/**
	 * This is the only numeric field. As a primitive int it reads 0 when never set, which cannot
	 * be told apart from an explicit zero.
	 */
	private int issueSize;
	private String certificateDescription;
	private String certificateNum;
	/**
	 * qrCode, thumbnail, certificatePdfUrl, bkImage and certificateUrl are separate strings. None
	 * is built from id or certificateNum inside this class, so each has to be set on its own.
	 */
	private String qrCode;
	private String thumbnail;
	private String certificatePdfUrl;
	private String updateTime;
	private String bkImage;
	private String createUserName;
	private String certificateUrl;
	private String id;
	private String certificateName;

	public String getCertificateDescription() {
		return certificateDescription;
	}

	public void setCertificateDescription(String certificateDescription) {
		this.certificateDescription = certificateDescription;
	}

	public String getCertificatePdfUrl() {
		return certificatePdfUrl;
	}

	public void setCertificatePdfUrl(String certificatePdfUrl) {
		this.certificatePdfUrl = certificatePdfUrl;
	}

	public String getCertificateUrl() {
		return certificateUrl;
	}

	public void setCertificateUrl(String certificateUrl) {
		this.certificateUrl = certificateUrl;
	}

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setCertificateNum(String certificateNum){
		this.certificateNum = certificateNum;
	}

	public String getCertificateNum(){
		return certificateNum;
	}

	public void setThumbnail(String thumbnail){
		this.thumbnail = thumbnail;
	}

	public String getThumbnail(){
		return thumbnail;
	}

	public void setBkImage(String bkImage){
		this.bkImage = bkImage;
	}

	public String getBkImage(){
		return bkImage;
	}

	public void setCertificateName(String certificateName){
		this.certificateName = certificateName;
	}

	public String getCertificateName(){
		return certificateName;
	}

	public void setOrgName(String orgName){
		this.orgName = orgName;
	}

	public String getOrgName(){
		return orgName;
	}

	public void setIssueSize(int issueSize){
		this.issueSize = issueSize;
	}

	public int getIssueSize(){
		return issueSize;
	}

	public void setCreateUserName(String createUserName){
		this.createUserName = createUserName;
	}

	public String getCreateUserName(){
		return createUserName;
	}

	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}

	public void setUpdateTime(String updateTime){
		this.updateTime = updateTime;
	}

	public String getUpdateTime(){
		return updateTime;
	}
}
