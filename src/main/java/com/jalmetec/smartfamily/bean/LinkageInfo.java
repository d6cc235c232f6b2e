/*
 * Holds one linkage record as a plain mutable object: a nullable Long ID beside an int id, a name,
 * a state string, delay and mode integers and a creation time string. It is Serializable so it can
 * be passed whole, and every field has a getter and setter that store or return the value
 * unchanged.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Row of table LINKAGE_INFO (greenDAO entity, see greendao/LinkageInfoDao). */
public class LinkageInfo implements Serializable {
    /**
     * Starts as null, so a new object has no row key until one is set; it is a separate value from
     * the int id below, and getID and getId differ only in case.
     */
    private Long ID = null;
    private int id;
    private String name;
    private String state;
    private int delay;
    private int mode;
    private String create_time;

    public LinkageInfo() {
    }

    /**
     * Assigns all seven fields in declared order, so arguments must be given in that order when
     * building a row.
     */
    public LinkageInfo(Long ID, int id, String name, String state, int delay, int mode, String create_time) {
        this.ID = ID;
        this.id = id;
        this.name = name;
        this.state = state;
        this.delay = delay;
        this.mode = mode;
        this.create_time = create_time;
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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
