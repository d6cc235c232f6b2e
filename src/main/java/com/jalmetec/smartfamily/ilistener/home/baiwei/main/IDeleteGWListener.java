/*
 * Callback for deleting a gateway; success passes a number string, failure an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.main;

public interface IDeleteGWListener {
    void onDeleteGWSuccess(String number);

    void onDeleteGWError(String errorMsg);
}
