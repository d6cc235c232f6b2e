/*
 * Mirrors the heating work-mode class field for field, but carries an int cooling set point
 * instead. The two types share no base class, so code handling both must treat them separately.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Thermostat cooling work mode (workmode_get reply). */
public class MyWorkModeCoolpoint implements Serializable {
    private String name;
    private String sys_mode;
    private int coolpoint;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSys_mode() {
        return sys_mode;
    }

    public void setSys_mode(String sys_mode) {
        this.sys_mode = sys_mode;
    }

    public int getCoolpoint() {
        return coolpoint;
    }

    public void setCoolpoint(int coolpoint) {
        this.coolpoint = coolpoint;
    }
}
