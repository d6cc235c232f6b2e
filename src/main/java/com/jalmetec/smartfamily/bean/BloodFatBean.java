/*
 * Holds one blood-fat result as plain text fields, each with a getter and setter. Nothing is
 * parsed, checked or computed, so every value, including the readings and the testing time, stays
 * a String exactly as stored and is null until its setter runs.
 */
package com.jalmetec.smartfamily.bean;

public class BloodFatBean {
    private String GT;
    private String PIDCard;//身份证号
    private String ResultID;
    private String TestingTime;//体检时间
    private String Status;//状态
    private String PSex;
    private String TC;//总胆固醇
    private String PID;
    private String PName;
    private String TS;//甘油三酯

    public String getStatus() {
        return Status;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field
     * without this; the same holds for the other setters with lowercase parameters.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public String getGT() {
        return GT;
    }

    public void setGT(String GT) {
        this.GT = GT;
    }

    public String getPIDCard() {
        return PIDCard;
    }

    public void setPIDCard(String PIDCard) {
        this.PIDCard = PIDCard;
    }

    public String getTestingTime() {
        return TestingTime;
    }

    public void setTestingTime(String testingTime) {
        TestingTime = testingTime;
    }

    public String getPSex() {
        return PSex;
    }

    public void setPSex(String PSex) {
        this.PSex = PSex;
    }

    public String getResultID() {
        return ResultID;
    }

    public void setResultID(String resultID) {
        ResultID = resultID;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public String getTS() {
        return TS;
    }

    public void setTS(String TS) {
        this.TS = TS;
    }

    public String getTC() {
        return TC;
    }

    /**
     * Stores the text unchanged, so a caller that needs a number must parse it first and handle
     * null.
     */
    public void setTC(String TC) {
        this.TC = TC;
    }
}
