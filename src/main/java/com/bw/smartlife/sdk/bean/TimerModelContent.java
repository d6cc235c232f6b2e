/*
 * Serializable holder for one action in a timer: device, target status, delay, type and scene id,
 * plus its own id and the same list-item UI fields as scene content (switch position, key name,
 * pk, modelID, switch-versus-infrared flag). It has only accessors, and none of them derives one
 * field from another.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class TimerModelContent implements Serializable {

    /**
     * id is kept separately from pk and modelID. Each has its own accessor, and none is computed
     * from the others.
     */
    private int id;

    /**
     * Both Boolean fields return null until set, so unboxing them into a boolean throws
     * NullPointerException.
     */
    private Boolean onOrOff;//代表开关按钮是左还是右，右代表开，左代表关
    private int pk;//主键id
    private String keyName;
    private String modelID;//每个item项的id
    private Boolean isSwitch;//判断当前item项是不是开关面板，开关为true，红外为false;

    /**
     * Every int field here defaults to 0, whereas SceneModelContent starts device_id, delay and
     * scene_id at -1. A check for -1 to detect an unset value will not match an object of this
     * class.
     */
    private int type;
    private int device_id;
    private int scene_id;
    private int delay;
    private String device_status;

    public Boolean getSwitch() {
        return isSwitch;
    }

    public void setSwitch(Boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public Boolean getOnOrOff() {
        return onOrOff;
    }

    public void setOnOrOff(Boolean onOrOff) {
        this.onOrOff = onOrOff;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
    }

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }
}
