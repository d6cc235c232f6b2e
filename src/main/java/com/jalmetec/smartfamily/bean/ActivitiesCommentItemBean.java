/*
 * A read-only comment entry: author id and nickname, title, comment text and creation time as a
 * string. It has no setters or constructor, so its fields stay null unless filled by reflection,
 * as Gson does.
 */
package com.jalmetec.smartfamily.bean;

public class ActivitiesCommentItemBean {
    private String userId;
    private String userNickName;
    private String title;
    private String comment;
    private String createTime;

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

}
