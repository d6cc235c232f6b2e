/*
 * Fetches a gateway's user list through the inherited userService and hands it to the
 * UserListListener given at construction as UserManageBean objects mapped by Gson. The request
 * uses the stored phone number and token, an empty password string and a fresh message id. The
 * reply is read asynchronously, and only status 0 with a users array produces a list.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.UserManageBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.UserListListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserListMode extends BWBaseMode {

    public String [] string = new String[]{};
    /**
     * Holds the list from the most recent successful reply; it starts out empty.
     */
    private ArrayList<UserManageBean> list;
    private UserManageBean userManageBean;
    private UserListListener userListListener;



    public UserListMode(UserListListener userListListener) {
        this.userListListener = userListListener;
        list = new ArrayList<>();
    }

    public void requestData(String sn) {
       final Gson gson=new Gson();
        String userPhone = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        try {

            userService.cmd_remote_gw_userlist(msgId, userPhone, "", SharePreferenceUtils.getBaiweiToken(), sn, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout: ");
                    userListListener.onUserListError("获取列表失败");
                }

                @Override
                public void onResponse(JSONObject object) {
                    Log.i("sjc--------", "onResponse:====" + object.toString());
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        if (status==0){
                            // A new list is made for each successful reply, so a list the listener
                            // received earlier is never appended to or cleared by a later reply.
                            list = new ArrayList<>();
                            JSONArray jsonArray = object.getJSONArray("users");
                            for (int j = 0; j < jsonArray.length(); j++) {

                                JSONObject object1 = jsonArray.getJSONObject(j);
                                // Each user object is mapped by field name. After the loop,
                                // userManageBean holds the last user of the latest reply.
                                userManageBean = gson.fromJson(object1.toString(), UserManageBean.class);
                                list.add(userManageBean);
                            }
                            userListListener.onUserListSuccess(list);
                        }else{
                            // Any non-zero status gives the list-fetch error. A missing users
                            // array or a malformed entry reaches the catch below, which reports
                            // the same message.
                            userListListener.onUserListError("获取列表失败");
                        }

                    } catch (JSONException e) {
                        userListListener.onUserListError("获取列表失败");
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
