/*
 * Holds one timer: id, name, type, state string, date and time strings, a repeat value, creation
 * time and a model id. Date and time are two separate unparsed strings, so their format is
 * whatever the caller supplies. Creation time and model id can only be set through this class;
 * every other field has both a getter and a setter.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class TimerModel implements Serializable {
    private int id;
    private String name;
    private int type;
    private String state;
    private String date;
    private String time;
    private int repeat;
    private String create_time;
    private String modelID;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }
}
