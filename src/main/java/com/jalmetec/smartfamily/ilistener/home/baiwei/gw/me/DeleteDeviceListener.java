/*
 * Handles two operations: editing a device, whose success returns a DeviceModel from the
 * com.bw.smartlife.sdk package, and deleting one, whose success returns nothing.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import com.bw.smartlife.sdk.bean.DeviceModel;

public interface DeleteDeviceListener {
    void onDeviceEditLSuccess(DeviceModel device);

    void ondeviceEditLError(String error);

    void onDeleteDeviceLSuccess();

    void onDeleteDeviceLError(String error);
}
