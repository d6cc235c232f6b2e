/*
 * Serializable, read-only pick-up address and its id, both strings unassigned within the class.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class PickAddressBean implements Serializable {
    private String id;
    private String pickAddress;

    public String getId() {
        return id;
    }

    public String getPickAddress() {
        return pickAddress;
    }

}
