/*
 * Serializable, read-only activity record: ids, type and status codes, begin and end times, title,
 * content, promoter and image URL.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class CommunityactivitiesListBean implements Serializable {
    private int id;
    private int communityActivitiesRelationId;
    /**
     * Type and status are raw ints whose meanings are not defined here; 0 is also their value when
     * unset.
     */
    private int type;
    private int activityStatus;
    /**
     * Times are kept as strings, so ordering or comparing them requires parsing by the caller.
     */
    private String beginTime;
    private String endTime;
    private String title;
    private String content;
    private String promoter;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public int getCommunityActivitiesRelationId() {
        return communityActivitiesRelationId;
    }

    public int getType() {
        return type;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPromoter() {
        return promoter;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
