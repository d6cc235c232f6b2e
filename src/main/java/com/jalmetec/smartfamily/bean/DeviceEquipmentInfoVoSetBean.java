package com.jalmetec.smartfamily.bean;

/** A camera channel of the community (getDeviceBaseInfoList): device serial, channel number, name, place. */
public class DeviceEquipmentInfoVoSetBean {
    private String deviceNo;
    private int equipmentNo;
    private String equipmentName;
    private String equipmentInstructions;

    public String getDeviceNo() {
        return deviceNo;
    }

    public int getEquipmentNo() {
        return equipmentNo;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getEquipmentInstructions() {
        return equipmentInstructions;
    }
}
