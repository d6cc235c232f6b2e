/*
 * Outcome of a background music command; success passes a device id string, failure an error
 * message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control;

/**
 * 网关控制背景音乐
 */
public interface IGWControlBMusicListener {
    void onGWControlBMusicSuccess(String devId);

    void onGWControlBMusicError(String error);
}
