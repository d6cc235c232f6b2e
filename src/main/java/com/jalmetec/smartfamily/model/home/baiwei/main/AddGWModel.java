/*
 * Binds a gateway, identified by its serial number, to the account stored in preferences by
 * sending a remote bind command through GwService over the inherited nettyClient. requestData
 * builds a fresh message id and reads the token and phone from preferences before sending. The
 * result arrives later on the ResponseListener callbacks, and each path ends in one success or one
 * error call on the IAddGWListener given to the constructor.
 */
package com.jalmetec.smartfamily.model.home.baiwei.main;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IAddGWListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:添加网关
 */
public class AddGWModel extends BWBaseMode {
    /**
     * Receives every outcome. It is set only in the constructor and is never null-checked, so a
     * null listener fails on the first callback.
     */
    private IAddGWListener listener;

    public AddGWModel(IAddGWListener listener) {
        this.listener = listener;
    }

    //执行请求网络数据操作
    public void requestData(String gwsn) {
        String msgid = MsgTool.buildMsgId();
        GwService service = new GwService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        try {
            service.cmd_remote_bind_gw(msgid, accessUserPhone, token, gwsn,
                    nettyClient, new ResponseListener(msgid) {
                        @Override
                        public void timeout() {
                            Log.i("sjc--------", "timeout: ");
                            // A timeout reports a fixed network-timeout message, and no retry is
                            // made.
                            listener.onAddGWError("网络超时!");
                        }

                        @Override
                        public void onResponse(JSONObject object) {
                            super.onResponse(object);
                            Log.i("sjc--------", "onResponse: object--" + object.toString());
                            super.onResponse(object);
                            // Starts at 1 so that only a status actually read as 0 counts as
                            // success; an unreadable status returns early with an error.
                            int status = 1;
                            try {
                                //获取响应状态码
                                status = object.getInt("status");
                            } catch (JSONException e) {
                                listener.onAddGWError("数据加载错误!");
                                e.printStackTrace();
                                return;
                            }
                            if (status == 0) {
                                listener.onAddGWSuccess();
                            } else {
                                // Only status 1073750273 gets the already-bound message; every
                                // other nonzero status falls through to the generic load-error
                                // text.
                                if (status == 1073750273) {
                                    //该网关已经被绑定
                                    listener.onAddGWError("该网关已经被绑定!");
                                } else {
                                    listener.onAddGWError("数据加载错误!");
                                }
                            }

                        }
                    });
        } catch (JSONException e) {
            // A JSONException thrown while building the command is reported with the same text as
            // an unreadable reply.
            listener.onAddGWError("数据加载错误!");
            e.printStackTrace();
        }
    }
}
