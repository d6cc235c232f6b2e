/*
 * Holds a person's profile as strings: PID, PName, PSex, PBirthday, PIDCard, Mobile, Status and
 * TS. Several of these use the same field and accessor names as the result beans in this package.
 * Accessors store and return values unchanged, and unset fields stay null.
 */
package com.jalmetec.smartfamily.bean;

public class MyHealthyBean {

    private String Status;
    private String PSex;
    private String PID;
    /**
     * PBirthday is stored as text without parsing, so computing an age or comparing dates needs
     * the caller to parse it first.
     */
    private String PBirthday;
    private String PIDCard;
    private String Mobile;
    private String PName;
    private String TS;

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

    public String getPSex() {
        return PSex;
    }

    public void setPSex(String PSex) {
        this.PSex = PSex;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getPBirthday() {
        return PBirthday;
    }

    public void setPBirthday(String PBirthday) {
        this.PBirthday = PBirthday;
    }



    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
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
