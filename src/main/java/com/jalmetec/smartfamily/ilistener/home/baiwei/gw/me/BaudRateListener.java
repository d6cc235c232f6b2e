/*
 * Covers two operations: reading a baud rate, which returns a BaudRateBean, and setting one. Each
 * operation has its own error callback.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import com.jalmetec.smartfamily.bean.BaudRateBean;

public interface BaudRateListener {
    void onBaudRateSuccess(BaudRateBean baudRate);
    void onBaudRateError(String error);
    void onsetBaudError(String error);
    void onsetBaudSuccess();
}
