/*
 * Immutable recommendation item: the constructor sets the image url, title, update time and int id
 * once, and only getters follow.
 */
package com.jalmetec.smartfamily.bean;

public class RecommentBean {
    private String imgUrl;
    private String title;
    private String updateTime;
    private int id;

    public RecommentBean(String imgUrl, String title, String updateTime, int id) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.updateTime = updateTime;
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        // imgUrl is left out of the text; id 3, title "News" and update time "t" print as
        // RecommentBean{id=3, title=News, updateTime=t}.
        return "RecommentBean{id=" + id + ", title=" + title + ", updateTime=" + updateTime + "}";
    }
}
