/*
 * Callback pair for a house check: success carries no data, failure a message.
 */
package com.jalmetec.smartfamily.ilistener.me.myhouse;

public interface ICheckHouseListener {
    void onCheckHouseSuccess();

    void onCheckHouseError(String error);
}
