/*
 * Serializable, read-only key record of a name, a bind id, a user id and an int privilege, exposed
 * through getters only.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class KeyBean implements Serializable {
    private String name;
    private String appBindId;
    private String appuserid;
    private int privilege;

    public String getName() {
        return name;
    }

    public String getAppBindId() {
        return appBindId;
    }

    public String getAppuserid() {
        return appuserid;
    }

    public int getPrivilege() {
        return privilege;
    }
}
