/*
 * Zone edits and switches are handed to a zone DAO created with the service, with arguments passed
 * on unchanged and in order. Nothing is returned and a JSONException propagates.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.ZoneDataModel;
import com.bw.smartlife.sdk.dao.IZoneDao;
import com.bw.smartlife.sdk.daoImpl.ZoneDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IZoneService;

import org.json.JSONException;

public class ZoneService implements IZoneService {

	/**
	 * Sole state of the service, assigned in the constructor.
	 */
	private IZoneDao dao;

	/**
	 * 无参不带默认构造器
	 */
	public ZoneService() {
		dao = new ZoneDao();
	}

	@Override
	public void cmd_gateway_zone_edit(String msgId, String from, String to, String token, ZoneDataModel zoneDataModel,
			INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		dao.cmd_gateway_zone_edit(msgId, from, to, token, zoneDataModel, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_zone_switch(String msgId, String from, String to, String token, Integer id,
			INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		// The id is a boxed Integer and is forwarded without a null check.
		dao.cmd_gateway_zone_switch(msgId, from, to, token, id, nettyClient, resonListener);
	}

}
