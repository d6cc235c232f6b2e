/*
 * Declares the hardware version query and two update requests. All three share one signature of
 * tel, gw_sn and token, so calling the wrong one still compiles.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IVersionDao {
    void cmd_hard_ver_query(String msgId, String tel, String gw_sn, String token, INettyClient nettyClient,ResponseListener resonListener) throws JSONException;
    void cmd_request_gw_update(String msgId, String tel, String gw_sn, String token, INettyClient nettyClient,ResponseListener resonListener) throws JSONException;
    void cmd_request_hun_update(String msgId, String tel, String gw_sn, String token, INettyClient nettyClient,ResponseListener resonListener) throws JSONException;
}
