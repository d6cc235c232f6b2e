/*
 * Forwards a power record query to a PowerDao owned by the service. All query parameters travel
 * inside one PowerRecord object, which is passed on together with the routing fields. Any
 * JSONException from the DAO propagates.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.PowerRecord;
import com.bw.smartlife.sdk.dao.IPowerDao;
import com.bw.smartlife.sdk.daoImpl.PowerDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IPowerService;

import org.json.JSONException;

/**
 * 电量记录服务
 * 
 */
public class PowerService implements IPowerService {
	
	private IPowerDao dao = new PowerDao();

	@Override
	public void cmd_gateway_power_record_query(String msgId, String from, String to, String token,
			PowerRecord powerRecord, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// powerRecord is handed on by reference, and none of its fields are read or checked here.
		dao.cmd_gateway_power_record_query(msgId, from, to, token, powerRecord, nettyClient, resonListener);
	}

}
