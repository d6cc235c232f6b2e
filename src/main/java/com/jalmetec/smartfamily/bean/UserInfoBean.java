/*
 * Holds a user's account, community, building and identity-document details, all as strings. Only
 * the nickname and the photo can be changed from code; the other fields have no setters and no
 * constructor sets them, so they stay null unless filled by reflection.
 */
package com.jalmetec.smartfamily.bean;

public class UserInfoBean {
    private String userId;
    private String userNickName;
    private String userName;
    private String mobilePhone;
    private String photo;
    private String communityId;
    private String communityName;
    private String communityType;
    private String communityPhone;
    private String buildingId;
    private String buildingName;
    /**
     * isAudit and isOwer are strings rather than booleans, so any test on them compares text.
     */
    private String isAudit;
    private String isOwer;
    private String nationality;
    private String idCardType;
    private String idCardNo;
    private String gender;
    private String ethnicGroup;

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    /**
     * Stores the value as given, null included, and changes no other field.
     */
    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Overwrites the photo string with no check on null or its form.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityType() {
        return communityType;
    }

    public String getCommunityPhone() {
        return communityPhone;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public String getIsOwer() {
        return isOwer;
    }

    public String getNationality() {
        return nationality;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getGender() {
        return gender;
    }

    public String getEthnicGroup() {
        return ethnicGroup;
    }
}
