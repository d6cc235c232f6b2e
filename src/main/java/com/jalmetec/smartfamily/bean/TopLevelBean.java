/*
 * Read-only holder of a classify id, a name and an image string; with no setters and no
 * constructor taking values, the fields stay null unless filled by reflection.
 */
package com.jalmetec.smartfamily.bean;

public class TopLevelBean {
    private String classifyId;
    private String classifyName;
    private String image;

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getImage() {
        return image;
    }

}
