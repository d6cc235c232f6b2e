package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface UserIsRegisterListener {
    /**
     * Success reports registration as a boolean, though the parameter is named devList.
     */
    void onUserIsRegisListSuccess(boolean devList);
    void onUserIsRegisListError(String error);
}
