/*
 * Declares one state query by a type string; its signature matches
 * cmd_gateway_device_state_get_type in IGwService.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IEnvironmentService {
    void cmd_gateway_device_state_get_type(String msgId, String tel, String to, String token, String Type, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
