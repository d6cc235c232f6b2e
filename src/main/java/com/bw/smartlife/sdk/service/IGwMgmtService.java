/*
 * Declares gateway settings requests: opening the zb network for a number of seconds, alias,
 * identify and language. All of them may throw JSONException.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IGwMgmtService {
    void cmd_gateway_zb_net_open(String msgId, String from, String to, String token, int second, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gw_alias_set(String msgId, String from, String to, String token, String name, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * deviceId and time are boxed Integers, so null compiles, and an int passed in is autoboxed.
     */
    void cmd_gw_identify(String msgId, String from, String to, String token, Integer deviceId, Integer time, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_set_language(String msgId,String from, String to,String token,String language, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
