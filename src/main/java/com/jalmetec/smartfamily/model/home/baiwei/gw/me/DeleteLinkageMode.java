/*
 * Asks the gateway to delete a list of linkages and reports the result to an
 * EditorialLinkageListener. requestData takes the gateway serial number and token from
 * SharePreferenceUtils rather than from the caller, then builds a fresh message id and
 * LinkageService and passes an anonymous ResponseListener. Status 0 hands the whole reply to the
 * success callback. Every other path, a timeout included, ends in the delete-failure error.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.LinkageService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.EditorialLinkageListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteLinkageMode extends BWBaseMode {
    private EditorialLinkageListener editorialLinkageListener;

    public DeleteLinkageMode(EditorialLinkageListener editorialLinkageListener) {
        this.editorialLinkageListener = editorialLinkageListener;
    }

    /**
     * list holds the linkage ids to delete. It is passed to the service as given, with no check
     * here for a null or empty list.
     */
    public void requestData(List<Integer> list) {
        String id = SharePreferenceUtils.getAccessUserPhone();
        String tag = MsgTool.buildMsgId();
        LinkageService linkageService = new LinkageService();
        try {
            // The gateway serial comes from stored preferences, so the delete targets whichever
            // gateway was last saved there.
            linkageService.cmd_gateway_linkage_del(tag, id, SharePreferenceUtils.getBaiweiSn(), SharePreferenceUtils.getBaiweiToken(), list,
                    nettyClient, new ResponseListener(tag) {
                        // A timeout ends in the error callback.
                        @Override
                        public void timeout() {
                            editorialLinkageListener.onEditorialLinkageError("删除失败");
                        }

                        @Override
                        public void onResponse(JSONObject object) {
                            super.onResponse(object);
                            try {
                                int status = object.getInt("status");
                                if (status == 0) {
                                    // The raw reply object is passed on, and any field reading is
                                    // left to the listener.
                                    editorialLinkageListener.onEditorialLinkageSuccess(object);
                                } else {
                                    editorialLinkageListener.onEditorialLinkageError("删除失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                editorialLinkageListener.onEditorialLinkageError("删除失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            // Send-time and reply-time failures share one message, so the listener gets the same
            // text for both.
            editorialLinkageListener.onEditorialLinkageError("删除失败");
        }
    }
}
