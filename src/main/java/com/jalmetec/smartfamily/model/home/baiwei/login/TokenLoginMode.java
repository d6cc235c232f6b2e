/*
 * Logs the account in again on the smart-home platform with a stored token instead of a password
 * and reports to an ITokenLoginListener. Success only sets the logged-in flag; unlike password
 * login, no token is saved.
 */
package com.jalmetec.smartfamily.model.home.baiwei.login;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.login.ITokenLoginListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百微平台token登录
 */
public class TokenLoginMode extends BWBaseMode {
    private ITokenLoginListener listener;

    public TokenLoginMode(ITokenLoginListener listener) {
        this.listener = listener;
    }

    /**
     * Arguments arrive as token then phone, but the SDK call takes phone then token; keep that
     * order when editing.
     */
    public void requestData(String token, String phone) {
        String msgId = MsgTool.buildMsgId();
        try {
            userService.cmd_remote_user_login_token(msgId, phone, token, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    listener.onTokenLoginError("网络超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        if (object.getInt("status") == 0) {
                            // The flag is set before the listener is told, so success handlers
                            // already see the logged-in state in preferences.
                            SharePreferenceUtils.setIsLoginBWSuccess(true);
                            listener.onTokenLoginSuccess("登录成功!");
                        } else {
                            listener.onTokenLoginError("登录失败!");
                        }
                    } catch (JSONException e) {
                        listener.onTokenLoginError("数据加载错误!");
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // A request that cannot be built fails with the same message as a malformed reply.
            listener.onTokenLoginError("数据加载错误!");
            e.printStackTrace();
        }
    }
}
