/*
 * Holds one bookable resource as plain fields, with helpers that turn raw values into display
 * forms. The open and close times are shortened to hour and minute when they have the full
 * 19-character timestamp layout. The picture field, a comma-separated string, is split into a list
 * of trimmed, non-empty entries. The class implements Parcelable through a CREATOR that calls the
 * Parcel constructor.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ReservationResouceBean implements Parcelable {
    private int ceilingNumber;
    private double chargeStandard;
    private String closeTime;
    private String createTime;
    private String createUser;
    private String id;
    private int isCharged;
    private String openTime;
    private String resourceIntroduction;
    private String resourceName;
    private String resourcePicture;
    private int resourceType;

    protected ReservationResouceBean(Parcel in) {

    }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns a null-filled
     * array of the given size.
     */
    public static final Creator<ReservationResouceBean> CREATOR = new Creator<ReservationResouceBean>() {
        @Override
        public ReservationResouceBean createFromParcel(Parcel in) {
            return new ReservationResouceBean(in);
        }

        @Override
        public ReservationResouceBean[] newArray(int size) {
            return new ReservationResouceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public int getCeilingNumber() {
        return ceilingNumber;
    }

    public void setCeilingNumber(int ceilingNumber) {
        this.ceilingNumber = ceilingNumber;
    }

    public double getChargeStandard() {
        return chargeStandard;
    }

    public void setChargeStandard(double chargeStandard) {
        this.chargeStandard = chargeStandard;
    }

    public String getCloseTime() {
        return closeTime;
    }

    /**
     * For a 19-character value in the "yyyy-MM-dd HH:mm:ss" layout, substring(11, 16) keeps only
     * "HH:mm"; for example, a value ending in " 18:45:00" yields "18:45". Any other length is
     * returned unchanged. closeTime must be set first, because length() on null throws a
     * NullPointerException.
     */
    public String getCloseTime_Format() {
        if (closeTime.length() == 19) {
            return closeTime.substring(11, 16);
        } else {
            return closeTime;
        }
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCharged() {
        return isCharged;
    }

    public void setIsCharged(int isCharged) {
        this.isCharged = isCharged;
    }

    public String getOpenTime() {
        return openTime;
    }

    /**
     * Works like getCloseTime_Format: a 19-character openTime is cut to characters 11 to 15, so a
     * value ending in " 08:30:00" becomes "08:30". openTime must not be null.
     */
    public String getOpenTime_Format() {
        if (openTime.length() == 19) {
            return openTime.substring(11, 16);
        } else {
            return openTime;
        }
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getResourceIntroduction() {
        return resourceIntroduction;
    }

    public void setResourceIntroduction(String resourceIntroduction) {
        this.resourceIntroduction = resourceIntroduction;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourcePicture() {
        return resourcePicture;
    }

    /**
     * Builds a new list on each call. With a comma present, every piece is trimmed and logged, and
     * empty pieces are dropped, so "a.jpg, ,b.jpg," gives [a.jpg, b.jpg]. Without a comma, the
     * whole string is added untrimmed unless it is empty, so "" gives an empty list.
     * resourcePicture must not be null, because contains() is called on it first.
     */
    public List<String> getResourcePicture_List() {
        List<String> list = new ArrayList<>();
        if (resourcePicture.contains(",")) {
            String[] pieces = resourcePicture.split(",");
            for (int i = 0; i < pieces.length; i++) {
                String photo = pieces[i].trim();
                LogUtil.i("photo===" + photo);
                if (!TextUtils.isEmpty(photo)) {
                    list.add(photo);
                }
            }
        } else {
            if (!TextUtils.isEmpty(resourcePicture)) {
                list.add(resourcePicture);
            }
        }

        return list;
    }

    public void setResourcePicture(String resourcePicture) {
        this.resourcePicture = resourcePicture;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

}
