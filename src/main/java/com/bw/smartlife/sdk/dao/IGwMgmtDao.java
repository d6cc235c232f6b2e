/*
 * Declares gateway management commands: open the zb network for a given time, set the gateway
 * alias, identify a device for a time, and set the language. cmd_gw_identify takes boxed Integer
 * values, so the compiler accepts null for both.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IGwMgmtDao {
    void cmd_gateway_zb_net_open(String msg_id, String from, String to, String token, int time, INettyClient client, ResponseListener resonListener) throws JSONException;
    void cmd_gw_alias_set(String msg_id, String from, String to, String token, String name, INettyClient client, ResponseListener resonListener) throws JSONException;
    void cmd_gw_identify(String msg_id, String from, String to, String token, Integer device_id, Integer time, INettyClient client, ResponseListener resonListener) throws JSONException;
    void cmd_set_language(String msg_id, String from, String to, String token, String language, INettyClient client, ResponseListener resonListener) throws JSONException;
}
