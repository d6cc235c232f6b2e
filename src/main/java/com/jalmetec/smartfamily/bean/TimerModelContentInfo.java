/*
 * Serializable record of one timed action, holding a device reference, type, delay, status and
 * switch state. Unlike SceneInfoContent, the int fields default to 0 rather than -1, and isSwitch
 * is a primitive boolean that defaults to false. The eleven-argument constructor sets every field
 * at once; the no-arg constructor leaves them at Java defaults.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class TimerModelContentInfo implements Serializable {
    /**
     * Boxed Long, null until set, and distinct from the int field id.
     */
    private Long ID = null;
    private int id;
    private int type; //设备类型
    private int device_id;
    private int scene_id;
    private int delay;
    private String device_status; //设备状态
    private String modelID; //设备触发模型ID

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
    }

    /**
     * Declared after methods but still an instance field; onOrOff is a boxed Boolean and stays
     * null until set, so unboxing it early throws.
     */
    private Boolean onOrOff;
    private String keyName;
    private boolean isSwitch;

    public TimerModelContentInfo() {
    }

    /**
     * Parameter order is scene_id then delay, followed by device_status then modelID. Swapping the
     * adjacent int or String arguments compiles without error but stores the values in the wrong
     * fields.
     */
    public TimerModelContentInfo(Long ID, int id, int type, int device_id, int scene_id,int delay, String device_status, String modelID , Boolean onOrOff, String keyName, boolean isSwitch) {
        this.ID = ID;
        this.id = id;
        this.type = type;
        this.device_id = device_id;
        this.scene_id = scene_id;
        this.delay = delay;
        this.device_status = device_status;
        this.modelID = modelID;
        this.onOrOff = onOrOff;
        this.keyName = keyName;
        this.isSwitch = isSwitch;
    }
    /**
     * Returns the primitive boolean, which is false on instances built with the no-arg
     * constructor.
     */
    public boolean getIsSwitch() {
        return isSwitch;
    }

    public void setIsSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
    public Boolean getOnOrOff() {
        return onOrOff;
    }

    public void setOnOrOff(Boolean onOrOff) {
        this.onOrOff = onOrOff;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }
}
