/*
 * Holds one waistline test record as plain mutable fields, with a getter and setter for each.
 * Nothing is validated or computed: the waistline, hip and waist-hip ratio are three separate
 * strings, and the ratio is not derived from the other two when they change.
 */
package com.jalmetec.smartfamily.bean;

import java.util.Date;

public class WaistlineBean {

    /**
     * The fields have uppercase names and are reached only through the accessors below. Each one
     * is null until its setter runs.
     */
    private String ResultID;
    private String PName;
    private String PID;
    private String PSex;
    private String PIDCard;
    private String WaistLine;
    private String Hip;
    private String WaistHipRatio;
    /**
     * Both timestamps are java.util.Date, which is mutable. The accessors store and return the
     * same instance they were given.
     */
    private Date TestingTime;
    private Date TS;
    private String Status;

    public String getResultID() {
        return ResultID;
    }

    public void setResultID(String resultID) {
        ResultID = resultID;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getPSex() {
        return PSex;
    }

    public void setPSex(String PSex) {
        this.PSex = PSex;
    }

    public String getPIDCard() {
        return PIDCard;
    }

    public void setPIDCard(String PIDCard) {
        this.PIDCard = PIDCard;
    }

    public String getWaistLine() {
        return WaistLine;
    }

    public void setWaistLine(String waistLine) {
        WaistLine = waistLine;
    }

    public String getHip() {
        return Hip;
    }

    public void setHip(String hip) {
        Hip = hip;
    }

    public String getWaistHipRatio() {
        return WaistHipRatio;
    }

    public void setWaistHipRatio(String waistHipRatio) {
        WaistHipRatio = waistHipRatio;
    }

    public Date getTestingTime() {
        return TestingTime;
    }

    public void setTestingTime(Date testingTime) {
        TestingTime = testingTime;
    }

    public Date getTS() {
        return TS;
    }

    public void setTS(Date TS) {
        this.TS = TS;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
