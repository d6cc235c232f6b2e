/*
 * Callback for gateway login; failure also flags whether the gateway was offline.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.main;

public interface ILoginGWListener {
    void onLoginGWSuccess(String number, String message);

    void onLoginGWError(String errorMsg, boolean isGWOffline);
}
