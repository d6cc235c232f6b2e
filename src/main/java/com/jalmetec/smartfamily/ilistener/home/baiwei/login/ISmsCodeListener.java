/*
 * Callback for requesting an SMS code, reporting a message on success or an error.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.login;

public interface ISmsCodeListener {

    void onRegisterCodeSuccess(String message);

    void onRegisterCodeError(String errorMsg);
}
