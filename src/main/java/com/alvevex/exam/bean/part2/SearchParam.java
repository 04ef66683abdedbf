/*
 * Collects filter, sort and paging options for a search, such as key text, exam and course names,
 * course number and type, post status, tenant, end state and focus flag. A new object already
 * carries asc false, isFocus 0, page "1" and size "100". All other fields stay null until set.
 */
package com.alvevex.exam.bean.part2;

public class SearchParam {

	private String keyParams;
	/**
	 * Setters take boxed or String values without checks, so they can replace these defaults with
	 * null.
	 */
	private Integer isFocus=0;
	private Boolean asc=false;
	/**
	 * keyParam and keyParams are separate fields with their own accessors. Setting one leaves the
	 * other unchanged.
	 */
	private String keyParam;
	private String examName;
	private String courseName;
	private String courseNumber;
	private Integer courseType;
	private String postStatus;
	private String tenantId;
	private String isEnd;
	/**
	 * Paging values are strings, so "1" and "100" are text, not numbers. Nothing here parses or
	 * bounds them, and a non-numeric value is stored as is.
	 */
	private String current="1";
	private String size="100";

	public String getKeyParams() {
		return keyParams;
	}

	public void setKeyParams(String keyParams) {
		this.keyParams = keyParams;
	}

	public Integer getIsFocus() {
		return isFocus;
	}

	public void setIsFocus(Integer isFocus) {
		this.isFocus = isFocus;
	}

	public Boolean getAsc() {
		return asc;
	}

	public void setAsc(Boolean asc) {
		this.asc = asc;
	}

	public String getKeyParam() {
		return keyParam;
	}

	public void setKeyParam(String keyParam) {
		this.keyParam = keyParam;
	}

	public String getCourseNumber() {
		return courseNumber;
	}

	public void setCourseNumber(String courseNumber) {
		this.courseNumber = courseNumber;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getPostStatus() {
		return postStatus;
	}

	public void setPostStatus(String postStatus) {
		this.postStatus = postStatus;
	}

	public String getExamName() {
		return examName;
	}

	public void setExamName(String examName) {
		this.examName = examName;
	}

	public String getCurrent() {
		return current;
	}

	public void setCurrent(String current) {
		this.current = current;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public Integer getCourseType() {
		return courseType;
	}

	public void setCourseType(Integer courseType) {
		this.courseType = courseType;
	}

	public String getIsEnd() {
		return isEnd;
	}

	public void setIsEnd(String isEnd) {
		this.isEnd = isEnd;
	}
}
