/*
 * Two no-argument callbacks that report whether a service connection succeeded or failed.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.common;

public interface IServiceConnectListener {
    void onServiceConnectSuccess();

    void onServiceConnectError();
}
