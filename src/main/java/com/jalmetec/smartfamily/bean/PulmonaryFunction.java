/*
 * Holds one test result as strings: the measurements MVV, ERV, FEV1, VC, TV, FVC, IC and IRV, plus
 * person fields PID, PName, PSex and PIDCard. It also keeps Status, TS, TestingTime and ResultID.
 * Each accessor stores or returns one field unchanged. No value is parsed or checked, and any
 * field not set stays null.
 */
package com.jalmetec.smartfamily.bean;

public class PulmonaryFunction  {

    private String PID;
    private String Status;
    /**
     * Every measurement is a string, so any value derived from two of them must be computed by the
     * caller after parsing. For example, FEV1 "2.4" over FVC "3.0" gives 0.8. Double.parseDouble
     * throws NullPointerException on a null field and NumberFormatException on an empty one, so
     * unset fields need a check first.
     */
    private String MVV;
    private String PSex;
    private String ERV;
    private String FEV1;
    private String PName;
    private String PIDCard;
    private String TS;
    private String TestingTime;
    private String ResultID;
    private String VC;
    private String TV;
    private String FVC;
    private String IC;
    private String IRV;

    /**
     * Setters and getters come in no particular order relative to the fields; each pair still
     * reads and writes only the field of the same name.
     */
    public String getIRV() {
        return IRV;
    }

    public void setIRV(String IRV) {
        this.IRV = IRV;
    }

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

    public String getTS() {
        return TS;
    }

    public void setTS(String TS) {
        this.TS = TS;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getTestingTime() {
        return TestingTime;
    }

    public void setTestingTime(String TestingTime) {
        this.TestingTime = TestingTime;
    }

    public String getVC() {
        return VC;
    }

    public void setVC(String VC) {
        this.VC = VC;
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

    public String getMVV() {
        return MVV;
    }

    public void setMVV(String MVV) {
        this.MVV = MVV;
    }

    public String getERV() {
        return ERV;
    }

    public void setERV(String ERV) {
        this.ERV = ERV;
    }

    public String getFVC() {
        return FVC;
    }

    public void setFVC(String FVC) {
        this.FVC = FVC;
    }

    public String getFEV1() {
        return FEV1;
    }

    public void setFEV1(String FEV1) {
        this.FEV1 = FEV1;
    }

    public String getIC() {
        return IC;
    }

    public void setIC(String IC) {
        this.IC = IC;
    }

    public String getTV() {
        return TV;
    }

    public void setTV(String TV) {
        this.TV = TV;
    }
}
