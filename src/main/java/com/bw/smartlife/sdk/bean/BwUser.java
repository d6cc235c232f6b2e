/*
 * Describes one user by phone number and alias, with a validity window given as two strings,
 * validTimeStart and validTime. Nothing here parses or checks them, so any format and any ordering
 * between the two times is left to the code that fills them.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class BwUser implements Serializable {
    private String phoneNum;
    private String userAlias;
    private String validTimeStart;
    private String validTime;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public String getValidTimeStart() {
        return validTimeStart;
    }

    public void setValidTimeStart(String validTimeStart) {
        this.validTimeStart = validTimeStart;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
