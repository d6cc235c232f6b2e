/*
 * Callback for unread counts: success gives a type string and its unread number, or an error.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message;

public interface IUnreadMessageListener {

    void onUnreadSuccess(String type, int unReadNum);

    void onUnreadError(String errorMsg);
}
