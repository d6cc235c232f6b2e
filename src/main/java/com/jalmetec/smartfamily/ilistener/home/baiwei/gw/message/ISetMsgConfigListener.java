/*
 * Callback for saving message configuration: empty success, or failure with an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message;

public interface ISetMsgConfigListener {

    void onSetMsgConfigSuccess();

    void onSetMsgConfigError(String errorMsg);
}
