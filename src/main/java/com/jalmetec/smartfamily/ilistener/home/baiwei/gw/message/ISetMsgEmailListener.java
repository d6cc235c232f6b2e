/*
 * Callback for setting the message email: empty success, or an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message;

public interface ISetMsgEmailListener {

    void onSetMsgEmailSuccess();

    void onSetMsgEmailError(String errorMsg);
}
