/*
 * Callback for account login: an access code on success, an error message otherwise.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.login;

public interface ILoginListener {

    void onLoginSuccess(String accessCode);

    void onLoginError(String errorMsg);
}
