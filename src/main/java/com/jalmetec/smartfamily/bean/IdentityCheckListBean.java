/*
 * Serializable, read-only identity record: id, community name, building address, an int relation
 * type and an audit status string.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class IdentityCheckListBean implements Serializable {
    private String id;
    private String communityName;
    private String buildingAddress;
    /**
     * Relation type is an int but audit status is a string, so their codes are compared
     * differently.
     */
    private int relationType;
    private String auditStatus;

    public String getId() {
        return id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public int getRelationType() {
        return relationType;
    }

    public String getAuditStatus() {
        return auditStatus;
    }
}
