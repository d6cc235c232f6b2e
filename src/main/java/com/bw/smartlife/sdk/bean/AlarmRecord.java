/*
 * Holds one alarm record: id, device, alarm type, date and time strings, message and a new flag.
 * Device id, alarm type and the new flag have setters but no getters, so they cannot be read back
 * through this class's methods. Date and time are kept as two separate strings, and nothing here
 * checks their format.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class AlarmRecord implements Serializable {
    private int id;
    private int deviceId;
    private int alarmType;
    private String deviceAttr;
    private String date;
    private String time;
    private String msg;
    private boolean isNew;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getDeviceAttr() {
        return deviceAttr;
    }

    public void setDeviceAttr(String deviceAttr) {
        this.deviceAttr = deviceAttr;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
