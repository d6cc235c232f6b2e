/*
 * One link entry of a linkage: its kind, a delay, and either a device with its target state or a
 * scene. Both device_id and scene_id exist on every instance, so type decides which one counts.
 * device_status stays raw JSON text and is never parsed here. linkID can be set but not read back.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/** type 0 = device (device_id + device_status JSON text), 1 = scene (scene_id). */
public class LinkageModelLink implements Serializable {
    private int type;
    private int delay;
    private int device_id;
    private int scene_id;
    private String device_status;
    private String linkID;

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

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
    }

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
    }

    public void setLinkID(String linkID) {
        this.linkID = linkID;
    }
}
