/*
 * Forwards door lock id requests to a DoorLockDao owned by the service: query by device id, add,
 * edit and delete. Every argument is passed unchanged and the listener is simply handed on. None
 * of these methods declares a checked exception, so the DAO calls made here throw none.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.DoorLockID;
import com.bw.smartlife.sdk.dao.IDoorLockDao;
import com.bw.smartlife.sdk.daoImpl.DoorLockDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IDoorLockService;

public class DoorLockService implements IDoorLockService {

	/**
	 * Created with the service and used by all four methods.
	 */
	private IDoorLockDao dao = new DoorLockDao();

	@Override
	public void cmd_gateway_dl_id_query(String msgId, String from, String to, String token, int deviceId,
			INettyClient nettyClient, ResponseListener resonListener) {
		dao.cmd_gateway_dl_id_query(msgId, from, to, token, deviceId, nettyClient, resonListener);
	}


	@Override
	public void cmd_gateway_dl_id_edit(String msgId, String from, String to, String token, DoorLockID dls,
			INettyClient nettyClient, ResponseListener resonListener) {
		dao.cmd_gateway_dl_id_edit(msgId, from, to, token, dls, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_dl_id_del(String msgId, String from, String to, String token, DoorLockID dls,
			INettyClient nettyClient, ResponseListener resonListener) {
		dao.cmd_gateway_dl_id_del(msgId, from, to, token, dls, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_dl_id_add(String msgId, String from, String to, String token, DoorLockID dls, boolean open,
			INettyClient nettyClient, ResponseListener resonListener) {
		// Only add carries the extra open flag, passed through untouched; edit and delete take
		// just the DoorLockID.
		dao.cmd_gateway_dl_id_add(msgId, from, to, token, dls, open, nettyClient, resonListener);
	}

	

}
