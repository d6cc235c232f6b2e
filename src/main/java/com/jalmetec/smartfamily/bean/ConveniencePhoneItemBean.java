/*
 * Serializable, read-only service-contact entry: id, image URL, title, phone number, service
 * hours, address and content, all strings with getters only.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class ConveniencePhoneItemBean implements Serializable {
    private String id;
    private String imgUrl;
    private String title;
    /**
     * Kept as a string, so any leading zeros or separators are preserved as given.
     */
    private String servicePhone;
    private String serviceTime;
    private String address;
    private String content;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

}
