/*
 * Read-only entry holding an int modleId, des and exp strings, an int codeNum and a creation date
 * string, with getters only.
 */
package com.jalmetec.smartfamily.bean;

public class CreaditsDetailBean {
    private int modleId;
    private String des;
    private String exp;
    private int codeNum;
    private String createDate;

    public int getModleId() {
        return modleId;
    }

    public String getDes() {
        return des;
    }

    public String getExp() {
        return exp;
    }

    public int getCodeNum() {
        return codeNum;
    }

    public String getCreateDate() {
        return createDate;
    }
}
