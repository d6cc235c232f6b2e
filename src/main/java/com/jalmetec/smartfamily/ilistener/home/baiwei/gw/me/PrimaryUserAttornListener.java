/*
 * Outcome of the primary user attorn operation; failure passes an error message string to the
 * implementation.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface PrimaryUserAttornListener {
    /**
     * Success carries no data.
     */
    void onPrimaryUserAttornSuccess();

    void onPrimaryUserAttornError(String error);
}
