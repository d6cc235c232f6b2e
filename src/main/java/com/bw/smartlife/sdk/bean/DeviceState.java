package com.bw.smartlife.sdk.bean;

import java.io.Serializable;
import org.json.JSONObject;

/** The state to set on one device: device_status is sent as given. */
public class DeviceState implements Serializable {
    private int deviceId;
    private JSONObject deviceStatus;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public JSONObject getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(JSONObject deviceStatus) {
        this.deviceStatus = deviceStatus;
    }
}
