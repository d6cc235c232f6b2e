/*
 * Read-only notice record with an id, title, creation time, image URL and two int flags.
 */
package com.jalmetec.smartfamily.bean;

public class Ggao {
    private int id;
    private String title;
    private String createTime;
    /**
     * Both flags are raw ints; an unset value reads 0, the same as an explicit zero.
     */
    private int isReading;
    private int urgentLevel;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsReading() {
        return isReading;
    }

    public int getUrgentLevel() {
        return urgentLevel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
