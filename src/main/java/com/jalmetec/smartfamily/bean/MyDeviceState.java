/*
 * Serializable holder of a device's status: a nullable Long row ID, the int device id and a status
 * string, each read and written as is.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Copy of a DeviceStatusInfo row. */
public class MyDeviceState implements Serializable {
    /**
     * Boxed Long, so it starts null until set.
     */
    private Long ID;
    private int deviceId;
    private String deviceStatus;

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
