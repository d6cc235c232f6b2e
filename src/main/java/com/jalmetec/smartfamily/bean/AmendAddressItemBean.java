/*
 * A read-only address choice that pairs a community id and name with a building id and address.
 * The ids are strings, and without setters every field stays null unless filled by reflection.
 */
package com.jalmetec.smartfamily.bean;

public class AmendAddressItemBean {
    private String communityId;
    private String communityName;
    private String buildingId;
    private String buildingAddress;

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }
}
