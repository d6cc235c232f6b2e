/*
 * Sends a gateway command that adds one device and turns the reply into a MyDeviceBean for the
 * AddDeviceListener given at construction. requestData reads the user phone and token from shared
 * preferences and builds a fresh message id. It passes these, with the sn, the DeviceModel and the
 * inherited nettyClient, to DeviceMgmtService. The result arrives later through the anonymous
 * ResponseListener: a zero status leads to onAddDeviceListSuccess, while a timeout, a non-zero
 * status, an unreadable reply or a JSONException from the send call each lead to
 * onAddDeviceListError with one fixed message.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.DeviceMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.MyDeviceBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddDeviceListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceMode extends BWBaseMode {

    /**
     * Gets each outcome of requestData, possibly after requestData has returned, because the
     * callbacks run from the ResponseListener.
     */
    private AddDeviceListener addDeviceListener;

    public AddDeviceMode(AddDeviceListener addDeviceListener) {
        this.addDeviceListener = addDeviceListener;
    }

    public void requestData(String sn, DeviceModel deviceModel) {
        // Declared final because the anonymous listener below uses it to parse the device object.
        final Gson gson = new Gson();
        String accessUserId = SharePreferenceUtils.getAccessUserPhone();
        // The listener is created with this same id, so it is built for the command it waits on.
        String device_test_id = MsgTool.buildMsgId();
        DeviceMgmtService deviceMgmtService = new DeviceMgmtService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        try {
            deviceMgmtService.cmd_gateway_device_add(device_test_id, accessUserId, sn, baiweiToken, deviceModel, nettyClient, new ResponseListener(device_test_id) {
                @Override
                public void timeout() {
                    // A timeout is logged and reported through the error callback.
                    Log.i("sjc--------", "timeout");
                    addDeviceListener.onAddDeviceListError("添加设备失败");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        Log.e("sjc--------", "设备IDE+" + object.toString());
                        // For example, {"status":0,"device":{...}} gives a MyDeviceBean.
                        // {"status":3} goes to the else branch. A reply without status, or with
                        // status 0 but no device object, throws and lands in the catch below.
                        int status = object.getInt("status");
                        if (status == 0) {
                            JSONObject jsonObject = object.getJSONObject("device");
                            MyDeviceBean myDeviceBean = gson.fromJson(jsonObject.toString(), MyDeviceBean.class);
                            addDeviceListener.onAddDeviceListSuccess(myDeviceBean);
                            LogUtil.e("添加设备"+object.toString());

                        } else {
                            LogUtil.e("status=="+1+object.toString());
                            addDeviceListener.onAddDeviceListError("添加设备失败");
                        }
                    } catch (JSONException e1) {
                        addDeviceListener.onAddDeviceListError("添加设备失败");
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            addDeviceListener.onAddDeviceListError("添加设备失败");
        }

    }
}
