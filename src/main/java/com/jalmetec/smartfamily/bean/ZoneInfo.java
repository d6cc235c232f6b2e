/*
 * Serializable record for one zone row: a nullable Long database key, a separate int id, name and
 * state strings, an int delay, a creation-time string and a model id string. Getters return the
 * fields unchanged, and setters overwrite them with no checks.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Row of table ZONE_INFO (greenDAO entity, see greendao/ZoneInfoDao). */
public class ZoneInfo implements Serializable {
    /**
     * Boxed and null at first, unlike the primitive id, which defaults to 0.
     */
    private Long ID = null;
    private int id;
    private String name;
    private String state;
    private int delay;
    private String create_time;
    private String modelID;

    public ZoneInfo() {
    }

    /**
     * Takes its values in field declaration order, so positional callers must keep that order.
     */
    public ZoneInfo(Long ID, int id, String name, String state, int delay, String create_time, String modelID) {
        this.ID = ID;
        this.id = id;
        this.name = name;
        this.state = state;
        this.delay = delay;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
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
