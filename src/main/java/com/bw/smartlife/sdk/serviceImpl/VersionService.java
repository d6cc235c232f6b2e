/*
 * Version queries and update requests for the gateway are forwarded to a DAO built in the
 * constructor. All three methods share one signature and pass msgId, from, to, token, client and
 * listener through unchanged. They return nothing, and a JSONException is left to the caller.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IVersionDao;
import com.bw.smartlife.sdk.daoImpl.VersionDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IVersionService;

import org.json.JSONException;

public class VersionService implements IVersionService {

	/**
	 * Set only in the constructor. The three methods differ only in which DAO method they call.
	 */
	private IVersionDao dao;

	/**
	 * 无参不带默认构造器
	 */
	public VersionService() {
		dao = new VersionDao();
	}

	@Override
	public void cmd_hard_ver_query(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_hard_ver_query(msgId,from,to,token,nettyClient,resonListener);
	}

	@Override
	public void cmd_request_gw_update(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_request_gw_update(msgId,from,to,token,nettyClient,resonListener);
	}

	@Override
	public void cmd_request_hun_update(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_request_hun_update(msgId,from,to,token,nettyClient,resonListener);
	}
}
