/*
 * Edits or deletes a gateway user through the inherited userService and reports both outcomes to a
 * single UserinfoListener. Both methods follow the same shape: stored phone and token, a fresh
 * message id, and an anonymous ResponseListener whose status 0 calls onUserListSuccess. Edit and
 * delete use the same callbacks, so the callback alone does not say which request finished, and
 * the caller has to keep track of what it sent. A timeout reports a timeout message, a non-zero
 * status reports a network message, and JSON failures report the exception text.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.UserinfoListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUserMode extends BWBaseMode {
    /**
     * Receives the results of both requestData and deleteUser through the same two callbacks.
     */
    private UserinfoListener userinfoListener;

    public EditUserMode(UserinfoListener userinfoListener) {
        this.userinfoListener = userinfoListener;
    }

    /**
     * userService and nettyClient come from BWBaseMode. The third argument is an empty string, and
     * sn is passed after the token.
     */
    public void requestData(String sn, BwUser bwUser) {
        String id = SharePreferenceUtils.getAccessUserPhone();
        String tag = MsgTool.buildMsgId();
        try {

            userService.cmd_remote_gw_user_edit(tag, id, "", SharePreferenceUtils.getBaiweiToken(), sn, bwUser, nettyClient, new ResponseListener(tag) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "网络超时");
                    userinfoListener.onUserListError("网络超时");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            // Success carries no data; the listener only learns that the gateway
                            // answered with status 0.
                            userinfoListener.onUserListSuccess();
                        } else {
                            userinfoListener.onUserListError("网络异常");
                        }

                    } catch (JSONException e) {
                        // A reply without an integer status reports the exception text instead of
                        // a fixed message.
                        userinfoListener.onUserListError(e.toString());
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            userinfoListener.onUserListError(e.toString());
        }

    }

    /**
     * Uses the same argument order as the edit: an empty third argument, the token, then sn and
     * the user to delete.
     */
    public void deleteUser(String sn, BwUser bwUser) {
        String id = SharePreferenceUtils.getAccessUserPhone();
        String tag = MsgTool.buildMsgId();
        try {
            userService.cmd_remote_gw_user_del(tag, id, "", SharePreferenceUtils.getBaiweiToken(), sn, bwUser, nettyClient, new ResponseListener(tag) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "网络超时");
                    userinfoListener.onUserListError("网络超时");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            userinfoListener.onUserListSuccess();
                        } else {
                            userinfoListener.onUserListError("网络异常");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        userinfoListener.onUserListError(e.toString());
                    }


                    // This log runs on every reply, after the success or error callback has
                    // already fired.
                    Log.i("sjc--------", "JSONObject object==" + object);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            userinfoListener.onUserListError(e.toString());
        }
    }
}
