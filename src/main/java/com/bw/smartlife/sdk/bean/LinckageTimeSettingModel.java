/*
 * Holds the time settings for one linkage: a type and mode, start and end dates, start and end
 * times, and a repeat value, tied to the linkage by linkage_id. Dates and times are separate
 * strings that are never parsed or compared here, so nothing stops an end from coming before its
 * start. linkage_id can be set but cannot be read back through this class.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class LinckageTimeSettingModel implements Serializable {
    private int linkage_id;
    private int type;
    private int mode;
    private String start_date;
    private String end_date;
    private String start_time;
    private String end_time;
    private int repeat;

    public void setLinkage_id(int linkage_id) {
        this.linkage_id = linkage_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
}
