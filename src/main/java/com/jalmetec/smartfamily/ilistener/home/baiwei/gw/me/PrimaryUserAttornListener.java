package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface PrimaryUserAttornListener {
    /**
     * Success carries no data; the parameter s holds the error message.
     */
    void onPrimaryUserAttornSuccess();

    void onPrimaryUserAttornError(String s);
}
