/*
 * Declares the single power-record query, which takes a PowerRecord bean alongside the msg id,
 * from, to and token; the reply arrives through the listener.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.PowerRecord;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IPowerDao {
    void cmd_gateway_power_record_query(String msg_id, String from, String to, String token, PowerRecord powerRecord, INettyClient client, ResponseListener resonListener) throws JSONException;
}
