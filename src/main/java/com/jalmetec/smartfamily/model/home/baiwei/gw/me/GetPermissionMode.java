/*
 * Fetches one user's permission on a gateway and, when the reply has one, that user's device id
 * list. getPermission sends the target tel with the stored phone and token and a fresh message id.
 * On status 0 it reads user.permission and passes it to onGetPermissionSuccess. If
 * user.device_list is present and not null, it then parses each entry's device_id string into an
 * integer list for onGetPermissionlistSuccess. Every failure path reports the same network
 * message.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.GetPermissionListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPermissionMode extends BWBaseMode {
    private GetPermissionListener getPermissionListener;

    public GetPermissionMode(GetPermissionListener getPermissionListener) {
        this.getPermissionListener = getPermissionListener;
    }

    /**
     * mac names the gateway and tel the user whose permission is read.
     */
    public void getPermission(String mac, final String tel) {
        String id = SharePreferenceUtils.getAccessUserPhone();
        String tag = MsgTool.buildMsgId();
        try {
            userService.cmd_gateway_user_permission_get(tag, id, mac, SharePreferenceUtils.getBaiweiToken(), tel, nettyClient, new ResponseListener(tag) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    getPermissionListener.onGetPermissionError("网络异常");
                }


                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "获取权限object" + object.toString());
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            JSONObject jsonObject = object.getJSONObject("user");
                            // getString also accepts a numeric permission value and returns its
                            // text form.
                            String permission = jsonObject.getString("permission");
                            getPermissionListener.onGetPermissionSuccess("" + permission);
                            // The permission callback has already fired at this point. A malformed
                            // list below therefore reaches onGetPermissionError after a success
                            // call, and a missing or null device_list sends no list callback at
                            // all.
                            if (!jsonObject.isNull("device_list")) {
                                ArrayList<Integer> arrayList = new ArrayList<Integer>();
                                JSONArray jsonArray = jsonObject.getJSONArray("device_list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object1 = jsonArray.getJSONObject(i);
                                    String deviceId = object1.getString("device_id");
                                    // device_id arrives as a string; for example, "12" becomes 12.
                                    int id = Integer.parseInt(deviceId);
                                    arrayList.add(id);
                                }
                                getPermissionListener.onGetPermissionlistSuccess(arrayList);
                            }
                        } else {
                            getPermissionListener.onGetPermissionError("网络异常");
                        }
                    } catch (JSONException e) {
                        // A reply missing user, permission or a list field ends here with the
                        // network message.
                        getPermissionListener.onGetPermissionError("网络异常");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            getPermissionListener.onGetPermissionError("网络异常");
        }

    }
}
