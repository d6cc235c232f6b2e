/*
 * Serializable record of one entry in a scene, holding a device reference, a type, a delay and
 * switch state. The no-arg constructor leaves device_id, delay and scene_id at -1, type at 0 and
 * the object fields at null. The twelve-argument constructor overwrites every field. toString
 * prints all fields for logging.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class SceneInfoContent implements Serializable{
    /**
     * Boxed Long that starts as null; it is separate from the int field id, and the two differ
     * only in letter case.
     */
    private Long ID = null;
    private int pk;
    private int id;
    private String modelID; //对应设备的模型id
    /**
     * -1 is kept only when the no-arg constructor is used, so code reading device_id can tell an
     * unset value apart from a real one.
     */
    private int device_id = -1;
    private int type = 0;//设备类型
    private int delay = -1;
    private int scene_id = -1;
    private String device_status;//设备开关状态
    /**
     * Boxed Booleans stay null until set; unboxing a null one into a boolean throws a
     * NullPointerException.
     */
    private Boolean isSwitch;//是否为开关
    private Boolean onOrOff;//如果是开关类，表示开或者关
    private String keyName;//设备的名字，例如开关一表示第一个开关键


    public SceneInfoContent() {

    }

    /**
     * Copies all twelve arguments as given, with no checks, so nulls and -1 values pass straight
     * through.
     */
    public SceneInfoContent(Long ID, int pk, int id, String modelID, int device_id, int type, int delay, int scene_id, String device_status, Boolean isSwitch, Boolean onOrOff, String keyName) {
        this.ID = ID;
        this.pk = pk;
        this.id = id;
        this.modelID = modelID;
        this.device_id = device_id;
        this.type = type;
        this.delay = delay;
        this.scene_id = scene_id;
        this.device_status = device_status;
        this.isSwitch = isSwitch;
        this.onOrOff = onOrOff;
        this.keyName = keyName;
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

    public Boolean getIsSwitch() {
        return isSwitch;
    }

    public void setIsSwitch(Boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
    }

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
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

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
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

    /**
     * String fields are wrapped in single quotes, and null fields print as the word null.
     */
    @Override
    public String toString() {
        return "SceneInfoContent{" +
                "ID=" + ID +
                ", pk=" + pk +
                ", id=" + id +
                ", modelID='" + modelID + '\'' +
                ", device_id=" + device_id +
                ", type=" + type +
                ", delay=" + delay +
                ", scene_id=" + scene_id +
                ", device_status='" + device_status + '\'' +
                ", isSwitch=" + isSwitch +
                ", onOrOff=" + onOrOff +
                ", keyName='" + keyName + '\'' +
                '}';
    }
}
