/*
 * Sends a linkage control command to the stored gateway through the SDK's linkage service and
 * reports the result to the listener. Status 0 with a linkage object passes that linkage's state
 * string and id to onGWLinkageControlSuccess. A timeout, a missing linkage, any non-zero status, a
 * parse failure or a request-building error each end in onGWLinkageControlError. The message
 * depends on which case occurred.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.home.linkage;

import android.util.Log;

import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.LinkageService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.linkage.IGWLinkageControlListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class GWLinkageControlModel extends BWBaseMode {
    private IGWLinkageControlListener listener;

    public GWLinkageControlModel(IGWLinkageControlListener listener) {
        this.listener = listener;
    }

    public void requestData(LinkageModel linkageModel) {
        final String msgId = MsgTool.buildMsgId();

        LinkageService linkageService = new LinkageService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        // Token, phone and gateway serial all come from preferences, so the command targets the
        // currently stored gateway.
        String deviceSn = SharePreferenceUtils.getBaiweiSn();
        try {
            linkageService.cmd_gateway_linkage_control(msgId, phone, deviceSn, baiweiToken
                    , linkageModel, nettyClient, new ResponseListener(msgId) {

                        @Override
                        public void timeout() {
                            Log.i("sjc--------", "timeout");
                            // A timeout uses its own message, separate from the control-failure
                            // and offline messages.
                            listener.onGWLinkageControlError("响应超时!");
                        }

                        @Override
                        public void onResponse(JSONObject object) {
                            super.onResponse(object);

                            LogUtil.i("object==" + object.toString());
                            try {
                                int status = object.getInt("status");
                                if (status == 0) {
                                    // isNull is true both when the key is absent and when it holds
                                    // JSON null, so either case reports a control failure instead
                                    // of throwing.
                                    if (!object.isNull("linkage")) {
                                        JSONObject linkage = object.getJSONObject("linkage");
                                        // getString and getInt throw if state or id is missing,
                                        // which lands in the catch below with the same
                                        // control-failure message.
                                        String linkageState = linkage.getString("state");
                                        int id = linkage.getInt("id");
                                        listener.onGWLinkageControlSuccess(linkageState, id);
                                    } else {
                                        listener.onGWLinkageControlError("控制失败!");
                                    }
                                } else if (1073750277 == status) {
                                    listener.onGWLinkageControlError("指定的发送目标已经离线!");
                                }else if (501 == status) {
                                    listener.onGWLinkageControlError("设备离线!");
                                }
                                else {
                                    listener.onGWLinkageControlError("控制失败!");

                                }

                            } catch (JSONException e) {
                                // A parse error here is reported without printing a stack trace,
                                // unlike the request-building catch below.
                                listener.onGWLinkageControlError("控制失败!");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure while building the command is reported as a data error, which the listener
            // can tell apart from a failure in the response.
            listener.onGWLinkageControlError("数据错误!");
        }
    }
}
