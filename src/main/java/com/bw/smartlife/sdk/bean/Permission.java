/*
 * Pairs a user's phone number and lock user id with a permission level and a list of device ids.
 * deviceList starts null because nothing initialises it. lock_user_id has only a getter, so it
 * cannot be assigned through this class.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;
import java.util.List;

/** A gateway user's device permission; device ids are sent only when permission > 0. */
public class Permission implements Serializable {
    private String phoneNum;
    private int lock_user_id;
    private int permission;
    private List<Integer> deviceList;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getLock_user_id() {
        return lock_user_id;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public List<Integer> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<Integer> deviceList) {
        this.deviceList = deviceList;
    }
}
