/*
 * Adds a user to a gateway through a remote command and tells the AddUserInfoListener given at
 * construction whether it worked. requestData reads the caller's phone and token from shared
 * preferences and builds a fresh message id. It then calls the inherited userService with the
 * gateway sn, the BwUser and the inherited nettyClient. A zero status gives a success callback
 * with no data. A timeout and a non-zero status give fixed messages, while a JSONException passes
 * its own toString text to the error callback.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddUserInfoListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class AddUserInfoMode extends BWBaseMode {
    private AddUserInfoListener addUserInfoListener;

    public AddUserInfoMode(AddUserInfoListener addUserInfoListener) {
        this.addUserInfoListener = addUserInfoListener;
    }

    //添加网关用户
    public void requestData(String sn, BwUser bwUser) {
        final String accessUserId = SharePreferenceUtils.getAccessUserPhone();
        String device_test_id = MsgTool.buildMsgId();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        try {
            // In this call the token comes before sn, unlike the device commands in this package;
            // keep the argument order when editing.
            userService.cmd_remote_gw_user_add(device_test_id,  accessUserId, "", baiweiToken,sn, bwUser,nettyClient, new ResponseListener(device_test_id) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "网络超时");
                    addUserInfoListener.onAddUserInfoListError("网络超时");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "添加用户成功" + object);
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            addUserInfoListener.onAddUserInfoListSuccess();

                        } else {
                            addUserInfoListener.onAddUserInfoListError("网络异常");
                        }
                    } catch (JSONException e) {
                        // The exception text, not a fixed message, goes to the listener, so
                        // callers may see parser wording here.
                        addUserInfoListener.onAddUserInfoListError(e.toString());
                    }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            addUserInfoListener.onAddUserInfoListError(e.toString());
        }
    }
}
