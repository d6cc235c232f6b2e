/*
 * Sends a set-language command to the gateway whose serial number is stored in preferences, and
 * reports the outcome to the ILanguageSettingListener given at construction. requestData creates a
 * new GwMgmtService per call and sends the stored phone and token with a fresh message id. The
 * reply arrives asynchronously in the ResponseListener. Status 0 calls onLanguageSettingSuccess. A
 * non-zero status, a malformed reply, a timeout or a JSONException while sending calls
 * onLanguageSettingError.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me.guanyu;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LocaleUtils;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.guanyu.ILanguageSettingListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageSettingModel extends BWBaseMode {
    /**
     * Every outcome branch calls this listener without a null check, so it must be non-null.
     */
    private ILanguageSettingListener listener;

    public LanguageSettingModel(ILanguageSettingListener listener) {
        this.listener = listener;
    }


    public void requestData(LocaleUtils.Language language) {
        GwMgmtService gwMgmtService = new GwMgmtService();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String gwSn = SharePreferenceUtils.getBaiweiSn();
        String msgId = MsgTool.buildMsgId();
        String token = SharePreferenceUtils.getBaiweiToken();
        try {
            // The value sent to the gateway is language.toString(), so the enum constant's string
            // form decides what the gateway receives.
            gwMgmtService.cmd_set_language(msgId, phone, gwSn, token, language.toString(), nettyClient, new ResponseListener(msgId) {
                @Override
                public void onResponse(JSONObject msg) {
                    super.onResponse(msg);
                    LogUtil.i("object===" + msg.toString());
                    try {
                        int status = msg.getInt("status");
                        if (status == 0) {
                            listener.onLanguageSettingSuccess();
                        } else {
                            listener.onLanguageSettingError("加载失败");
                        }
                    } catch (JSONException e) {
                        // A reply that lacks the "status" key ends up here and is reported with
                        // the same message as a non-zero status.
                        listener.onLanguageSettingError("加载失败");
                    }

                }

                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    listener.onLanguageSettingError("响应超时!");
                }
            });
        } catch (JSONException e) {
            // This error is reported on the calling thread, before any reply could arrive.
            e.printStackTrace();
            listener.onLanguageSettingError("加载失败");
        }

    }
}
