/*
 * Thermostat work-mode commands are relayed to a DAO created in the constructor. Both methods pass
 * their arguments through unchanged and in order, return nothing, and let any JSONException
 * propagate.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.WorkModel;
import com.bw.smartlife.sdk.dao.IThermostatDao;
import com.bw.smartlife.sdk.daoImpl.ThermostatDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IThermostatService;

import org.json.JSONException;

public class ThermostatService implements IThermostatService {

	/**
	 * The only state, set to a ThermostatDao when the service is constructed.
	 */
	private IThermostatDao dao;

	/**
	 * 无参不带默认构造器
	 */
	public ThermostatService() {
		dao = new ThermostatDao();
	}

	@Override
	public void cmd_gateway_workmode_config(String msgId, String from, String to, String token, WorkModel workModel,
			INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		dao.cmd_gateway_workmode_config(msgId, from, to, token, workModel, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_workmode_get(String msgId, String from, String to, String token, WorkModel workModel,
			INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		// The get call takes a WorkModel just as the config call does, and forwards it as given.
		dao.cmd_gateway_workmode_get(msgId, from, to, token, workModel, nettyClient, resonListener);
	}

}
