/*
 * Plain data holder for one temperature measurement record: identifiers, patient details as
 * Strings, the reading as a float, and two Date timestamps, each with a getter and setter and no
 * other logic.
 */
package com.jalmetec.smartfamily.bean;

import java.util.Date;

/**
 * 此类用于体温监测
 */
public class TemperatureBean {
    private String ResultID;//体温记录编号
    private String PID;//患者编号
    private String PName;//患者姓名
    private String PSex;//患者性别
    private String PIDCard;//患者身份证
    /**
     * Primitive float, so it reads 0.0 until set and can never be null.
     */
    private float Temperature;//检测的体温
    private Date TestingTime;//检测时间
    private Date TS;
    private String Status;//检测状态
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

    public float getTemperature() {
        return Temperature;
    }

    public void setTemperature(float temperature) {
        Temperature = temperature;
    }

    /**
     * Returns the stored Date object itself, so mutating the result changes this bean as well.
     */
    public Date getTestingTime() {
        return TestingTime;
    }

    public void setTestingTime(Date testingTime) {
        TestingTime = testingTime;
    }

    public Date getTS() {
        return TS;
    }

    /**
     * Stores the given Date reference directly, so later changes to that Date change this bean
     * too.
     */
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
