/*
 * Two independent success and error pairs, one for device management and one for a device item.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface DeviceManageListener {
    void onDeviceManageSuccess();

    void onDeviceManageError(String error);

    void onDeviceItemSuccess();

    void onDeviceItemError(String error);
}
