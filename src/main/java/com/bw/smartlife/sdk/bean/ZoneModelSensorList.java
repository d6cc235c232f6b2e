/*
 * One sensor entry in a zone, pairing a sensor id with its state string; both can be read and
 * written freely.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class ZoneModelSensorList implements Serializable {
    private int id;
    private String state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
