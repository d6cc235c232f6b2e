/*
 * Holds one work mode for a device: name, system mode string and the cooling and heating
 * set-points. Because the points are integers, 25.5 degrees is stored as 2550, and integer
 * division 2550 / 100 gives 25. Divide as a double to keep the fraction.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/** A thermostat work mode; set-points in hundredths of a degree. */
public class WorkModel implements Serializable {
    private int deviceId;
    private String name;
    private String sysModel;
    private int coolPoint;
    private int heatPoint;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSysModel() {
        return sysModel;
    }

    public void setSysModel(String sysModel) {
        this.sysModel = sysModel;
    }

    public int getCoolPoint() {
        return coolPoint;
    }

    public void setCoolPoint(int coolPoint) {
        this.coolPoint = coolPoint;
    }

    public int getHeatPoint() {
        return heatPoint;
    }

    public void setHeatPoint(int heatPoint) {
        this.heatPoint = heatPoint;
    }
}
