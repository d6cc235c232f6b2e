/*
 * Sends two gateway management commands through GwMgmtService: zb_net_open with a time value, and
 * cmd_gw_identify for a single device. Each command reads the stored phone and token, makes a
 * fresh message id, and waits on an anonymous ResponseListener. Status 0 calls the matching
 * success callback. Other outcomes call the matching error callback: onDeviceManageError for
 * zb_net_open and onDeviceItemError for identify. The two commands share one listener but never
 * share callbacks.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.DeviceManageListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceManageMode extends BWBaseMode {

    /**
     * Receives the results of both commands through two separate callback pairs.
     */
    private DeviceManageListener deviceManageListener;

    public DeviceManageMode(DeviceManageListener deviceManageListener) {
        this.deviceManageListener = deviceManageListener;
    }

    /**
     * sn names the gateway, and time is passed straight to zb_net_open with no range check here.
     */
    public void requestData(String sn, int time) {
        String id = SharePreferenceUtils.getAccessUserPhone();
        String tag = MsgTool.buildMsgId();
        GwMgmtService gwmgmtservice = new GwMgmtService();
        try {
            gwmgmtservice.cmd_gateway_zb_net_open(tag, id, sn, SharePreferenceUtils.getBaiweiToken(), time, nettyClient, new ResponseListener(tag) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout==");
                    // A timeout reports the same network message as a non-zero status.
                    deviceManageListener.onDeviceManageError("网络异常");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "object==" + object.toString());
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            deviceManageListener.onDeviceManageSuccess();
                        } else {
                            deviceManageListener.onDeviceManageError("网络异常");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply without an integer status passes the exception text instead of
                        // the fixed message used by the timeout and status paths.
                        deviceManageListener.onDeviceManageError(e.toString());
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure while building the command is also reported as the exception text.
            deviceManageListener.onDeviceManageError(e.toString());
        }
    }

    /**
     * Sends cmd_gw_identify for deviceId with the given time. Results go to the item
     * callbacks, so they never mix with zb_net_open results on the same listener.
     */
    public void deviceReport(String sn, Integer deviceId, Integer time) {
        String id = SharePreferenceUtils.getAccessUserPhone();
        String tag = MsgTool.buildMsgId();
        GwMgmtService gwmgmtservice = new GwMgmtService();
        try {
            // deviceId and time are boxed Integers and are passed on without a null check here.
            gwmgmtservice.cmd_gw_identify(tag, id, sn, SharePreferenceUtils.getBaiweiToken(), deviceId, time, nettyClient, new ResponseListener(tag) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout==");
                    deviceManageListener.onDeviceItemError("网络异常");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "发送==" + object.toString());
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            deviceManageListener.onDeviceItemSuccess();
                        } else {
                            deviceManageListener.onDeviceItemError("网络异常");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        deviceManageListener.onDeviceItemError("网络异常");
                    }
                }
            });
        } catch (JSONException e) {
            // Unlike the other send-time handlers in this document, this one prints no stack trace
            // and reports the fixed message rather than the exception text.
            deviceManageListener.onDeviceItemError("网络异常");
        }


    }
}
