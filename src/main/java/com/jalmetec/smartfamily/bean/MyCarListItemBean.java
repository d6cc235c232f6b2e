/*
 * Serializable, read-only view of one car entry: plate number, contact name, phone, address and a
 * driving-licence photo string. No field is assigned here, so each getter returns null until the
 * fields are filled from outside the class.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class MyCarListItemBean implements Serializable {
    private String plateNo;
    private String linkMan;
    private String linkManTel;
    private String linkManAddress;
    private String drivingLicensePhoto;

    public String getPlateNo() {
        return plateNo;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkManTel() {
        return linkManTel;
    }

    public String getLinkManAddress() {
        return linkManAddress;
    }

    public String getDrivingLicensePhoto() {
        return drivingLicensePhoto;
    }
}
