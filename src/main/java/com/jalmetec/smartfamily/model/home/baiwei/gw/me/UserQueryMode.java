/*
 * Sends a gateway user query for the given id through the inherited userService and nettyClient,
 * using the stored phone and token and a fresh message id. The reply is logged and, when its
 * status is 0, its users array is walked, but no result is passed back to the caller.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserQueryMode extends BWBaseMode {
    /**
     * This empty array is passed as the user argument of every query this instance sends.
     */
    String[] user = new String[]{};

    public void requestData(String id) {
        String acountId = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        String token = SharePreferenceUtils.getBaiweiToken();
        try {
            // The ResponseListener is created with the same msgId that goes out in the request, so
            // request and reply handler carry one id.
            userService.cmd_gateway_user_query(msgId, acountId, id, token, user, nettyClient, new ResponseListener(msgId) {
                @Override
                public void onResponse(JSONObject msg) {
                    Log.i("sjc--------", "个人onResponse:" + msg.toString());
                    super.onResponse(msg);

                    try {
                        int status = msg.getInt("status");
                        // Only status 0 reads the users array; any other status ends the handler
                        // after the log line above.
                        if (status == 0) {
                            JSONArray users = msg.getJSONArray("users");
                            for (int i = 0; i < users.length(); i++) {
                                JSONObject jsonObject = users.getJSONObject(i);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout: ");
                }
            });

        } catch (
                JSONException e) {
            // A JSONException while building or sending the request is only printed; there is no
            // retry and no callback.
            e.printStackTrace();
        }
    }
}
