/*
 * A read-only advertisement record with an id, image URL, title URL, remark and the integer fields
 * urlType and isSkip. With getters only, unset ints read 0 and unset strings read null.
 */
package com.jalmetec.smartfamily.bean;

public class Advertisement {
    private int id;
    private String imgUrl;
    private int urlType;
    private int isSkip;
    private String remark;
    private String titleUrl;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getUrlType() {
        return urlType;
    }

    public int getIsSkip() {
        return isSkip;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

}
