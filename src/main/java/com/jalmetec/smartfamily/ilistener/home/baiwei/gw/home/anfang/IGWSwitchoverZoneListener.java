package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.anfang;

public interface IGWSwitchoverZoneListener {
    /**
     * Success reports a single int; error reports message text only.
     */
    void onGWSwitchoverZoneSuccess(int i);

    void onGWSwitchoverZoneError(String error);
}
