/*
 * Describes one training item: name, number, text, status, price, images, media, rating, learner
 * count, and whether it is collected or bought. Each setter stores its argument unchanged and each
 * getter returns it. Nothing is derived, parsed or validated.
 */
package com.alvevex.exam.bean.part2;

public class TrainContentBean {

	/**
	 * isCollect, studentSize and trainStatus are primitive ints, so they read 0 until set. An
	 * unset value therefore looks the same as a real zero.
	 */
	private int isCollect;
	private String id;
	/**
	 * This is a plain String, as are setBo, tlVos, courseMedia and classVOList. Any nested content
	 * arrives here as text, and this class does not turn it into objects.
	 */
	private String mediaVO;
	/**
	 * The price is kept as text, with no numeric parsing, rounding or currency handling here.
	 */
	private String money;
	private int studentSize;
	private String mediaName;
	private String learnTime;
	private String trainName;
	private String imageUrl;
	private String goodRatings;
	private String imageId;
	private String trainClass;
	private String setBo;
	private String overPart;
	private int trainStatus;
	private String trainText;
	private String mediaId;
	private String trainNumber;
	/**
	 * This is boxed, so getBuy returns null when the value was never set, and unboxing that into a
	 * boolean throws NullPointerException. The accessors are named getBuy and setBuy, so bean
	 * tools name the property buy.
	 */
	private Boolean isBuy;



	public String getMediaName() {
		return mediaName;
	}

	public void setMediaName(String mediaName) {
		this.mediaName = mediaName;
	}

	public Boolean getBuy() {
		return isBuy;
	}

	public void setBuy(Boolean buy) {
		isBuy = buy;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImageId(String imageId){
		this.imageId = imageId;
	}

	public String getImageId(){
		return imageId;
	}

	public void setTrainName(String trainName){
		this.trainName = trainName;
	}

	public String getTrainName(){
		return trainName;
	}

	public void setTrainNumber(String trainNumber){
		this.trainNumber = trainNumber;
	}

	public String getTrainNumber(){
		return trainNumber;
	}

	public void setTrainStatus(int trainStatus){
		this.trainStatus = trainStatus;
	}

	public int getTrainStatus(){
		return trainStatus;
	}

	public void setMediaVO(String mediaVO){
		this.mediaVO = mediaVO;
	}

	public String getMediaVO(){
		return mediaVO;
	}

	public void setMediaId(String mediaId){
		this.mediaId = mediaId;
	}

	public String getMediaId(){
		return mediaId;
	}

	public void setStudentSize(int studentSize){
		this.studentSize = studentSize;
	}

	public int getStudentSize(){
		return studentSize;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setGoodRatings(String goodRatings){
		this.goodRatings = goodRatings;
	}

	public String getGoodRatings(){
		return goodRatings;
	}

	public void setIsCollect(int isCollect){
		this.isCollect = isCollect;
	}

	public int getIsCollect(){
		return isCollect;
	}

	public void setLearnTime(String learnTime){
		this.learnTime = learnTime;
	}

	public String getLearnTime(){
		return learnTime;
	}

	public void setOverPart(String overPart){
		this.overPart = overPart;
	}

	public String getOverPart(){
		return overPart;
	}

	public void setTrainText(String trainText){
		this.trainText = trainText;
	}

	public String getTrainText(){
		return trainText;
	}

	public void setSetBo(String setBo){
		this.setBo = setBo;
	}

	public String getSetBo(){
		return setBo;
	}

	public void setTrainClass(String trainClass){
		this.trainClass = trainClass;
	}

	public String getTrainClass(){
		return trainClass;
	}

	/**
	 * tlVos, courseMedia and classVOList are declared beside their accessors rather than with the
	 * other fields. This changes nothing about how they are stored.
	 */
	private String tlVos;
	public void setTlVos(String tlVos){
		this.tlVos = tlVos;
	}

	public String getTlVos(){
		return tlVos;
	}

	private String courseMedia;
	public void setCourseMedia(String courseMedia){
		this.courseMedia = courseMedia;
	}

	public String getCourseMedia(){
		return courseMedia;
	}

	private String classVOList;
	public void setClassVOList(String classVOList){
		this.classVOList = classVOList;
	}

	public String getClassVOList(){
		return classVOList;
	}
}
