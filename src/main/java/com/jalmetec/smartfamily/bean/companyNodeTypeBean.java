/*
 * Read-only holder of one code string, null unless filled by reflection.
 */
package com.jalmetec.smartfamily.bean;

public class companyNodeTypeBean {
    private String code;

    public String getCode() {
        return code;
    }
}
