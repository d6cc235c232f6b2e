/*
 * Sends one device-control command to a gateway and reports the outcome to the listener given at
 * construction. requestData sends the desired DeviceState with the stored token and phone. A
 * status 0 reply passes the caller's deviceStatusInfoID back unchanged, together with the device
 * id and status object from the reply. Every other outcome, whether timeout, error status or
 * malformed JSON, ends in onGWChangeDeviceStatusError with a message.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.common;

import android.util.Log;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.ControlMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class GWChangeDeviceStatusModel extends BWBaseMode{
    private IGWChangeDeviceStatusListener listener;

    public GWChangeDeviceStatusModel(IGWChangeDeviceStatusListener listener) {
        this.listener = listener;
    }

    /**
     * deviceStatusInfoID is not sent to the gateway; it is only handed back to the listener on
     * success.
     */
    public void requestData(String sn, DeviceState deviceState , final Long deviceStatusInfoID) {
        final String msgId = MsgTool.buildMsgId();
        ControlMgmtService controlMgmtService = new ControlMgmtService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        try {
            controlMgmtService.cmd_device_control(msgId, phone, sn, token, deviceState, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    LogUtil.i("timeout: ");
                    listener.onGWChangeDeviceStatusError("响应超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("dbg--------", "onResponse: --" + object.toString());
                    super.onResponse(object);

                    try {
                        int status  = object.getInt("status");
                        if(status == 0){
                            // A status 0 reply lacking the device object, device_id or
                            // device_status goes to the catch and is reported as a load error, not
                            // as success.
                            JSONObject device = object.getJSONObject("device");
                            int device_id = device.getInt("device_id");
                            JSONObject device_status = device.getJSONObject("device_status");

                            listener.onGWChangeDeviceStatusSuccess(deviceStatusInfoID,device_id,device_status);
                        }else{
                            // Two status codes, 1073750277 and 501, get their own messages; any
                            // other nonzero status gets the generic control-failure message.
                            if(1073750277 == status){
                                listener.onGWChangeDeviceStatusError("指定的发送目标已经离线!");
                            }else if(501 == status){
                                //设备离线
                                listener.onGWChangeDeviceStatusError("设备离线!");
                            }else{
                                listener.onGWChangeDeviceStatusError("控制失败!");
                            }

                        }
                    } catch (JSONException e) {
                        listener.onGWChangeDeviceStatusError("数据加载错误!");
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            // Raised when building the request fails; the listener then receives the same
            // load-error message as for a malformed reply.
            listener.onGWChangeDeviceStatusError("数据加载错误!");
            e.printStackTrace();
        }
    }
}
