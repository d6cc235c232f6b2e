/*
 * Device status record: a boxed Long ID, an int device id and a status string, with a no-arg
 * constructor and one that sets all three fields.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Row of table DEVICE_STATUS_INFO (greenDAO entity, see greendao/DeviceStatusInfoDao). */
public class DeviceStatusInfo implements Serializable {
    /**
     * Boxed and initially null, so an entity can exist without a row id and getID can return null.
     */
    private Long ID = null;
    private int deviceId;
    private String deviceStatus;

    public DeviceStatusInfo() {
    }

    public DeviceStatusInfo(Long ID, int deviceId, String deviceStatus) {
        this.ID = ID;
        this.deviceId = deviceId;
        this.deviceStatus = deviceStatus;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }
}
