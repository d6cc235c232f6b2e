/*
 * Callback for adding a gateway: empty success, or an error message on failure.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.main;

public interface IAddGWListener {
    void onAddGWSuccess();

    void onAddGWError(String errorMsg);
}
