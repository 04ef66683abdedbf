/*
 * Groups the values for a payment request on a training: class id, training type, payment type,
 * training serial number and tenant id. Each is a string that is stored and returned as given.
 */
package com.alvevex.exam.bean.part2;

public class PayParam {
  private String trainClassId;
  private String trainType;
  /**
   * Held as a String, so this class accepts any text and checks it against no fixed set of values.
   */
  private String bestPayTypeEnum;

  private String trainSn;
  private String tenantId;

  public String getTenantId() {
    return tenantId;
  }

  public void setTenantId(String tenantId) {
    this.tenantId = tenantId;
  }

  public String getBestPayTypeEnum() {
    return bestPayTypeEnum;
  }

  public void setBestPayTypeEnum(String bestPayTypeEnum) {
    this.bestPayTypeEnum = bestPayTypeEnum;
  }

  public String getTrainClassId() {
    return trainClassId;
  }

  public void setTrainClassId(String trainClassId) {
    this.trainClassId = trainClassId;
  }

  public String getTrainSn() {
    return trainSn;
  }

  public void setTrainSn(String trainSn) {
    this.trainSn = trainSn;
  }

  public String getTrainType() {
    return trainType;
  }

  public void setTrainType(String trainType) {
    this.trainType = trainType;
  }
}
