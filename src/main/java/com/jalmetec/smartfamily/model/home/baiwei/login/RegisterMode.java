/*
 * Registers a phone and password on the smart-home platform through the relay client and reports
 * the outcome to an IRegisterListener, passing a status code along with each error.
 */
package com.jalmetec.smartfamily.model.home.baiwei.login;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.ilistener.home.baiwei.login.IRegisterListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百微平台注册 (1073750017: 手机号已注册)
 */
public class RegisterMode extends BWBaseMode {
    private IRegisterListener listener;

    public RegisterMode(IRegisterListener listener) {
        this.listener = listener;
    }

    public void requestData(String phone, String pwd) {
        String msgId = MsgTool.buildMsgId();
        try {
            userService.cmd_remote_user_reg(msgId, phone, pwd, nettyClient, new ResponseListener(msgId) {
                @Override
                public void timeout() {
                    // -1 marks a local failure, here a timeout and below a JSON error, while
                    // server rejections carry the real status instead.
                    listener.onRegisterError("网络超时!", -1);
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            listener.onRegisterSuccess("注册成功!");
                        } else {
                            // The raw non-zero status is forwarded so the caller can react to a
                            // specific rejection code, such as the one named in the class comment.
                            listener.onRegisterError("注册失败!", status);
                        }
                    } catch (JSONException e) {
                        listener.onRegisterError("数据加载错误!", -1);
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // Reached when building the request throws; it is reported with the same -1 code as a
            // reply that cannot be parsed.
            listener.onRegisterError("数据加载错误!", -1);
            e.printStackTrace();
        }
    }
}
