/*
 * Read-only triple of a relation id, a begin time and an end time, all kept as lowercase-named
 * strings.
 */
package com.jalmetec.smartfamily.bean;

public class HomeAdvertisement {
    private String communityactivitiesrelationid;
    private String begintime;
    private String endtime;

    public String getCommunityactivitiesrelationid() {
        return communityactivitiesrelationid;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getEndtime() {
        return endtime;
    }

}
