/*
 * Declares device management commands for a gateway: add, edit and delete a device, query and set
 * the baud rate, query a device's commands, and edit a device together with its IR command list.
 * Each takes a message id, sender, target and token plus an INettyClient and a ResponseListener,
 * and each may throw JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import java.util.List;
import org.json.JSONException;

public interface IDeviceMgmtDao {
    void cmd_gateway_device_add(String msgId, String tel, String to, String token, DeviceModel deviceModel, INettyClient client, ResponseListener listener) throws JSONException;
    void cmd_gateway_device_edit(String msgId, String tel, String to, String token, DeviceModel deviceModel, INettyClient client, ResponseListener listener) throws JSONException;
    void cmd_gateway_device_del(String msgId, String tel, String to, String token, int device_id, INettyClient client, ResponseListener listener) throws JSONException;
    void cmd_gateway_baud_query(String msgId, String tel, String to, String token, int device_id, INettyClient client, ResponseListener listener) throws JSONException;
    /**
     * The baud-set values arrive as an untyped Object array, so the caller and the implementation
     * must agree on element order and types.
     */
    void cmd_gateway_baud_set(String msgId, String tel, String to, String token, Object[] parame, INettyClient client, ResponseListener listener) throws JSONException;
    void cmd_gateway_device_cmd_query(String msgId, String tel, String to, String token, int deviceId, INettyClient client, ResponseListener listener) throws JSONException;
    void cmd_gateway_device_edit_ir_data_transport(String msgId, String tel, String to, String token, DeviceModel deviceModel, List<DeviceModelCMDList> lists, INettyClient client, ResponseListener listener) throws JSONException;
}
