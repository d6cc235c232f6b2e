/*
 * Read-only classify id and name. Inside DryHomeBean the same simple name resolves to
 * DryHomeBean's nested class instead.
 */
package com.jalmetec.smartfamily.bean;

public class DryCleanseClassifyBean {
    private String classifyId;
    private String classifyName;

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

}
