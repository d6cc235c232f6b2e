/*
 * Read-only recommendation item with an int id, image url, title and remark, none assigned in the
 * class, so they read 0 or null.
 */
package com.jalmetec.smartfamily.bean;

public class Recommend {
    private int id;
    private String imgUrl;
    private String title;
    private String recommendRemark;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getRecommendRemark() {
        return recommendRemark;
    }
}
