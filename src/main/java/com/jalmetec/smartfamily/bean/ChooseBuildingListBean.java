/*
 * Serializable, read-only pair of a building id and a building address, both strings exposed
 * through getters.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class ChooseBuildingListBean implements Serializable {
    private String buildingId;
    private String buildingAddress;

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }
}
