/*
 * Holds one event record: id, event type, date and time strings, message and a new flag. Each
 * field except the new flag has a getter and a setter; the flag can only be set. Unlike
 * AlarmRecord and DoorRecord, it carries no device id.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class EventRecord implements Serializable {
    private int id;
    private int eventType;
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

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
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
