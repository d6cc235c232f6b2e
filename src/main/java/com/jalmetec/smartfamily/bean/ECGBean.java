/*
 * Stores one ECG result, with HeartRate and the QTC, QRS, QT and PR values alongside person and
 * record identifiers. Every value is a String handled by a plain getter and setter, with no
 * parsing, unit handling or consistency check between fields. A caller must convert the text
 * itself and expect null for anything not set.
 */
package com.jalmetec.smartfamily.bean;

public class ECGBean {
    private String PIDCard;//身份证号
    private String QTC;
    private String ResultID;
    private String TestingTime;//体检时间
    private String Status;//状态
    private String PSex;
    private String QRS;
    private String PID;
    private String PName;
    private String TS;
    private String QT;
    private String PR;
    private String HeartRate;

    public String getPIDCard() {
        return PIDCard;
    }

    public void setPIDCard(String PIDCard) {
        this.PIDCard = PIDCard;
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

    public String getQTC() {
        return QTC;
    }

    /**
     * Parameter and field share the name, so this is needed; QTC is stored as given and not
     * recomputed from QT or HeartRate.
     */
    public void setQTC(String QTC) {
        this.QTC = QTC;
    }


    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getQRS() {
        return QRS;
    }

    public void setQRS(String QRS) {
        this.QRS = QRS;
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

    public String getQT() {
        return QT;
    }

    public void setQT(String QT) {
        this.QT = QT;
    }

    public String getPR() {
        return PR;
    }

    public void setPR(String PR) {
        this.PR = PR;
    }

    public String getHeartRate() {
        return HeartRate;
    }

    /**
     * Here the parameter is lowercase, so the capitalized field is assigned without this.
     */
    public void setHeartRate(String heartRate) {
        HeartRate = heartRate;
    }
}
