/*
 * Outcome of adding user info; success carries no data, failure carries an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface AddUserInfoListener {
    void onAddUserInfoListSuccess();
    void onAddUserInfoListError(String error);
}
