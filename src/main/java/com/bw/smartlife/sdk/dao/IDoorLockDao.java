/*
 * Declares door-lock id commands: query the ids on a device, and edit, delete or add one
 * DoorLockID entry. Unlike the other DAO interfaces here, none of these declares JSONException,
 * and only add takes the extra hasDate flag.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.DoorLockID;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

public interface IDoorLockDao {
    void cmd_gateway_dl_id_query(String msgId, String from, String to, String token, int deviceId, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_gateway_dl_id_edit(String msgId, String from, String to, String token, DoorLockID doorLockID, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_gateway_dl_id_del(String msgId, String from, String to, String token, DoorLockID doorLockID, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_gateway_dl_id_add(String msgId, String from, String to, String token, DoorLockID doorLockID, boolean hasDate, INettyClient nettyClient, ResponseListener resonListener);
}
