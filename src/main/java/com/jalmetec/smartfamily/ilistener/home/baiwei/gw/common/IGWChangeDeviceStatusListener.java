/*
 * Reports the outcome of a status change; success passes a boxed Long device id, an int status
 * type and a raw JSONObject.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common;

import org.json.JSONObject;

/**
 * 网关改变设备状态监听
 */
public interface IGWChangeDeviceStatusListener {
    void onGWChangeDeviceStatusSuccess(Long devId , int statusType , JSONObject jsonObject);

    void onGWChangeDeviceStatusError(String error);
}
