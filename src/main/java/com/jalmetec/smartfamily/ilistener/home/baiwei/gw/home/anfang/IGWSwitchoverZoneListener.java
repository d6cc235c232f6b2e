package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.anfang;

public interface IGWSwitchoverZoneListener {
    /**
     * Success reports the zone id; error reports message text only.
     */
    void onGWSwitchoverZoneSuccess(int zoneId);

    void onGWSwitchoverZoneError(String error);
}
