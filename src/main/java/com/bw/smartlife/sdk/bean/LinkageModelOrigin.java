/*
 * One trigger source of a linkage: a device id, a condition code and the trigger state. The state
 * stays a string, so callers must serialise and parse it themselves.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/** device_status holds the JSON text of the trigger state. */
public class LinkageModelOrigin implements Serializable {
    private int device_id;
    private int condition;
    private String device_status;

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
    }
}
