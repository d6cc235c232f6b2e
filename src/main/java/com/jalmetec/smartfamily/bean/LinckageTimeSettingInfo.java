/*
 * Time setting for a linkage: a boxed Long ID, the linkage id, int type, mode and repeat values,
 * and start and end dates and times as strings. It has a no-arg constructor and one that sets
 * every field.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Row of table LINCKAGE_TIME_SETTING_INFO (greenDAO entity, see greendao/LinckageTimeSettingInfoDao). */
public class LinckageTimeSettingInfo implements Serializable {
    /**
     * Null until assigned, so an entity can exist without a row id and getID may return null.
     */
    private Long ID = null;
    private int linkage_id;
    private int type;
    private int mode;
    /**
     * Dates and times are plain strings, so no format is enforced, and checks such as start before
     * end are left to callers.
     */
    private String start_date;
    private String end_date;
    private String start_time;
    private String end_time;
    private int repeat;

    public LinckageTimeSettingInfo() {
    }

    /**
     * Arguments are positional and the four strings share a type, so swapping a start and an end
     * value still compiles; keep this order in step with the field order.
     */
    public LinckageTimeSettingInfo(Long ID, int linkage_id, int type, int mode, String start_date, String end_date, String start_time, String end_time, int repeat) {
        this.ID = ID;
        this.linkage_id = linkage_id;
        this.type = type;
        this.mode = mode;
        this.start_date = start_date;
        this.end_date = end_date;
        this.start_time = start_time;
        this.end_time = end_time;
        this.repeat = repeat;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public int getLinkage_id() {
        return linkage_id;
    }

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
