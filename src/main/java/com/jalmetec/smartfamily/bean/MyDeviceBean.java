/*
 * Mutable, Serializable device record with int ids for the device, room and parent, plus string
 * name, attribute, product type and type id. Each setter stores its argument unchanged and each
 * getter returns the stored value, with no validation or conversion.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Device as answered by device_add. */
public class MyDeviceBean implements Serializable {
    private int device_id;
    private String device_name;
    private String device_attr;
    private String product_type;
    private int room_id;
    /**
     * Plain int, so an absent parent reads as 0 rather than null, and this field alone cannot tell
     * "no parent" from id 0.
     */
    private int parent_id;
    /**
     * type_id is a String while the device and room ids are ints, so compare it as text.
     */
    private String type_id;

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_attr() {
        return device_attr;
    }

    public void setDevice_attr(String device_attr) {
        this.device_attr = device_attr;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
}
