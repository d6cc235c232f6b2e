/*
 * Serializable record for one lock entry holding an int DL_id, a name, an int type and an ishead
 * flag. Accessors store and return values unchanged.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class LockBean implements Serializable {
    private int DL_id;
    private String name;
    private int type;
    /**
     * Initialised to false, which matches the boolean default. The getter uses the is-prefix form
     * isIshead, as is usual for a boolean property.
     */
    private boolean ishead = false;

    public boolean isIshead() {
        return ishead;
    }

    public void setIshead(boolean ishead) {
        this.ishead = ishead;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDL_id() {
        return DL_id;
    }

    public void setDL_id(int DL_id) {
        this.DL_id = DL_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
