/*
 * Declares the same two requests as IThirdAuthDao. The token request takes a code and appId but no
 * token, and the user add takes token, gatewaySn, appId and gwCheckcode.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IThirdAuthService {
    void cmd_remote_third_gettoken(String msgId, String from, String code, String appId, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_third_user_add(String msgId, String from, String token, String gatewaySn, String appId, String gwCheckcode, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
