/*
 * Mutable, Serializable step record: its own id, the target device id, an int type and delay, and
 * the device status to apply as a string, each stored unchanged.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** One step of a scene (scene_query instruct_list). */
public class SceneBean implements Serializable {
    private int id;
    private int device_id;
    private int type;
    /**
     * Plain int with no unit or bounds enforced; it is 0 when unset.
     */
    private int delay;
    /**
     * Status is opaque text here, and its format is not checked.
     */
    private String device_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
    }
}
