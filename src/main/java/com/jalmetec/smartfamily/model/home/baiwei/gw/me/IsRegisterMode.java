/*
 * Asks the remote user service whether a code belongs to a registered user and reports a boolean
 * to a UserIsRegisterListener. requestData sends the check through the inherited userService and
 * nettyClient with the stored phone and token, then returns; the answer arrives later in
 * onResponse or timeout. A non-zero status and a timeout share one fixed error message. JSON
 * failures instead pass the exception's text.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.UserIsRegisterListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class IsRegisterMode extends BWBaseMode {
    private UserIsRegisterListener listener;

    public IsRegisterMode(UserIsRegisterListener listener) {
        this.listener = listener;
    }

    public void requestData(String code){
        String msgId = MsgTool.buildMsgId();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        try {
            // The same msgId is given to the request and to the ResponseListener that receives its
            // answer.
            userService.cmd_remote_user_reg_check(msgId,phone,code,
                    SharePreferenceUtils.getBaiweiToken(),nettyClient,
                    new ResponseListener(msgId){
                        @Override
                        public void timeout() {
                            Log.i("sjc--------", "timeout: ");
                            listener.onUserIsRegisListError("网络异常");
                        }

                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            super.onResponse(jsonObject);
                            Log.i("sjc--------", "是否注册onResponse:" + jsonObject.toString());
                            try {
                                int status = jsonObject.getInt("status");
                                // On status 0 the user object's registered field decides the
                                // result: 0 maps to false and any other integer to true, so 1 or 2
                                // both give true.
                                if (status == 0) {
                                    JSONObject jsonb = jsonObject.getJSONObject("user");
                                    int isRegis = jsonb.getInt("registered");
                                    if (isRegis == 0) {
                                        listener.onUserIsRegisListSuccess(false);
                                    } else {
                                        listener.onUserIsRegisListSuccess(true);
                                    }
                                } else {
                                    // A non-zero status reuses the message sent on timeout.
                                    listener.onUserIsRegisListError("网络异常");
                                }
                            } catch (JSONException e) {
                                // A missing user object or registered field lands here, and the
                                // listener receives the exception's toString text rather than a
                                // fixed message.
                                e.printStackTrace();
                                listener.onUserIsRegisListError(e.toString());
                            }
                        }
                    });
        } catch (JSONException e) {
            // A failure while building or sending the request is also reported with the
            // exception's text.
            listener.onUserIsRegisListError(e.toString());
        }
    }
}
