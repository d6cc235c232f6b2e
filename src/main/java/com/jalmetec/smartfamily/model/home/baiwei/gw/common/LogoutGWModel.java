/*
 * Sends a gateway user logout for the stored phone and gateway serial number. The reply is only
 * logged, so neither a response nor a timeout changes any stored state or reaches a caller.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.common;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退出网关
 */

public class LogoutGWModel extends BWBaseMode {
    public LogoutGWModel() {
    }

    public void requestData(){
        final String msgId = MsgTool.buildMsgId();
        GwService gwService = new GwService();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String sn = SharePreferenceUtils.getBaiweiSn();
        try {
            // Unlike the other gateway commands, no token is passed, only the message id, phone
            // and serial number.
            gwService.cmd_gateway_user_logout(msgId,phone,sn,nettyClient,new ResponseListener(msgId){
                @Override
                public void timeout() {
                    Log.i("dbg--------", "timeout: ");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("dbg--------", "onResponse: object--." + object.toString());

                }
            });
        } catch (JSONException e) {
            // A failure to build the request is only printed, and nothing is sent.
            e.printStackTrace();
        }

    }
}
