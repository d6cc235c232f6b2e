/*
 * Declares the power-record query, with the same parameter types and order as IPowerDao; the
 * PowerRecord bean is passed whole.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.PowerRecord;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IPowerService {
    void cmd_gateway_power_record_query(String msgId, String from, String to, String token, PowerRecord powerRecord, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
