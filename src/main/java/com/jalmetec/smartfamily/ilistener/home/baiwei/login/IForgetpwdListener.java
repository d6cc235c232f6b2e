/*
 * Callback for the forgotten-password request, passing a message string on success or failure.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.login;

public interface IForgetpwdListener {

    void onForgetpwdSuccess(String message);

    void onForgetpwdError(String errorMsg);
}
