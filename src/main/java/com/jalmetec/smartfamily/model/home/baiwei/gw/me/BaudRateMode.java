/*
 * Queries and sets serial baud rates on a gateway for the BaudRateListener given at construction.
 * requestData asks for the setting of one port; on a zero status it maps the reply's device object
 * to a BaudRateBean for onBaudRateSuccess. setBaud sends an Object[] of settings and reports
 * through onsetBaudSuccess or onsetBaudError. Both read phone and token from shared preferences,
 * make a fresh message id and send over the inherited nettyClient. Neither method relies on the
 * other having run, so they may be called in any order.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.DeviceMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.BaudRateBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.BaudRateListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class BaudRateMode extends BWBaseMode {
    private BaudRateListener baudRateListener;

    public BaudRateMode(BaudRateListener baudRateListener) {
        this.baudRateListener = baudRateListener;
    }

    /**
     * Reassigned by both requestData and setBaud before each send; neither reads an instance left
     * by an earlier call.
     */
    private DeviceMgmtService deviceMgmtService;

    public void requestData(String sn, int port) {
        // Final because the anonymous listener uses it to parse the device object in the reply.
        final Gson gson = new Gson();
        String accessUserId = SharePreferenceUtils.getAccessUserPhone();
        String device_test_id = MsgTool.buildMsgId();
        deviceMgmtService = new DeviceMgmtService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        try {
            // The port selects which serial port's rate the gateway is asked about; it is sent as
            // given, with no range check here.
            deviceMgmtService.cmd_gateway_baud_query(device_test_id, accessUserId, sn, baiweiToken, port, nettyClient, new ResponseListener(device_test_id) {
                @Override
                public void timeout() {
                    baudRateListener.onBaudRateError("网络超时");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        // For example, {"status":0,"device":{...}} yields a BaudRateBean. A
                        // non-zero status goes to the else branch, and status 0 without a device
                        // object throws into the catch.
                        int status = object.getInt("status");
                        if (status == 0) {
                            Log.i("sjc--------", "波特率" + object.toString());
                            JSONObject jsonObject = object.getJSONObject("device");
                            BaudRateBean baudRateBean = gson.fromJson(jsonObject.toString(), BaudRateBean.class);
                            baudRateListener.onBaudRateSuccess(baudRateBean);

                        } else {
                            baudRateListener.onBaudRateError("网络超时");
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        // This branch reports the exception text, while the other failure branches
                        // of the query use a fixed message.
                        baudRateListener.onBaudRateError(e1.toString());
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            baudRateListener.onBaudRateError("网络超时");
        }
    }

    /**
     * The objects array is handed to cmd_gateway_baud_set without being read or checked here, so
     * its contents and order are the caller's responsibility.
     */
    public void setBaud(String sn, Object[] objects) {
        String accessUserId = SharePreferenceUtils.getAccessUserPhone();
        String device_test_id = MsgTool.buildMsgId();
        deviceMgmtService = new DeviceMgmtService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        try {
            deviceMgmtService.cmd_gateway_baud_set(device_test_id, accessUserId, sn, baiweiToken, objects, nettyClient, new ResponseListener(device_test_id) {
                @Override
                public void timeout() {
                    baudRateListener.onsetBaudError("设置波特率失败");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        // Only the status is checked; the body of a successful reply is not read.
                        if (status == 0) {
                            baudRateListener.onsetBaudSuccess();

                        } else {
                            baudRateListener.onsetBaudError("设置波特率失败");
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        baudRateListener.onsetBaudError("设置波特率失败");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            baudRateListener.onsetBaudError("设置波特率失败");
        }
    }

}
