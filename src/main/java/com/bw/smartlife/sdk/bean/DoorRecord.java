/*
 * Holds one door record: id, device, event code, date and time strings, message, user and a new
 * flag. Device id, user and the new flag can only be written through these methods, while id,
 * event, date, time and message can also be read back. No field is validated.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class DoorRecord implements Serializable {
    private int id;
    private int deviceId;
    private int event;
    private String date;
    private String time;
    private String msg;
    private String user;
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

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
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

    public void setUser(String user) {
        this.user = user;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
