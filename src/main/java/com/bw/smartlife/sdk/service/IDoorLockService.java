/*
 * Declares the dl id query, edit, delete and add requests. Unlike most interfaces here, none of
 * them declare JSONException, so an implementation cannot throw it as a checked exception.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.DoorLockID;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

public interface IDoorLockService {
    void cmd_gateway_dl_id_query(String msgId, String from, String to, String token, int deviceId, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_gateway_dl_id_edit(String msgId, String from, String to, String token, DoorLockID dls, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_gateway_dl_id_del(String msgId, String from, String to, String token, DoorLockID dls, INettyClient nettyClient, ResponseListener resonListener);
    /**
     * Add takes an extra boolean open that the other three lack.
     */
    void cmd_gateway_dl_id_add(String msgId, String from, String to, String token, DoorLockID dls, boolean open, INettyClient nettyClient, ResponseListener resonListener);
}
