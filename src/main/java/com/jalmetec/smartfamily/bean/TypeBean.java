/*
 * Read-only id and type name pair, null unless filled by reflection.
 */
package com.jalmetec.smartfamily.bean;

public class TypeBean {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

}
