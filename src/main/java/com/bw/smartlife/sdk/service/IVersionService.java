/*
 * Contract for version commands: querying the hardware version and requesting the gw and hun
 * updates. Each takes a message id, sender, receiver and token, plus the client it is sent through
 * and a listener for the response.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IVersionService {
    void cmd_hard_ver_query(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_request_gw_update(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_request_hun_update(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
