/*
 * Sends a new notification email address for the signed-in account and reports success or failure
 * to ISetMsgEmailListener. The request carries the token and account phone from
 * SharePreferenceUtils plus the address exactly as given, with no format or null check here. Only
 * the reply's status is read: zero means success, and any other value, a missing status or a
 * timeout means an error.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.message;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.MessageService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.ISetMsgEmailListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgPushSetemailModel extends BWBaseMode {
    private ISetMsgEmailListener listener;

    public MsgPushSetemailModel(ISetMsgEmailListener listener) {
        this.listener = listener;
    }

    /**
     * A new MessageService and message id are made on every call, so repeated calls send separate
     * requests.
     */
    public void requestData(String mail) {
        MessageService messageService = new MessageService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        final String msgId = MsgTool.buildMsgId();
        messageService.cmd_set_mail(msgId, accessUserPhone, baiweiToken, mail, nettyClient, new ResponseListener(msgId) {
            @Override
            public void timeout() {
                Log.i("sjc--------", "timeout: ");
                listener.onSetMsgEmailError("网络超时!");
            }

            @Override
            public void onResponse(JSONObject object) {
                super.onResponse(object);
                Log.i("sjc--------", "onResponse: message-object--" + object.toString());
                try {
                    int status = object.getInt("status");
                    if (status == 0) {
                        listener.onSetMsgEmailSuccess();
                    } else {
                        listener.onSetMsgEmailError("获取配置失败!");
                    }
                } catch (JSONException e) {
                    listener.onSetMsgEmailError("获取配置失败!");
                    e.printStackTrace();
                }
            }
        });
    }
}
