/*
 * Mutable, Serializable pair of a mode name and a system mode string, with an int heating set
 * point; all three are stored and returned without checks.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Thermostat heating work mode (workmode_get reply). */
public class MyWorkMode implements Serializable {
    private String name;
    private String sys_mode;
    /**
     * Plain int with no unit or range enforced; it is 0 until set.
     */
    private int heatpoint;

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

    public int getHeatpoint() {
        return heatpoint;
    }

    public void setHeatpoint(int heatpoint) {
        this.heatpoint = heatpoint;
    }
}
