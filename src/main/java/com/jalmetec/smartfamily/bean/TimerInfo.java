/*
 * Serializable record for one timer row: a nullable Long database key, a separate int id, name,
 * type, state, date and time strings, an int repeat, a creation-time string and a model id string.
 * It only holds values: every getter returns its stored field and every setter overwrites it with
 * no check.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Row of table TIMER_INFO (greenDAO entity, see greendao/TimerInfoDao). */
public class TimerInfo implements Serializable {
    /**
     * Boxed so it can be null. It starts null on a new object, while the primitive id below
     * defaults to 0 and can never be null.
     */
    private Long ID = null;
    private int id;
    private String name;
    private int type;
    private String state;
    private String date;
    private String time;
    private int repeat;
    private String create_time;
    private String modelID;

    /**
     * Leaves ID null, the int fields at 0 and every string null.
     */
    public TimerInfo() {
    }

    /**
     * Assigns every field in declaration order, so callers that build objects positionally must
     * pass their arguments in this same order.
     */
    public TimerInfo(Long ID, int id, String name, int type, String state, String date, String time, int repeat, String create_time, String modelID) {
        this.ID = ID;
        this.id = id;
        this.name = name;
        this.type = type;
        this.state = state;
        this.date = date;
        this.time = time;
        this.repeat = repeat;
        this.create_time = create_time;
        this.modelID = modelID;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }
}
