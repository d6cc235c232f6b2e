/*
 * Declares one command that reads device states by a type string, with the same signature as
 * IGwDao's method.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IEnvironmentDao {
    void cmd_gateway_device_state_get_type(String msgId, String tel, String to, String token, String type, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
