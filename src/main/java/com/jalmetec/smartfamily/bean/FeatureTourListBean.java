/*
 * Read-only tour entry holding an id, a title and a creation time, all strings with getters only.
 */
package com.jalmetec.smartfamily.bean;

/** One tour of the 特色教育 list (Tourism/QueryResult). */
public class FeatureTourListBean {
    private String id;
    private String title;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }
}
