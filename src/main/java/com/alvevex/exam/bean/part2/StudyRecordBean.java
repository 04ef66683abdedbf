/*
 * Holds one study record for a course: start and end time, learning time and an online study time
 * value, all as strings that are stored and returned unchanged.
 */
package com.alvevex.exam.bean.part2;

public class StudyRecordBean{

	private String learnEndTime;
	private String learnStartTime;
	/**
	 * This is stored independently of learnStartTime and learnEndTime. The class does not compute
	 * it from them, so the three values can disagree.
	 */
	private String learningTime;
	private String courseName;
	private String studyTimeValueOnline;

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getLearnEndTime() {
		return learnEndTime;
	}

	public void setLearnEndTime(String learnEndTime) {
		this.learnEndTime = learnEndTime;
	}

	public String getLearnStartTime() {
		return learnStartTime;
	}

	public void setLearnStartTime(String learnStartTime) {
		this.learnStartTime = learnStartTime;
	}

	public String getLearningTime() {
		return learningTime;
	}

	public void setLearningTime(String learningTime) {
		this.learningTime = learningTime;
	}

	public String getStudyTimeValueOnline() {
		return studyTimeValueOnline;
	}

	public void setStudyTimeValueOnline(String studyTimeValueOnline) {
		this.studyTimeValueOnline = studyTimeValueOnline;
	}
}
