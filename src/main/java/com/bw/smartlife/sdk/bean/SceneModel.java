/*
 * Holds one scene's header: id, name, room, delay, type, an optional device, creation time and a
 * model id. device_id starts at -1 rather than 0, so a scene with no device set can be told apart
 * from one set to device 0. Type, creation time and model id have setters only.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class SceneModel implements Serializable {
    private int id;
    private String name;
    private int room_id;
    private int delay;
    private int type;
    private int device_id = -1;
    private String create_time;
    private String modelID;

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

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }
}
