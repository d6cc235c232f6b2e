/*
 * Holds one linkage's header: id, name, state string, delay, mode and creation time. Mode and
 * creation time can only be set; id, name, state and delay have both accessors. The origins, links
 * and time settings that complete a linkage are separate classes, passed alongside this one.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class LinkageModel implements Serializable {
    private int id;
    private String name;
    private String state;
    private int delay;
    private int mode;
    private String create_time;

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

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
