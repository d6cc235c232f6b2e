/*
 * Carries one blood-pressure record as String properties, each read and written through a plain
 * getter and setter with no validation or conversion. Readings such as SBP, DBP, MBP and Pulse are
 * therefore kept as text, and any field that was never set stays null.
 */
package com.jalmetec.smartfamily.bean;

public class BloodPressure {
    private String DBP;
    private String PIDCard;//身份证号
    private String MBP;
    private String ResultID;
    private String TestingTime;//体检时间
    private String Status;//状态
    private String PSex;
    private String SBP;
    private String Pulse;
    private String PID;
    private String PName;
    private String TS;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSBP() {
        return SBP;
    }

    /**
     * The parameter shares the field's name, so this is required; writing SBP = SBP would assign
     * the parameter to itself and leave the field null.
     */
    public void setSBP(String SBP) {
        this.SBP = SBP;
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

    public String getDBP() {
        return DBP;
    }

    public void setDBP(String DBP) {
        this.DBP = DBP;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getPulse() {
        return Pulse;
    }

    /**
     * Here the lowercase parameter name lets the capitalized field be assigned without this.
     */
    public void setPulse(String pulse) {
        Pulse = pulse;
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

    public String getMBP() {
        return MBP;
    }

    /**
     * No check ties this value to SBP or DBP; each reading is stored independently of the others.
     */
    public void setMBP(String MBP) {
        this.MBP = MBP;
    }
}
