/*
 * Sends one control command to a device through a gateway and reports whether the gateway accepted
 * it to the CodeLibraryListener given at construction. controlKey reads phone and token from
 * shared preferences and makes a fresh message id. It passes the DeviceState to ControlMgmtService
 * together with the inherited nettyClient. A zero status leads to controlKeySuccess. A timeout,
 * any other status, an unreadable status or a JSONException from the send call leads to
 * controlKeyError with one fixed message.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.ControlMgmtService;
import com.bw.smartlife.sdk.serviceImpl.DeviceMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.CodeLibraryListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeLibraryMode extends BWBaseMode {
    private DeviceMgmtService deviceMgmtService;
    private CodeLibraryListener codeLibraryListener;

    public CodeLibraryMode(CodeLibraryListener codeLibraryListener) {
        this.codeLibraryListener = codeLibraryListener;
    }


    public void controlKey(String sn, DeviceState deviceStateModel) {
        String accessUserId = SharePreferenceUtils.getAccessUserPhone();
        String device_test_id = MsgTool.buildMsgId();
        // A new ControlMgmtService is created for each call, so nothing is carried over from an
        // earlier command.
        ControlMgmtService controlMgmtService = new ControlMgmtService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        try {
            controlMgmtService.cmd_device_control(device_test_id, accessUserId, sn, baiweiToken, deviceStateModel, nettyClient, new ResponseListener(device_test_id) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout-------");
                    codeLibraryListener.controlKeyError("控制失败");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "控制" + object.toString());
                    try {
                        // For example, {"status":0} calls controlKeySuccess and {"status":1} calls
                        // controlKeyError. A reply without status throws and is caught below,
                        // ending in the same error callback.
                        int status = object.getInt("status");
                        if (status == 0) {
                            Log.i("sjc--------", "成功控制" + object.toString());
                            codeLibraryListener.controlKeySuccess();
                        } else {
                            codeLibraryListener.controlKeyError("控制失败");
                        }
                    } catch (JSONException e1) {
                        codeLibraryListener.controlKeyError("控制失败");
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            codeLibraryListener.controlKeyError("控制失败");
        }
    }

}
