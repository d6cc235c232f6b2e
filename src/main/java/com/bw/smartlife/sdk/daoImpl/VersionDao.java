/*
 * Builds version-management requests for a gateway and queues them on the given INettyClient. Each
 * method fills the same envelope (api_version, from, "to" set to gw_sn, msg_id, msg_class
 * version_mgmt, msg_name, msg_type, token) with no payload. It then passes the text through a new
 * BwInstructCreator and hands the result, with the listener, to insertCmd.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IVersionDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields. The three methods differ only in msg_name and msg_type, and none relies on
 * another having been called first.
 */
public class VersionDao implements IVersionDao {
	/**
	 * 获取硬件版本
	 * @param msgId
	 * @param tel
	 * @param gw_sn
	 * @param token
	 * @throws JSONException
	 */
	@Override
	public void cmd_hard_ver_query(String msgId, String tel, String gw_sn, String token,
									   INettyClient nettyClient,ResponseListener resonListener) throws JSONException {
		JSONObject authinfo = new JSONObject();
		authinfo.put("api_version", "0.1");
		authinfo.put("from", tel);
		authinfo.put("to", gw_sn);
		authinfo.put("msg_id", msgId);
		authinfo.put("msg_class","version_mgmt");
		authinfo.put("msg_name", "hard_ver_query");
		// The hardware version query is sent as "get", while the two update requests below are
		// sent as "set".
		authinfo.put("msg_type","get");
		authinfo.put("token",token);
		String sendCmd = authinfo.toString();
		BwInstructCreator instructCreator = new BwInstructCreator();
		sendCmd = instructCreator.createFinalInstruction(sendCmd);
		nettyClient.insertCmd(sendCmd, resonListener);
	}

	/**
	 * 应用程序版本更新
	 * @param msgId
	 * @param tel
	 * @param gw_sn
	 * @param token
	 */
	@Override
	public void cmd_request_gw_update(String msgId, String tel, String gw_sn, String token,
									   INettyClient nettyClient,ResponseListener resonListener) throws JSONException {
		JSONObject smsinfo = new JSONObject();
		smsinfo.put("api_version", "0.1");
		smsinfo.put("from", tel);
		smsinfo.put("to", gw_sn);
		smsinfo.put("msg_id", msgId);
		smsinfo.put("msg_class", "version_mgmt");
		smsinfo.put("msg_name", "request_gw_update");
		smsinfo.put("msg_type", "set");
		smsinfo.put("token", token);

		String sendCmd = smsinfo.toString();
		BwInstructCreator instructCreator = new BwInstructCreator();
		sendCmd = instructCreator.createFinalInstruction(sendCmd);
		nettyClient.insertCmd(sendCmd, resonListener);
	}

	/**
	 * 中间件程序更新
	 * @param msgId
	 * @param tel
	 * @param gw_sn
	 * @param token
	 */
	@Override
	public void cmd_request_hun_update(String msgId, String tel, String gw_sn, String token,
									   INettyClient nettyClient,ResponseListener resonListener) throws JSONException {
		JSONObject smsinfo = new JSONObject();
		smsinfo.put("api_version", "0.1");
		smsinfo.put("from", tel);
		smsinfo.put("to", gw_sn);
		smsinfo.put("msg_id", msgId);
		smsinfo.put("msg_class", "version_mgmt");
		// This name string is the only thing that separates this request from the application
		// update above; both use the same envelope and "set".
		smsinfo.put("msg_name", "request_hub_update");
		smsinfo.put("msg_type", "set");
		smsinfo.put("token", token);

		String sendCmd = smsinfo.toString();
		BwInstructCreator instructCreator = new BwInstructCreator();
		sendCmd = instructCreator.createFinalInstruction(sendCmd);
		nettyClient.insertCmd(sendCmd, resonListener);
	}
}
