/*
 * Holds one reservation record as plain fields with getters and setters. The three time fields are
 * typed Object, and each of their _Format accessors turns the stored value into display text: the
 * value itself when it is a String, and an empty string for anything else, including null. The
 * class implements Parcelable, and its CREATOR builds instances through the Parcel constructor.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReservationPersonBean implements Parcelable {
    /**
     * Typed Object so the field can hold a value of any type; only a String value reaches the
     * screen through getBeginTime_Format.
     */
    private Object beginTime;
    private Object endTime;
    private String finalCharge;
    private int id;
    private String integralCode;
    private String mobilePhone;
    private String paymentCoding;
    private String queryDay;
    /**
     * Also typed Object, but the only setter shown accepts a String, so values stored through
     * setReservationTime always pass the String check in getReservationTime_Format.
     */
    private Object reservationTime;
    private String reservationUser;
    private int resourceId;
    private int status;

    protected ReservationPersonBean(Parcel in) {

    }

    /**
     * createFromParcel hands the parcel to the protected constructor; newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<ReservationPersonBean> CREATOR = new Creator<ReservationPersonBean>() {
        @Override
        public ReservationPersonBean createFromParcel(Parcel in) {
            return new ReservationPersonBean(in);
        }

        @Override
        public ReservationPersonBean[] newArray(int size) {
            return new ReservationPersonBean[size];
        }
    };

    /**
     * Returning 0 declares that the parcelled contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public Object getBeginTime() {
        return beginTime;
    }

    /**
     * Returns beginTime cast to String when it is a String, otherwise ""; for example, a stored
     * Integer or a null both produce "".
     */
    public String getBeginTime_Format(){
        if (beginTime != null && beginTime instanceof String){
            return (String) beginTime;
        }else {
            return "";
        }

    }

    public void setBeginTime(Object beginTime) {
        this.beginTime = beginTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    /**
     * Same rule as getBeginTime_Format, applied to endTime: String values pass through, and every
     * other value gives "".
     */
    public String getEndTime_Format(){
        if (endTime != null && endTime instanceof  String){
            return (String) endTime;
        }else {
            return "";
        }
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getFinalCharge() {
        return finalCharge;
    }

    public void setFinalCharge(String finalCharge) {
        this.finalCharge = finalCharge;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntegralCode() {
        return integralCode;
    }

    public void setIntegralCode(String integralCode) {
        this.integralCode = integralCode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPaymentCoding() {
        return paymentCoding;
    }

    public void setPaymentCoding(String paymentCoding) {
        this.paymentCoding = paymentCoding;
    }

    public String getQueryDay() {
        return queryDay;
    }

    public void setQueryDay(String queryDay) {
        this.queryDay = queryDay;
    }

    public Object getReservationTime() {
        return reservationTime;
    }

    /**
     * Same rule for reservationTime: a String value is returned as is, and null gives "".
     */
    public String getReservationTime_Format(){
        if (reservationTime != null && reservationTime instanceof String){
            return (String) reservationTime;
        }else {
            return "";
        }
    }

    /**
     * Accepts only a String, although the field is typed Object.
     */
    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public String getReservationUser() {
        return reservationUser;
    }

    public void setReservationUser(String reservationUser) {
        this.reservationUser = reservationUser;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
