/*
 * Outcome of adding instructions; success carries no data, failure carries an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface AddInstructionsListener {
    void onAddInstructionsListenerSuccess();
    void onAddInstructionsListenerError(String error);
}
