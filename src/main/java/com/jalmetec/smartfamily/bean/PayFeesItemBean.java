/*
 * Holds one fee entry as strings: id, feeCode, feeName, feeRuleCode, feeCycNatureCode,
 * feeTimeframe, the charge object's id and name, feeTradeDebtors, feeActualCharge and payStatus.
 * Each accessor stores or returns a single field with no parsing or validation. A field not set
 * stays null.
 */
package com.jalmetec.smartfamily.bean;

public class PayFeesItemBean {

    /**
     * The charge is text, so it must be parsed before any arithmetic. Joining "12.50" and "3" with
     * + gives "12.503", while new BigDecimal("12.50").add(new BigDecimal("3")) gives 15.50.
     * Parsing null or an empty string throws.
     */
    private String feeActualCharge;
    /**
     * feeChargeObjectId and feeChargeObjectName are set separately and nothing keeps them
     * consistent with each other.
     */
    private String feeChargeObjectId;
    private String feeChargeObjectName;
    private String feeCode;
    private String feeCycNatureCode;
    private String feeName;
    private String feeRuleCode;
    private String feeTimeframe;
    private String feeTradeDebtors;
    private String id;
    /**
     * No set of allowed values is defined here. Callers testing it should use equals rather than
     * ==, because == compares references and can fail for equal text.
     */
    private String payStatus;

    public String getFeeActualCharge() {
        return feeActualCharge;
    }

    public void setFeeActualCharge(String feeActualCharge) {
        this.feeActualCharge = feeActualCharge;
    }

    public String getFeeChargeObjectId() {
        return feeChargeObjectId;
    }

    public void setFeeChargeObjectId(String feeChargeObjectId) {
        this.feeChargeObjectId = feeChargeObjectId;
    }

    public String getFeeChargeObjectName() {
        return feeChargeObjectName;
    }

    public void setFeeChargeObjectName(String feeChargeObjectName) {
        this.feeChargeObjectName = feeChargeObjectName;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getFeeCycNatureCode() {
        return feeCycNatureCode;
    }

    public void setFeeCycNatureCode(String feeCycNatureCode) {
        this.feeCycNatureCode = feeCycNatureCode;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getFeeRuleCode() {
        return feeRuleCode;
    }

    public void setFeeRuleCode(String feeRuleCode) {
        this.feeRuleCode = feeRuleCode;
    }

    public String getFeeTimeframe() {
        return feeTimeframe;
    }

    public void setFeeTimeframe(String feeTimeframe) {
        this.feeTimeframe = feeTimeframe;
    }

    public String getFeeTradeDebtors() {
        return feeTradeDebtors;
    }

    public void setFeeTradeDebtors(String feeTradeDebtors) {
        this.feeTradeDebtors = feeTradeDebtors;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
