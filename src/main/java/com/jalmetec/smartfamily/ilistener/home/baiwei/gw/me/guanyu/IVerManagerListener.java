/*
 * Callback for a gateway query, reporting framework, hardware, name and number strings, or an
 * error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.guanyu;

public interface IVerManagerListener {

    void onGwQuerySuccess(String framework, String hardware, String name, String number);

    void onVerManagerError(String errorMsg);
}
