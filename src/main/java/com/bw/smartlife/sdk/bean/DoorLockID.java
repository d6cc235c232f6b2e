/*
 * Carries one door-lock id entry: the owning device, the id on the lock, its kind, a name, a
 * password and a valid date held as an int. pwd and valid_date have getters but no setters, so
 * code using this class can read them but cannot assign them.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/** One door-lock user id (type 1 password, 2 fingerprint, 4 IC card). */
public class DoorLockID implements Serializable {
    private int device_id;
    private int DL_id;
    private int type;
    private String name;
    private String pwd;
    private int valid_date;

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public int getDL_id() {
        return DL_id;
    }

    public void setDL_id(int DL_id) {
        this.DL_id = DL_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPwd() {
        return pwd;
    }

    public int getValid_date() {
        return valid_date;
    }
}
