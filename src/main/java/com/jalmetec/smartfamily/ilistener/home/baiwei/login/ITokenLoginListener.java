/*
 * Callback for token login; both methods take one string, and the success parameter is also named
 * errorMsg.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.login;

public interface ITokenLoginListener {

    void onTokenLoginSuccess(String errorMsg);

    void onTokenLoginError(String errorMsg);
}
