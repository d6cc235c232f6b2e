/*
 * Holds one visitor authorization. VisitorAuthorizeActivity fills it after its checks pass, Gson
 * turns its fields into the JSON request body, and it is passed on to ShareVisitorQRActivity as a
 * Serializable intent extra. The field names become the JSON keys, so renaming a field changes the
 * request sent.
 */
package com.jalmetec.smartfamily.ui.activity.home.phonedoor;

import java.io.Serializable;

public class VisitorAuthorizeEntiy implements Serializable{

    private String userId;
    private String visitorName;
    /**
     * Begin instant as epoch milliseconds in decimal text; endTime uses the same form.
     */
    private String startTime;
    private String endTime;
    /**
     * Allowed number of uses, set to the picker index plus one, so at least 1.
     */
    private int effecNumber;
    private String visitorTelephone;
    /**
     * Zero-based index of the gender picker's selection.
     */
    private int visitorGender;
    /**
     * Car flag, the zero-based index of the car picker's selection.
     */
    private int isDrive;
    private String visitorPurpose;

    public int getEffecNumber() {
        return effecNumber;
    }

    public void setEffecNumber(int effecNumber) {
        this.effecNumber = effecNumber;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsDrive() {
        return isDrive;
    }

    public void setIsDrive(int isDrive) {
        this.isDrive = isDrive;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVisitorGender() {
        return visitorGender;
    }

    public void setVisitorGender(int visitorGender) {
        this.visitorGender = visitorGender;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorPurpose() {
        return visitorPurpose;
    }

    public void setVisitorPurpose(String visitorPurpose) {
        this.visitorPurpose = visitorPurpose;
    }

    public String getVisitorTelephone() {
        return visitorTelephone;
    }

    public void setVisitorTelephone(String visitorTelephone) {
        this.visitorTelephone = visitorTelephone;
    }

    /**
     * Lists every field, phone number included; the activity writes this to the log after a
     * successful request.
     */
    @Override
    public String toString() {
        return "VisitorAuthorizeEntiy{" +
                "userId='" + userId + '\'' +
                ", visitorName='" + visitorName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", effecNumber=" + effecNumber +
                ", visitorTelephone='" + visitorTelephone + '\'' +
                ", visitorGender=" + visitorGender +
                ", isDrive=" + isDrive +
                ", visitorPurpose='" + visitorPurpose + '\'' +
                '}';
    }
}
