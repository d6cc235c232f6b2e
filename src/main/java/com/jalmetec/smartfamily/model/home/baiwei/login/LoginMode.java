/*
 * Logs the account in on the smart-home platform with phone and password over the relay client. On
 * a zero status it stores the returned token and the logged-in flag, then passes the token to the
 * ILoginListener; a timeout, a non-zero status or a JSON failure reports an error message instead.
 */
package com.jalmetec.smartfamily.model.home.baiwei.login;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.login.ILoginListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百微平台密码登录
 */
public class LoginMode extends BWBaseMode {
    private ILoginListener listener;

    public LoginMode(ILoginListener listener) {
        this.listener = listener;
    }

    public void requestData(String phone, String pwd) {
        String msgId = MsgTool.buildMsgId();
        try {
            // The call can itself throw JSONException while the request is built, which the outer
            // catch handles; errors while parsing the reply are caught separately inside
            // onResponse.
            userService.cmd_remote_user_login(msgId, phone, pwd, "010", "030", nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    listener.onLoginError("网络超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        if (object.getInt("status") == 0) {
                            String token = object.getJSONObject("result").getString("token");
                            // Token and flag are written before the listener runs, so code reached
                            // from onLoginSuccess already finds them in preferences.
                            SharePreferenceUtils.setBaiweiToken(token);
                            SharePreferenceUtils.setIsLoginBWSuccess(true);
                            listener.onLoginSuccess(token);
                        } else {
                            listener.onLoginError("登录失败!");
                        }
                    } catch (JSONException e) {
                        listener.onLoginError("数据加载错误!");
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            listener.onLoginError("数据加载错误!");
            e.printStackTrace();
        }
    }
}
