/*
 * Sets a gateway user's device permissions and reports the result to the ChoicEequipmentListener
 * given at construction. requestData sends the Permission, the stored phone and token, a fresh
 * message id and the inherited nettyClient through the inherited userService. A zero status in the
 * reply gives a success callback without data. A timeout, a non-zero status, a missing status and
 * a JSONException from the send call each give the error callback with one fixed message.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.Permission;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.ChoicEequipmentListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoicEequipmentMode extends BWBaseMode {
    private ChoicEequipmentListener choicEequipmentListener;

    public ChoicEequipmentMode(ChoicEequipmentListener choicEequipmentListener) {
        this.choicEequipmentListener = choicEequipmentListener;
    }

    //选择设备
    public void requestData(String sn, Permission permission) {
        final String accessUserId = SharePreferenceUtils.getAccessUserPhone();
        String device_test_id = MsgTool.buildMsgId();
        try {
            // The token is read from preferences inside the argument list, so it is fetched at the
            // moment of this call, before the command is sent.
            userService.cmd_gateway_user_permission_set(device_test_id,  accessUserId,sn, SharePreferenceUtils.getBaiweiToken(), permission, nettyClient, new ResponseListener(device_test_id) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    choicEequipmentListener.onChoicEequipmentError("网络异常");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "选择设备object===" + object.toString());
                    try {
                        // For example, {"status":0} succeeds and {"status":5} fails. A reply with
                        // no status throws into the catch and is reported the same way as a
                        // failure.
                        int status = object.getInt("status");
                        if (status == 0) {
                            choicEequipmentListener.onChoicEequipmentSuccess();
                        } else {
                            choicEequipmentListener.onChoicEequipmentError("网络异常");
                        }
                    } catch (JSONException e) {

                        choicEequipmentListener.onChoicEequipmentError("网络异常");
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            choicEequipmentListener.onChoicEequipmentError("网络异常");
        }
    }

}
