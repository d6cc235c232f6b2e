/*
 * Logs the stored account into a chosen gateway and prepares local state for it. requestData sends
 * a gateway login command built from the token and phone in preferences and the saved password
 * from PasswordHelp. On status 0 it stores the user's type from the reply. If the gateway serial
 * differs from the saved one, it also records the new serial and sets the device, scene, timer,
 * linkage and room versions to 0, then reports success. Failures go to the ILoginGWListener with a
 * message and a flag that is true only for the gateway-offline status.
 */
package com.jalmetec.smartfamily.model.home.baiwei.main;

import android.text.TextUtils;
import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.helper.PasswordHelp;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.ILoginGWListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:网关登录
 */
public class LoginGWModel extends BWBaseMode {
    private ILoginGWListener listener;

    public LoginGWModel(ILoginGWListener listener) {
        this.listener = listener;
    }

    /**
     * gwsn and nickName are final because the callback uses them after this method returns;
     * nickName is only passed back on success.
     */
    public void requestData(final String gwsn, final String nickName) {
        String msgid = MsgTool.buildMsgId();
        GwService service = new GwService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        // Only element 1 of the array is sent. An array with fewer than two entries throws here,
        // before any request is made.
        String[] readPassword = PasswordHelp.readPassword();
        try {
            service.cmd_gateway_login(msgid, accessUserPhone, gwsn,
                    token, readPassword[1], "010",
                    nettyClient, new ResponseListener(msgid) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout: ");
                    // The flag is false for a timeout, as it is for every failure except the
                    // gateway-offline status.
                    listener.onLoginGWError("网络超时!", false);
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "onResponse: object--." + object.toString());
                    super.onResponse(object);
                    int status = 1;
                    try {
                        //获取响应状态码
                        status = object.getInt("status");
                    } catch (JSONException e) {
                        listener.onLoginGWError("登录网关失败!", false);
                        e.printStackTrace();
                        return;
                    }
                    if (status == 0) {
                        JSONObject user;
                        int type;
                        try {
                            //获取用户对象
                            user = object.getJSONObject("user");
                            // A reply without user or user.type counts as a failed login, and no
                            // preferences are changed.
                            type = user.getInt("type");
                        } catch (JSONException e) {
                            listener.onLoginGWError("登录网关失败!", false);
                            e.printStackTrace();
                            return;
                        }
                        // The type is stored before the serial check, so it is updated even when
                        // logging back into the same gateway.
                        SharePreferenceUtils.setBWUserType(type);
                        String baiweiSn = SharePreferenceUtils.getBaiweiSn();
                        // TextUtils.equals treats two nulls as equal. With no saved serial and a
                        // non-null gwsn, the values differ, so the reset runs.
                        if (!TextUtils.equals(baiweiSn, gwsn)) {
                            //设置网关版本为0
                            SharePreferenceUtils.setBaiweiSn(gwsn);
                            // For example, with saved serial A and a login to B, the serial
                            // becomes B and all five version entries become 0. Logging into A
                            // again later repeats the reset.
                            SharePreferenceUtils.setGWVersion("device", 0);
                            SharePreferenceUtils.setGWVersion("scene", 0);
                            SharePreferenceUtils.setGWVersion("timer", 0);
                            SharePreferenceUtils.setGWVersion("linkage", 0);
                            SharePreferenceUtils.setGWVersion("room", 0);
                        }
                        listener.onLoginGWSuccess(gwsn, nickName);
                    } else {
                        // Only this status sets the flag to true. Statuses 101 and 105 have their
                        // own messages, and all others get the generic login failure.
                        if (status == 1073750277) {
                            //网关不在线
                            listener.onLoginGWError("网关不在线!", true);
                        } else if (status == 101) {
                            //未绑定用户/用户不存在
                            listener.onLoginGWError("未绑定用户/用户不存在!", false);
                        } else if (status == 105) {
                            //用户不在有效期
                            listener.onLoginGWError("用户不在有效期!", false);
                        } else {
                            //登录失败
                            listener.onLoginGWError("登录网关失败!", false);
                        }
                    }

                }
            });
        } catch (JSONException e) {
            //登录失败
            listener.onLoginGWError("登录网关失败!", false);
            e.printStackTrace();
        }
    }
}
