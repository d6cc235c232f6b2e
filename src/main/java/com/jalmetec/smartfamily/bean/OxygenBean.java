/*
 * Holds one SPO2 reading together with person fields PID, PName, PSex and PIDCard, and result
 * fields Status, TS, TestingTime and ResultID. Every value is a string stored and returned
 * unchanged, and any field not set stays null.
 */
package com.jalmetec.smartfamily.bean;

public class OxygenBean {

    private String PID;
    private String Status;
    /**
     * SPO2 is kept as a string, so it must be parsed before any numeric comparison. As text,
     * "95".compareTo("100") is positive because '9' sorts after '1', even though 95 is the smaller
     * number.
     */
    private String SPO2;
    private String PSex;
    private String PName;
    private String PIDCard;
    private String TS;
    private String TestingTime;
    private String ResultID;

    public String getSPO2() {
        return SPO2;
    }

    public void setSPO2(String SPO2) {
        this.SPO2 = SPO2;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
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

    public void setTestingTime(String TestingTime) {
        this.TestingTime = TestingTime;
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

    public void setResultID(String ResultID) {
        this.ResultID = ResultID;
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
}
