/*
 * Outcome of adding a linkage; success passes a raw JSONObject for the implementation to read.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import org.json.JSONObject;

public interface AddLinkageListener {
    void onAddLinkageListenerSuccess(JSONObject object);
    void onAddLinkageListenerError(String error);
}
