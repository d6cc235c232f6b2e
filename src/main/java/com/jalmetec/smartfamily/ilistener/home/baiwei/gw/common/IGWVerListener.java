/*
 * Three outcomes for a version check: data changed for a device id string, nothing changed, or an
 * error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common;

/**
 * 网关版本信息监听
 */
public interface IGWVerListener {
    void onGWVerDataChange(String devId);

    void onGWVerNoChange();

    void onGWVerError(String error);
}
