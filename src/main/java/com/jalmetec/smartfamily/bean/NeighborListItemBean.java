/*
 * Serializable, read-only entry for one group in a neighbour list: relation id, name, image,
 * member and post counts, and a membership flag. All six are strings, so the counts and the flag
 * arrive as text and must be converted before they are used as numbers or booleans.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class NeighborListItemBean implements Serializable {
    private String coteRierelationId;
    private String name;
    private String imageUrl;
    private String memberCount;
    private String postCount;
    private String isMyCoterie;

    public String getCoteRierelationId() {
        return coteRierelationId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getPostCount() {
        return postCount;
    }

    public String getIsMyCoterie() {
        return isMyCoterie;
    }
}
