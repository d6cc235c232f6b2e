/*
 * Sends an edited linkage to the gateway and reports the outcome to an EditorialLinkageListener.
 * requestData passes the linkage details, its origin list, link list and time settings to
 * LinkageService, along with the stored serial number, phone and token and a fresh message id.
 * Status 0 hands the raw reply to onEditorialLinkageSuccess. Every failure path, a timeout
 * included, calls onEditorialLinkageError with one edit-failure message.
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
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.EditorialLinkageListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditorialLinkageMode extends BWBaseMode {
    private EditorialLinkageListener editorialLinkageListener;

    public EditorialLinkageMode(EditorialLinkageListener editorialLinkageListener) {
        this.editorialLinkageListener = editorialLinkageListener;
    }

    /**
     * The four parts are passed to the service as given and in this order, with no null or
     * empty-list check here. The call returns before the gateway answers.
     */
    public void requestData(LinkageModel linkageModelinfo, List<LinkageModelOrigin> linkageModelOrigins,
                            List<LinkageModelLink> linkageModelLinks, LinckageTimeSettingModel timeSettingModel) {
        String id = SharePreferenceUtils.getAccessUserPhone();
        String tag = MsgTool.buildMsgId();
        LinkageService linkageService = new LinkageService();
        try {
            // As in DeleteLinkageMode, the gateway serial is read from preferences rather than
            // taken from the caller.
            linkageService.cmd_gateway_linkage_edit(tag, id, SharePreferenceUtils.getBaiweiSn(), SharePreferenceUtils.getBaiweiToken(), linkageModelinfo,
                    linkageModelOrigins, linkageModelLinks, timeSettingModel, nettyClient, new ResponseListener(tag) {
                        // A timeout ends in the error callback.
                        @Override
                        public void timeout() {
                            editorialLinkageListener.onEditorialLinkageError("编辑失败");
                        }

                        @Override
                        public void onResponse(JSONObject object) {
                            super.onResponse(object);
                            Log.e("sjc--------", "编辑====+" + object.toString());
                            try {
                                int status = object.getInt("status");
                                if (status == 0) {
                                    // The whole reply is passed on, and any field reading is left
                                    // to the listener.
                                    editorialLinkageListener.onEditorialLinkageSuccess(object);
                                } else {
                                    editorialLinkageListener.onEditorialLinkageError("编辑失败");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A reply without an integer status is handled the same way as a
                                // refused edit.
                                editorialLinkageListener.onEditorialLinkageError("编辑失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            // An error while building the command shares the reply-failure message, so the
            // listener gets the same text for both.
            editorialLinkageListener.onEditorialLinkageError("编辑失败");
        }
    }
}
