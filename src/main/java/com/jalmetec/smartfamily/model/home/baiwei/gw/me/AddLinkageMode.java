/*
 * Creates a linkage on the gateway whose serial number is stored in shared preferences, and passes
 * the raw reply to the AddLinkageListener given at construction. Unlike the other add modes here,
 * requestData takes no serial number argument; it reads sn, user phone and token from
 * SharePreferenceUtils and builds a fresh message id. It then sends the linkage, its origins, its
 * links and its time setting through LinkageService over the inherited nettyClient. On a zero
 * status the whole reply JSONObject goes to the success callback. Every other outcome reaches the
 * error callback with one fixed message.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.LinkageModelLink;
import com.bw.smartlife.sdk.bean.LinkageModelOrigin;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.LinkageService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddLinkageListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a linkage with its origins, links and time setting on the gateway.
 */
public class AddLinkageMode extends BWBaseMode {
    /**
     * Gets each outcome of requestData, possibly after requestData has returned.
     */
    private AddLinkageListener addLinkageListener;


    public AddLinkageMode(AddLinkageListener addLinkageListener) {
        this.addLinkageListener = addLinkageListener;
    }

    public void requestData(LinkageModel linkageModelinfo, List<LinkageModelOrigin> linkageModelOriginlInfo,
                            List<LinkageModelLink> linkageModelLinksInfo, LinckageTimeSettingModel timeSettingModel) {
        final String accessUserId = SharePreferenceUtils.getAccessUserPhone();
        String device_test_id = MsgTool.buildMsgId();
        LinkageService linkageService = new LinkageService();
        // The target gateway comes from stored preferences, so that preference must hold the
        // intended gateway before this call.
        String baiweiSn = SharePreferenceUtils.getBaiweiSn();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        try {
            linkageService.cmd_gateway_linkage_add(device_test_id, accessUserId, baiweiSn, baiweiToken, linkageModelinfo, linkageModelOriginlInfo,
                    linkageModelLinksInfo, timeSettingModel, nettyClient, new ResponseListener(device_test_id) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    addLinkageListener.onAddLinkageListenerError("添加联动失败");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        Log.e("sjc--------", "设备====+" + object.toString());
                        // For example, {"status":0,...} hands the full object to the caller,
                        // {"status":1} reports failure, and a reply without status throws into the
                        // catch below.
                        int status = object.getInt("status");
                        if (status == 0) {
                            // The reply is passed unparsed, so the caller reads whatever fields it
                            // needs from the JSONObject itself.
                            addLinkageListener.onAddLinkageListenerSuccess(object);
                            LogUtil.e("添加联动" + object.toString());
                        } else {
                            addLinkageListener.onAddLinkageListenerError("添加联动失败");
                        }
                    } catch (JSONException e) {
                        addLinkageListener.onAddLinkageListenerError("添加联动失败");
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            addLinkageListener.onAddLinkageListenerError("添加联动失败");
        }

    }

}
