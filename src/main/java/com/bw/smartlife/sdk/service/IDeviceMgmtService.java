/*
 * Declares device management requests: command query, add, edit, delete, an edit that also carries
 * ir command lists, and baud query and set. Device ids are plain ints here, and every method may
 * throw JSONException.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import java.util.List;
import org.json.JSONException;

public interface IDeviceMgmtService {
    void cmd_gateway_device_cmd_query(String msgId, String from, String to, String token, int DeviceID, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_device_add(String msgId, String from, String to, String token, DeviceModel deviceModel, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_device_edit(String msgId, String from, String to, String token, DeviceModel deviceModel, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Passes the device together with its DeviceModelCMDList entries in one request.
     */
    void cmd_gateway_device_edit_ir_data_transport(String msgId, String from, String to, String token, DeviceModel deviceModel, List<DeviceModelCMDList> deviceModelCMDs, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_device_del(String msgId, String from, String to, String token, int id, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_baud_query(String msgId, String from, String to, String token, int deviceId, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Takes an untyped Object array, so the compiler checks neither the element count, nor the
     * order, nor the types. They must match what the implementation reads.
     */
    void cmd_gateway_baud_set(String msgId, String from, String to, String token, Object[] objects, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
