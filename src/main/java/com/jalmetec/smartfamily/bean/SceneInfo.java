/*
 * Mutable, Serializable scene record with a nullable Long ID, an int scene id, a name, room id,
 * delay, type, device id, creation time and a model id string. Fields are stored and returned
 * unchanged. The only default that differs from Java's is device_id, which starts at -1.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Row of table SCENE_INFO (greenDAO entity, see greendao/SceneInfoDao). */
public class SceneInfo implements Serializable {
    private Long ID = null;
    private int id;
    private String name;
    private int room_id;
    private int delay;
    private int type;
    /**
     * An object built with the no-arg constructor reads -1 here, not 0, until setDevice_id is
     * called; the full constructor overwrites it with its argument.
     */
    private int device_id = -1;
    private String create_time;
    private String modelID;

    public SceneInfo() {
    }

    /**
     * Nine arguments in declared field order; ID and id look alike but are a Long and an int, so
     * they are easy to swap.
     */
    public SceneInfo(Long ID, int id, String name, int room_id, int delay, int type, int device_id, String create_time, String modelID) {
        this.ID = ID;
        this.id = id;
        this.name = name;
        this.room_id = room_id;
        this.delay = delay;
        this.type = type;
        this.device_id = device_id;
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

    public int getType() {
        return type;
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
