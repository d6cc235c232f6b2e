/*
 * Serializable, read-only shipping address: id, recipient name, phone, area, detail address and
 * default flag, all strings unassigned here.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class ShippingAddressListItemBean implements Serializable {
    private String id;
    private String name;
    private String telePhoneNo;
    private String area;
    private String detailAddress;
    /**
     * The default flag is a string, not a boolean, so tests against it compare text.
     */
    private String isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelePhoneNo() {
        return telePhoneNo;
    }

    public String getArea() {
        return area;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }

}
