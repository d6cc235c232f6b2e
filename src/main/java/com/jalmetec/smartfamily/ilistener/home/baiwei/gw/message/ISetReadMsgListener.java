/*
 * Callback for marking messages read; it reuses the door method names, and success takes no
 * arguments.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message;

public interface ISetReadMsgListener {

    void onDoorSuccess();

    void onDoorError(String errorMsg);
}
