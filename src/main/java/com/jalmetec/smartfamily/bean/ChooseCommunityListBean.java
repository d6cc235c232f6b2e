/*
 * Serializable community entry holding an id, a name and a first letter as strings.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class ChooseCommunityListBean implements Serializable {
    private String communityId;
    private String communityName;
    /**
     * The only field with a setter, so it can be assigned after the other fields are filled.
     */
    private String firstLetter;

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
