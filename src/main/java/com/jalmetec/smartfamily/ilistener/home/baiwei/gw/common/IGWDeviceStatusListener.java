/*
 * Success passes no data; failure passes only an error message string.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common;

/**
 * 网关获取设备的一些状态信息
 */
public interface IGWDeviceStatusListener {

    void onGWDeviceStatusSuccess();

    void onGWDeviceStatusError(String errorMsg);
}
