/*
 * Outcome of adding a device; success delivers a MyDeviceBean, failure an error message string.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import com.jalmetec.smartfamily.bean.MyDeviceBean;

public interface AddDeviceListener {
    void onAddDeviceListSuccess(MyDeviceBean device);
    void onAddDeviceListError(String error);
}
