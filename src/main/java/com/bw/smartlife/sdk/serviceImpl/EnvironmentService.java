/*
 * Forwards a request for device states filtered by a type string to an EnvironmentDao owned by the
 * service. All arguments pass through unchanged and any JSONException propagates.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IEnvironmentDao;
import com.bw.smartlife.sdk.daoImpl.EnvironmentDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IEnvironmentService;

import org.json.JSONException;

/**
 * 环境监测服务
 * 
 */
public class EnvironmentService implements IEnvironmentService {
	
	private IEnvironmentDao dao = new EnvironmentDao();

	@Override
	public void cmd_gateway_device_state_get_type(String msgId, String tel, String to, String token, String Type,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// GwService offers a method with this same signature; each routes to its own DAO class.
		dao.cmd_gateway_device_state_get_type(msgId, tel, to, token, Type, nettyClient, resonListener);
	}

}
