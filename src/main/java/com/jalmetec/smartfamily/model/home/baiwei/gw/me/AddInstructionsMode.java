/*
 * Uploads infrared command data for one device to a gateway and reports the result to the
 * AddInstructionsListener given at construction. requestData takes the user phone and token from
 * shared preferences, a fresh message id and the inherited nettyClient. It passes them, with the
 * device model and its command list, to DeviceMgmtService. A zero status in the reply leads to the
 * success callback, which carries no payload. A timeout, a non-zero status, an unreadable status
 * or a JSONException from the send call leads to the error callback.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.DeviceMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddInstructionsListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddInstructionsMode extends BWBaseMode {
    private AddInstructionsListener addInstructionsListener;

    public AddInstructionsMode(AddInstructionsListener addInstructionsListener) {
        this.addInstructionsListener = addInstructionsListener;
    }

    /**
     * Replaced with a new instance on each requestData call, so the field only ever holds the
     * latest one.
     */
    private DeviceMgmtService deviceMgmtService;


    public void requestData(String sn, DeviceModel deviceModelinfo, List<DeviceModelCMDList> listinfo) {
        final String accessUserId = SharePreferenceUtils.getAccessUserPhone();
        String device_test_id = MsgTool.buildMsgId();
        deviceMgmtService = new DeviceMgmtService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        try {
            // When deviceModelinfo or listinfo is null, no command is sent and neither listener
            // callback runs. A caller waiting on the listener then hears nothing.
            if (deviceMgmtService != null && deviceModelinfo != null && listinfo != null) {
                deviceMgmtService.cmd_gateway_device_edit_ir_data_transport(device_test_id, accessUserId, sn, baiweiToken, deviceModelinfo, listinfo, nettyClient,
                        new ResponseListener(device_test_id) {
                            @Override
                            public void timeout() {
                                // A timeout has its own message, separate from the one used for
                                // refused or unreadable replies.
                                addInstructionsListener.onAddInstructionsListenerError("网络超时");
                            }

                            @Override
                            public void onResponse(JSONObject object) {
                                super.onResponse(object);
                                Log.i("sjc--------", "key===" + object.toString());
                                try {
                                    // Only status is read. For example, {"status":0} succeeds,
                                    // {"status":2} fails, and a reply lacking status throws and is
                                    // caught below.
                                    int status = object.getInt("status");
                                    if (status == 0) {
                                        Log.i("sjc--------", "key===" + object.toString());
                                        addInstructionsListener.onAddInstructionsListenerSuccess();
                                    } else {
                                        addInstructionsListener.onAddInstructionsListenerError("添加失败");
                                    }
                                } catch (JSONException e) {
                                    addInstructionsListener.onAddInstructionsListenerError("添加失败");
                                }
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            addInstructionsListener.onAddInstructionsListenerError("添加失败");
        }
    }

}
