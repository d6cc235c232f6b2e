/*
 * Serializable holder for one action inside a scene: the target device_id, the status string to
 * apply, a delay, a type and the owning scene_id. It also holds list-item UI state: key name,
 * switch position and the switch-versus-infrared flag. It has only accessors, and no method reads
 * another field.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class SceneModelContent implements Serializable {
    /**
     * onOrOff and isSwitch are Boolean objects, so their getters return null until set, and
     * unboxing that null into a boolean throws NullPointerException.
     */
    private Boolean onOrOff;//代表开关按钮是左还是右，右代表开，左代表关
    private int pk;//主键id
    private String keyName;
    private String modelID;//每个item项的id
    private Boolean isSwitch;//判断当前item项是不是开关面板，开关为true，红外为false;

    /**
     * If no setter is called, device_id, delay and scene_id stay at -1 and type stays at 0, unlike
     * TimerModelContent, where the same fields start at 0.
     */
    private int device_id = -1;
    private int type = 0;
    private int delay = -1;
    private String device_status;
    private int scene_id = -1;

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

    /**
     * The accessor pair for isSwitch drops the "is" prefix, so the bean property is named
     * "switch".
     */
    public Boolean getSwitch() {
        return isSwitch;
    }

    public void setSwitch(Boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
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
}
