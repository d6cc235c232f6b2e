/*
 * Reports the outcome of a save; success returns a single string, failure an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common;

public interface ISaveGWInfoListener {

    void onSaveGwInfoSuccess(String gwListString);

    void onSaveGwInfoError(String error);
}
