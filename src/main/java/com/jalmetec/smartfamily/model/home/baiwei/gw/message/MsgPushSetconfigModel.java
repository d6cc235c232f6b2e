/*
 * Writes the app, SMS, WeChat and email push switches for one message category and reports only
 * whether the write succeeded. The token and phone come from SharePreferenceUtils at call time. A
 * zero status calls onSetMsgConfigSuccess; a timeout, a non-zero status or a missing status calls
 * onSetMsgConfigError.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.message;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.MessageService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.ISetMsgConfigListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgPushSetconfigModel extends BWBaseMode {
    private ISetMsgConfigListener listener;

    public MsgPushSetconfigModel(ISetMsgConfigListener listener) {
        this.listener = listener;
    }

    /**
     * what selects Alert, Lock or Event by 0, 1 or 2, in the same order MsgPushGetconfigModel
     * uses, so a category read there can be written back with the same index. An out-of-range
     * value throws before sending, and the four switch values are forwarded unchanged.
     */
    public void requestData(int what, int app, int sms, int wechat, int email) {
        MessageService messageService = new MessageService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        SharePreferenceUtils.getBaiweiSn();
        final String[] message = {"Alert", "Lock", "Event"};
        final String msgId = MsgTool.buildMsgId();
        messageService.cmd_msgpush_setconfig(msgId, accessUserPhone, "", baiweiToken, message[what], app, sms, wechat, email, nettyClient, new ResponseListener(msgId) {
            @Override
            public void timeout() {
                Log.i("sjc--------", "timeout: ");
                listener.onSetMsgConfigError("网络超时!");
            }

            @Override
            public void onResponse(JSONObject object) {
                super.onResponse(object);
                Log.i("sjc--------", "onResponse: message-object--" + object.toString());
                try {
                    int status = object.getInt("status");
                    // Only status is checked; no settings are read back from the reply.
                    if (status == 0) {
                        listener.onSetMsgConfigSuccess();
                    } else {
                        listener.onSetMsgConfigError("设置配置失败!");
                    }
                } catch (JSONException e) {
                    listener.onSetMsgConfigError("设置配置失败!");
                    e.printStackTrace();
                }
            }
        });
    }
}
