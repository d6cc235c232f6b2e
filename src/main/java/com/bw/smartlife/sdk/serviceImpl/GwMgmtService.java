/*
 * Forwards gateway management requests to a GwMgmtDao owned by the service:
 * cmd_gateway_zb_net_open with a second count, setting the gateway alias, identifying a device and
 * setting the language. Arguments pass through unchanged, no method returns a value, and a
 * JSONException from the DAO propagates.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IGwMgmtDao;
import com.bw.smartlife.sdk.daoImpl.GwMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IGwMgmtService;

import org.json.JSONException;

/**
 * 网关设备管理服务
 * 
 */
public class GwMgmtService implements IGwMgmtService {
	
	/**
	 * One DAO per service instance, shared by every method.
	 */
	private IGwMgmtDao dao = new GwMgmtDao();

	@Override
	public void cmd_gateway_zb_net_open(String msgId, String from, String to, String token, int second,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// second is passed as is with no range check, so zero or negative values reach the DAO.
		dao.cmd_gateway_zb_net_open(msgId, from, to, token, second, nettyClient, resonListener);
	}

	@Override
	public void cmd_gw_alias_set(String msgId, String from, String to, String token, String name, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		dao.cmd_gw_alias_set(msgId, from, to, token, name, nettyClient, resonListener);
	}

	/**
	 * deviceId and time are boxed Integers handed on as given; null is not rejected at this layer.
	 */
	@Override
	public void cmd_gw_identify(String msgId, String from, String to, String token, Integer deviceId, Integer time,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_gw_identify(msgId, from, to, token, deviceId, time, nettyClient, resonListener);
	}

	@Override
	public void cmd_set_language(String msgId,String from, String to,String token,String language, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		// language is a free String, forwarded without checking it against any set of values.
		dao.cmd_set_language(msgId, from, to, token, language, nettyClient, resonListener);
	}

	
}
