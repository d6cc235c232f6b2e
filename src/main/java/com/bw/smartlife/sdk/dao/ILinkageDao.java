/*
 * Declares linkage commands: control one linkage, add or edit one, and delete several by id. Add
 * and edit take the same parts, so a full linkage is always passed as four pieces: the
 * LinkageModel header, its origin list, its link list and one time-setting model. Control takes
 * only the header, and delete takes only a list of ids.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.LinkageModelLink;
import com.bw.smartlife.sdk.bean.LinkageModelOrigin;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import java.util.List;
import org.json.JSONException;

public interface ILinkageDao {
    void cmd_gateway_linkage_control(String msg_id, String from, String to, String token, LinkageModel linkageModel, INettyClient client, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_linkage_add(String msg_id, String from, String to, String token , LinkageModel linkageModel, List<LinkageModelOrigin> linkageModelOrigins, List<LinkageModelLink> linkageModelLinks, LinckageTimeSettingModel linckageTimeSettingModel , INettyClient client, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_linkage_edit(String msg_id, String from, String to, String token, LinkageModel linkageModel, List<LinkageModelOrigin> linkageModelOrigins, List<LinkageModelLink> linkageModelLinks, LinckageTimeSettingModel linckageTimeSettingModel, INettyClient client, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_linkage_del(String msg_id, String from, String to, String token, List<Integer> idList, INettyClient client, ResponseListener resonListener) throws JSONException;
}
