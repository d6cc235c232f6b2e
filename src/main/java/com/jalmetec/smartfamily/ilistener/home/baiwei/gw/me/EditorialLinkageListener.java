/*
 * Reports the outcome with a raw JSONObject on success and an error message string on failure.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import org.json.JSONObject;

public interface EditorialLinkageListener {

    void onEditorialLinkageSuccess(JSONObject object);

    void onEditorialLinkageError(String error);
}
