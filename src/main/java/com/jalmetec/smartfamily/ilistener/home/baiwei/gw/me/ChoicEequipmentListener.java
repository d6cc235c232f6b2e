/*
 * A plain two-way outcome: success carries no data, failure carries an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface ChoicEequipmentListener {
    void onChoicEequipmentSuccess();
    void onChoicEequipmentError(String error);
}
