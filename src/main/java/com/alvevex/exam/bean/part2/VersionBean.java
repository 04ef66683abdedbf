/*
 * Describes one app version: version text and numeric code, download link, update notes, force
 * flag, app type, deletion flag, and creator and updater ids with times. The accessors store and
 * return values unchanged. No comparison between versions happens here.
 */
package com.alvevex.exam.bean.part2;

public class VersionBean{

	private String appTypeStr;

	private String createTime;
	private String updateUserId;
	private String createUserId;
	/**
	 * appType and appTypeStr are independent strings, as are isForce and isForceStr. Setting one
	 * never updates its partner, so each pair has to be filled together to stay consistent.
	 */
	private String appType;
	/**
	 * This is a primitive boolean, so it reads false until setDelFlag runs.
	 */
	private boolean delFlag;
	private String createUserName;
	private String updateInfo;

	private String isForce;
	private String id;
	private String appUrl;

	private String updateTime;
	private String isForceStr;

	private String appVersion;
	/**
	 * This is a primitive int that defaults to 0, kept apart from the appVersion string. The class
	 * does not derive either value from the other.
	 */
	private int appCode;
	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setAppVersion(String appVersion){
		this.appVersion = appVersion;
	}

	public String getAppVersion(){
		return appVersion;
	}

	public void setIsForce(String isForce){
		this.isForce = isForce;
	}

	public String getIsForce(){
		return isForce;
	}

	public void setIsForceStr(String isForceStr){
		this.isForceStr = isForceStr;
	}

	public String getIsForceStr(){
		return isForceStr;
	}

	public void setUpdateInfo(String updateInfo){
		this.updateInfo = updateInfo;
	}

	public String getUpdateInfo(){
		return updateInfo;
	}

	public void setDelFlag(boolean delFlag){
		this.delFlag = delFlag;
	}

	public boolean getDelFlag(){
		return delFlag;
	}

	public void setCreateUserId(String createUserId){
		this.createUserId = createUserId;
	}

	public String getCreateUserId(){
		return createUserId;
	}

	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}

	public void setUpdateUserId(String updateUserId){
		this.updateUserId = updateUserId;
	}

	public String getUpdateUserId(){
		return updateUserId;
	}

	public void setUpdateTime(String updateTime){
		this.updateTime = updateTime;
	}

	public String getUpdateTime(){
		return updateTime;
	}

	public void setAppType(String appType){
		this.appType = appType;
	}

	public String getAppType(){
		return appType;
	}

	public void setAppTypeStr(String appTypeStr){
		this.appTypeStr = appTypeStr;
	}

	public String getAppTypeStr(){
		return appTypeStr;
	}

	public void setCreateUserName(String createUserName){
		this.createUserName = createUserName;
	}

	public String getCreateUserName(){
		return createUserName;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public int getAppCode() {
		return appCode;
	}

	public void setAppCode(int appCode) {
		this.appCode = appCode;
	}
}
