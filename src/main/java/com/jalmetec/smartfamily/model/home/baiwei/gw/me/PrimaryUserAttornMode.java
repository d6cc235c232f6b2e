/*
 * Sends two gateway commands over the inherited nettyClient, using the phone number and token
 * stored in SharePreferenceUtils: one hands the admin role to another user number, the other
 * deletes a user. Each call builds a fresh message id with MsgTool and passes it to both the
 * command and a ResponseListener. That listener's timeout or onResponse callback arrives later,
 * after the method has returned. Results of the transfer go to the UserListListener given to the
 * constructor, while deletion replies are only written to the log.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.UserListListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class PrimaryUserAttornMode extends BWBaseMode {


    /**
     * Receives the outcome of requestData: either the success callback or an error callback
     * carrying a Chinese message.
     */
    private UserListListener userListListener;

    public PrimaryUserAttornMode(UserListListener userListListener) {
        this.userListListener = userListListener;

    }


    /**
     * Asks gateway sn to make usernum its admin. The reply's status field picks the callback: 0
     * reports success and 0x40002101 reports the password-error message. Any other value, or a
     * reply without an integer status, reports the generic transfer failure.
     */
    public void requestData(String sn, String usernum) {
        //获取用户名和token
        String user_name= SharePreferenceUtils.getAccessUserPhone();
        GwService gwService=new GwService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String msg= MsgTool.buildMsgId();
        try {
            // A JSONException thrown while the command is being built is caught below and reported
            // as a transfer failure, the same way a failed reply is.
            gwService.cmd_remote_gw_set2admin(msg, user_name, token, sn, usernum, nettyClient, new ResponseListener(msg) {
                @Override
                public void timeout() {
                    // A timeout reports the network-timeout message without looking at any reply.
                    userListListener.onPrimaryUserAttornError("网络超时");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "权限转让:object--" + object.toString());
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            userListListener.onPrimaryUserAttornSuccess();
                        }
                        else if (status==0x40002101){
                            userListListener.onPrimaryUserAttornError("密码错误");
                        }
                        else {
                            userListListener.onPrimaryUserAttornError("转让权限失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        userListListener.onPrimaryUserAttornError("转让权限失败");
                    }


                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            userListListener.onPrimaryUserAttornError("转让权限失败");
        }
    }

    /**
     * 删除用户
     * @param sn
     * @param bwUser
     */
    public void deleteUser(String sn, BwUser bwUser) {
        // Removes bwUser from gateway sn through the inherited userService and sends an empty
        // password string. Neither a timeout nor a reply reaches the listener; the outcome only
        // shows up in the log.
        String user_name = SharePreferenceUtils.getAccessUserPhone();
        String passwd = "";
        String msg = MsgTool.buildMsgId();
        String token =  SharePreferenceUtils.getBaiweiToken();
        try {
            userService.cmd_remote_gw_user_del(msg, user_name, passwd, token, sn, bwUser, nettyClient, new ResponseListener(msg) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "网络超时");

                }
                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        // Reading status here only turns a missing or non-integer field into a
                        // logged stack trace; the value itself is discarded.
                        object.getInt("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.i("sjc--------", "JSONObject object==" + object);

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
