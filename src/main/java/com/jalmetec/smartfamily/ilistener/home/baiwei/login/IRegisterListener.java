/*
 * Callback for registration; failure carries a numeric error code as well as the message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.login;

public interface IRegisterListener {

    void onRegisterSuccess(String message);

    void onRegisterError(String errorMsg, int errorCode);
}
