/*
 * Outcome of a registration check; success passes a boolean, so both answers arrive through one
 * method.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface UserIsRegisterListener {
    void onUserIsRegisListSuccess(boolean registered);
    void onUserIsRegisListError(String error);
}
