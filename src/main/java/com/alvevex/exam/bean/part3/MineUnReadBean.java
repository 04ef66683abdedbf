/*
 * Bundles a set of counters, such as pending-payment, pending-receipt and after-sale counts, plus
 * integral and total values. Every field is a String with a plain getter and setter, so the
 * numbers arrive and leave as text with no parsing. An unset field reads as null rather than zero.
 */
package com.alvevex.exam.bean.part3;

public class MineUnReadBean {
    private String addressNum;
    private String afterSaleNum;
    private String colNumber;
    private String footNum;
    private String waitAppraiseNum;
    private String waitPayNum;
    private String waitReceivingNum;
    /**
     * The accessors spell this name with a lowercase c, getWaitconsignmentNum and
     * setWaitconsignmentNum, so any reference must match that exact casing.
     */
    private String waitconsignmentNum;
    private String integral;
    /**
     * Stored independently of the other counters; nothing here recomputes it from their values, so
     * it can disagree with their sum.
     */
    private String total;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAddressNum() {
        return addressNum;
    }

    public void setAddressNum(String addressNum) {
        this.addressNum = addressNum;
    }

    public String getAfterSaleNum() {
        return afterSaleNum;
    }

    public void setAfterSaleNum(String afterSaleNum) {
        this.afterSaleNum = afterSaleNum;
    }

    public String getColNumber() {
        return colNumber;
    }

    public void setColNumber(String colNumber) {
        this.colNumber = colNumber;
    }

    public String getFootNum() {
        return footNum;
    }

    public void setFootNum(String footNum) {
        this.footNum = footNum;
    }

    public String getWaitAppraiseNum() {
        return waitAppraiseNum;
    }

    public void setWaitAppraiseNum(String waitAppraiseNum) {
        this.waitAppraiseNum = waitAppraiseNum;
    }

    public String getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(String waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public String getWaitReceivingNum() {
        return waitReceivingNum;
    }

    public void setWaitReceivingNum(String waitReceivingNum) {
        this.waitReceivingNum = waitReceivingNum;
    }

    public String getWaitconsignmentNum() {
        return waitconsignmentNum;
    }

    public void setWaitconsignmentNum(String waitconsignmentNum) {
        this.waitconsignmentNum = waitconsignmentNum;
    }
}
