/*
 * Carries one watch record through plain getters and setters: a numeric id, a mobile phone, a
 * resource id of any type, two respible strings and a user name. It declares itself Parcelable,
 * with a CREATOR that the Android framework calls to build instances and arrays.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WatchInfoBean implements Parcelable {

    private int id;
    private String mobilePhone;
    /**
     * Typed as Object, so any value can be stored here and callers must cast it when they read it.
     */
    private Object resourceId;
    /**
     * Kept as a string rather than a Date, so no parsing or format check happens in this class.
     */
    private String respibleDate;
    private String respibleUser;
    private String userName;

    protected WatchInfoBean(Parcel in) {
    }

    public static final Creator<WatchInfoBean> CREATOR = new Creator<WatchInfoBean>() {
        @Override
        public WatchInfoBean createFromParcel(Parcel in) {
            return new WatchInfoBean(in);
        }

        @Override
        public WatchInfoBean[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null.
            return new WatchInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Object getResourceId() {
        return resourceId;
    }

    public void setResourceId(Object resourceId) {
        this.resourceId = resourceId;
    }

    public String getRespibleDate() {
        return respibleDate;
    }

    public void setRespibleDate(String respibleDate) {
        this.respibleDate = respibleDate;
    }

    public String getRespibleUser() {
        return respibleUser;
    }

    public void setRespibleUser(String respibleUser) {
        this.respibleUser = respibleUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
