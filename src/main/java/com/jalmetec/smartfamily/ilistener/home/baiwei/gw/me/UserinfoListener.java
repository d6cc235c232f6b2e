/*
 * Success carries no data and failure carries an error message; it reuses two method names from
 * UserListListener, but the success method takes no arguments.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface UserinfoListener {
    void onUserListSuccess();

    void onUserListError(String error);

}
