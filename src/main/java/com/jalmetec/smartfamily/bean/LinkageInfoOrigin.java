/*
 * Serializable record tying an originID to a linkage_id, a device_id, an int condition and a
 * device_status string, with a boxed Long ID and an int pk. The no-argument constructor leaves ID
 * null, the ints at 0 and the strings null. The full constructor assigns every field from its
 * arguments. Accessors store and return values unchanged.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class LinkageInfoOrigin  implements Serializable {
    /**
     * ID is a boxed Long so null can stand for no value yet, unlike pk, which defaults to 0.
     * Unboxing a null ID into a long throws NullPointerException.
     */
    private Long ID=null;
    private int pk;
    private String originID;
    private int linkage_id;
    private int device_id;
    private int condition;
    private String device_status;

    public LinkageInfoOrigin(){}

    /**
     * Assigns every field as given; passing null for ID keeps it unset, and no argument is
     * range-checked.
     */
    public LinkageInfoOrigin(Long ID, int pk, String originID, int linkage_id, int device_id, int condition, String device_status) {
        this.ID = ID;
        this.pk = pk;
        this.originID = originID;
        this.linkage_id = linkage_id;
        this.device_id = device_id;
        this.condition = condition;
        this.device_status = device_status;
    }

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public String getOriginID() {
        return originID;
    }

    public void setOriginID(String originID) {
        this.originID = originID;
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
