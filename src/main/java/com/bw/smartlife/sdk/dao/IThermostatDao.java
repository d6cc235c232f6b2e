/*
 * Declares the work-mode config and get requests. Both take a WorkModel and may throw
 * JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.WorkModel;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IThermostatDao {
    void cmd_gateway_workmode_config(String msgId, String from, String to, String token, WorkModel workmode, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * The get request takes a whole WorkModel too, not just an id.
     */
    void cmd_gateway_workmode_get(String msgId, String from, String to, String token, WorkModel workmode, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
