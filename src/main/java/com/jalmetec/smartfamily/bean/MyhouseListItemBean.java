/*
 * Serializable, read-only record of one house entry: its id, audit status and comment, relation
 * type, community and building address, and the resident's name, nationality, ID card type and
 * number, phone, gender and ethnic group. All fields are strings and none is assigned inside the
 * class, so every getter returns null until the fields are filled from outside.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class MyhouseListItemBean implements Serializable {
    private String id;
    private String auditStatus;
    private String relationType;
    private String communityName;
    private String buildingAddress;
    private String userName;
    private String nationality;
    private String idCardType;
    private String idCardNo;
    private String mobilePhone;
    private String gender;
    private String ethnicGroup;
    /**
     * Field and getter are spelled auditCommnet, and any name-based mapping must use that exact
     * spelling.
     */
    private String auditCommnet;

    public String getId() {
        return id;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public String getUserName() {
        return userName;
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

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getGender() {
        return gender;
    }

    public String getEthnicGroup() {
        return ethnicGroup;
    }

    public String getAuditCommnet() {
        return auditCommnet;
    }
}
