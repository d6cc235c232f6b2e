/*
 * Declares linkage control, add, edit and delete. Add and edit send the LinkageModel with lists of
 * LinkageModelOrigin and LinkageModelLink entries plus one LinckageTimeSettingModel. Delete sends
 * ids only, and control sends the model alone.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.LinkageModelLink;
import com.bw.smartlife.sdk.bean.LinkageModelOrigin;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import java.util.List;
import org.json.JSONException;

public interface ILinkageService {
    void cmd_gateway_linkage_control(String msgId, String from, String to, String token, LinkageModel linkageModel, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * lmos, lmls and lts are the origin list, the link list and the time setting, in that order.
     * Edit takes the same list.
     */
    void cmd_gateway_linkage_add(String msgId, String from, String to, String token, LinkageModel linkageModel, List<LinkageModelOrigin> lmos, List<LinkageModelLink> lmls, LinckageTimeSettingModel lts, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_linkage_edit(String msgId, String from, String to, String token, LinkageModel linkageModel, List<LinkageModelOrigin> lmos, List<LinkageModelLink> lmls, LinckageTimeSettingModel lts, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Ids go as a list, so several linkages can be named in one request.
     */
    void cmd_gateway_linkage_del(String msgId, String from, String to, String token, List<Integer> idList, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
