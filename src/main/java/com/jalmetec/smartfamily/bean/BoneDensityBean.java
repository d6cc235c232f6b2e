/*
 * Holds one bone-density result as String properties with matching getters and setters. No parsing
 * or range checks are done, so BoneStrength and TScore stay as text, and every field is null until
 * it is set.
 */
package com.jalmetec.smartfamily.bean;

public class BoneDensityBean {
    private String BoneStrength;
    private String PIDCard;//身份证号
    private String ResultID;
    private String TestingTime;//体检时间
    private String Status;//状态
    private String PSex;
    private String TScore;
    private String PID;
    private String PName;
    private String TS;
    private String TP;

    public String getBoneStrength() {
        return BoneStrength;
    }

    public void setBoneStrength(String boneStrength) {
        BoneStrength = boneStrength;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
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

    public String getTScore() {
        return TScore;
    }

    /**
     * The parameter is named score, not TScore, so the field can be assigned without this; the
     * getter and setter still expose the property as TScore.
     */
    public void setTScore(String score) {
        TScore = score;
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

    public String getTP() {
        return TP;
    }

    /**
     * Like the other setters, this stores the reference as given, so passing null clears the
     * value.
     */
    public void setTP(String TP) {
        this.TP = TP;
    }
}
