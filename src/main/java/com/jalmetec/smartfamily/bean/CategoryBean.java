/*
 * Read-only category record of an int id and a name, with getters only.
 */
package com.jalmetec.smartfamily.bean;

public class CategoryBean {
    private int id;
    private String categoryName;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

}
