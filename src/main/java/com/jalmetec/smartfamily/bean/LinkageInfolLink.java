/*
 * Serializable record for one linked action. It combines a boxed Long ID, an int pk, a name, a
 * Boolean onOrOff, a linkID string, and the ids linkage_id, device_id and scene_id. It also holds
 * an int type, an int delay and a device_status string. The full constructor copies every argument
 * into its field. The no-argument constructor relies on field initialisers and defaults. Accessors
 * only store and return values, with no checks between fields.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class LinkageInfolLink  implements Serializable {
    private Long ID=null;
    private int pk;
    private String name;
    /**
     * onOrOff is a boxed Boolean, so it can be null when not set. A test such as if (getOnOrOff())
     * unboxes it and throws NullPointerException in that case.
     */
    private Boolean onOrOff;

    private String linkID;
    private int linkage_id;
    private int device_id;
    private int scene_id;

    /**
     * Starting at -1 lets an object built with the no-argument constructor be told apart from one
     * whose type was set to 0. The full constructor overwrites it with whatever is passed.
     */
    private int type=-1;
    /**
     * delay is a plain int with no range check, so negative or zero values are stored as given.
     */
    private int delay;
    private String device_status;

    /**
     * Leaves ID and onOrOff null, type at -1, the other ints at 0 and the strings null.
     */
    public LinkageInfolLink(){}

    public LinkageInfolLink(Long ID, int pk, String name, Boolean onOrOff, String linkID, int linkage_id, int device_id, int scene_id, int type, int delay, String device_status) {
        this.ID = ID;
        this.pk = pk;
        this.name = name;
        this.onOrOff = onOrOff;
        this.linkID = linkID;
        this.linkage_id = linkage_id;
        this.device_id = device_id;
        this.scene_id = scene_id;
        this.type = type;
        this.delay = delay;
        this.device_status = device_status;
    }

    public Boolean getOnOrOff() {
        return onOrOff;
    }

    public void setOnOrOff(Boolean onOrOff) {
        this.onOrOff = onOrOff;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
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

    public String getLinkID() {
        return linkID;
    }

    public void setLinkID(String linkID) {
        this.linkID = linkID;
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

    public int getLinkage_id() {
        return linkage_id;
    }

    public void setLinkage_id(int linkage_id) {
        this.linkage_id = linkage_id;
    }



}
