/*
 * Holds one zone: id, name, state string and delay, each with a getter and a setter. The state is
 * a free string, and nothing here fixes a unit for the delay.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class ZoneModel implements Serializable {
    private int id;
    private String name;
    private String state;
    private int delay;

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
}
