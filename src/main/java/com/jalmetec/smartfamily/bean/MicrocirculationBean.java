/*
 * Holds one test result as strings: person fields PID, PName, PSex and PIDCard, the text fields
 * TipAndEva, Advice and Analysis, plus Status, TS, TestingTime and ResultID. Each field has a
 * matching getter and setter that use its exact capitalised name, such as getPID and setPID.
 * Nothing is parsed or validated, and any field not set stays null. Unlike several other beans in
 * this package, this class implements neither Serializable nor Parcelable.
 */
package com.jalmetec.smartfamily.bean;

public class MicrocirculationBean  {

    private String PID;
    private String Status;
    private String TipAndEva;
    private String Advice;
    private String PSex;
    /**
     * Analysis, Advice and TipAndEva are free strings stored as given, with no length limit or
     * trimming.
     */
    private String Analysis;
    private String PName;
    private String PIDCard;
    private String TS;
    /**
     * TestingTime and TS are kept as strings without any format check. Ordering results by them
     * compares text, so it only matches time order if every value shares the same fixed-width
     * format.
     */
    private String TestingTime;
    private String ResultID;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getTipAndEva() {
        return TipAndEva;
    }

    public void setTipAndEva(String TipAndEva) {
        this.TipAndEva = TipAndEva;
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

    public String getAnalysis() {
        return Analysis;
    }

    public void setAnalysis(String Analysis) {
        this.Analysis = Analysis;
    }

    public String getAdvice() {
        return Advice;
    }

    public void setAdvice(String Advice) {
        this.Advice = Advice;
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
