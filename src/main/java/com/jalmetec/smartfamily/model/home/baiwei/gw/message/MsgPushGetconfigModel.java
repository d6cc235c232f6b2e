/*
 * Reads three things from the server, each with its own asynchronous MessageService command: the
 * push settings for one message category, the remaining SMS balance, and the account email. One
 * MessageService, made in the constructor, serves all three request methods. Each call builds its
 * own message id and reads the token and account phone from SharePreferenceUtils at call time.
 * Each success goes to its own listener method. Timeouts, non-zero status and JSON errors from all
 * three go to onMsgpushGetconfigError and differ only in the message text. Calls may overlap;
 * nothing here orders them.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.message;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.MessageService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.IMsgpushGetconfigListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取消息推送配置（Alert、Lock、Event）、短信剩余条数及邮箱
 */

public class MsgPushGetconfigModel extends BWBaseMode {
    private IMsgpushGetconfigListener listener;
    /**
     * Final, so all three request methods keep using the instance created in the constructor.
     */
    private final MessageService messageService;

    public MsgPushGetconfigModel(IMsgpushGetconfigListener listener) {
        this.listener = listener;
        messageService = new MessageService();
    }

    /**
     * index picks the category: 0 is Alert, 1 is Lock, 2 is Event. Any other value throws
     * ArrayIndexOutOfBoundsException at message[index] before the command is sent.
     */
    public void requestData(int index) {
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        final String[] message = {"Alert", "Lock", "Event"};
        final String msgId = MsgTool.buildMsgId();
        messageService.cmd_msgpush_getconfig(msgId, accessUserPhone, "", baiweiToken, message[index], nettyClient, new ResponseListener(msgId) {
            @Override
            public void timeout() {
                Log.i("sjc--------", "timeout: ");
                listener.onMsgpushGetconfigError("网络超时!");
            }

            @Override
            public void onResponse(JSONObject object) {
                super.onResponse(object);
                Log.i("sjc--------", "onResponse: message-object--" + object.toString());
                try {
                    int status = object.getInt("status");
                    if (status == 0) {
                        JSONObject config = object.getJSONObject("config");
                        // All five values are read as ints and passed on unchanged; if any one is
                        // missing or not numeric, the catch branch runs and no partial result is
                        // delivered.
                        int app = config.getInt("app");
                        int sms = config.getInt("sms");
                        int wechat = config.getInt("wechat");
                        int email = config.getInt("email");
                        int isdefault = config.getInt("isdefault");
                        listener.onMsgpushGetconfigSuccess(app, sms, wechat, email, isdefault);
                    } else {
                        listener.onMsgpushGetconfigError("获取配置失败!");
                    }
                } catch (JSONException e) {
                    listener.onMsgpushGetconfigError("获取配置失败!");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike requestData, this reads the gateway serial and sends it with the request.
     */
    public void requestSmsData() {
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        String sn = SharePreferenceUtils.getBaiweiSn();
        final String msgId = MsgTool.buildMsgId();
        messageService.cmd_msgpush_getsmsbalance(msgId, accessUserPhone, baiweiToken, sn, nettyClient, new ResponseListener(msgId) {
            @Override
            public void timeout() {
                Log.i("sjc--------", "timeout: ");
                listener.onMsgpushGetconfigError("网络超时!");
            }

            @Override
            public void onResponse(JSONObject object) {
                super.onResponse(object);
                Log.i("sjc--------", "onResponse: message-object--" + object.toString());
                try {
                    int status = object.getInt("status");
                    if (status == 0) {
                        JSONObject config = object.getJSONObject("config");
                        // The balance sits inside a config object, as the push settings do; a
                        // missing config or smsbalance takes the catch branch.
                        int smsbalance = config.getInt("smsbalance");
                        listener.onMsgpushGetSmsSuccess(smsbalance);
                    } else {
                        listener.onMsgpushGetconfigError("获取短信条数失败!");
                    }
                } catch (JSONException e) {
                    listener.onMsgpushGetconfigError("获取短信条数失败!");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs only the token and the phone; no gateway serial is read.
     */
    public void requestEmailData() {
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        final String msgId = MsgTool.buildMsgId();
        messageService.cmd_get_email(msgId, accessUserPhone, baiweiToken, nettyClient, new ResponseListener(msgId) {
            @Override
            public void timeout() {
                Log.i("sjc--------", "timeout: ");
                listener.onMsgpushGetconfigError("网络超时!");
            }

            @Override
            public void onResponse(JSONObject object) {
                super.onResponse(object);
                Log.i("sjc--------", "onResponse: message-object--" + object.toString());
                try {
                    int status = object.getInt("status");
                    if (status == 0) {
                        // The email is read from a user object, not from config; a missing user
                        // object or email key reports an error.
                        JSONObject user = object.getJSONObject("user");
                        String email = user.getString("email");
                        listener.onMsgpushGetEmailSuccess(email);
                    } else {
                        listener.onMsgpushGetconfigError("获取邮箱失败!");
                    }
                } catch (JSONException e) {
                    listener.onMsgpushGetconfigError("获取邮箱失败!");
                    e.printStackTrace();
                }
            }
        });
    }
}
