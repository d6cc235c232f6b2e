/*
 * Callback pair for a user info update: success carries no data, failure a message.
 */
package com.jalmetec.smartfamily.ilistener.me;

public interface IUpdateUserInfoListener {
    void onUpdateUserInfoSuccess();

    void onUpdateUserInfoError(String error);
}
