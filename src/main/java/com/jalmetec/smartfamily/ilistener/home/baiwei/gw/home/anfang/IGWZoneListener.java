/*
 * Outcome of a zone request; success carries no data, failure carries an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.anfang;

public interface IGWZoneListener {
    void onGWZoneSuccess();

    void onGWZoneError(String error);
}
