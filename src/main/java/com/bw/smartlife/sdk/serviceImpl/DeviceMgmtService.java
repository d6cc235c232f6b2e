/*
 * Forwards device management requests to a DeviceMgmtDao owned by the service. The requests are
 * querying a device's commands, adding, editing and deleting devices, sending infrared data with
 * an edited device, and querying or setting the baud rate. Each method passes its arguments
 * straight through in the same order and returns nothing. No validation, copying or caching
 * happens at this layer, and a JSONException from the DAO reaches the caller unchanged.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.dao.IDeviceMgmtDao;
import com.bw.smartlife.sdk.daoImpl.DeviceMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IDeviceMgmtService;

import java.util.List;

import org.json.JSONException;

/**
 * 设备管理服务
 * 
 */
public class DeviceMgmtService implements IDeviceMgmtService {

	/**
	 * One DAO per service instance, created at construction and shared by every method.
	 */
	private IDeviceMgmtDao dao = new DeviceMgmtDao();

	@Override
	public void cmd_gateway_device_cmd_query(String msgId, String from, String to, String token, int DeviceID,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_gateway_device_cmd_query(msgId, from, to, token, DeviceID, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_device_add(String msgId, String from, String to, String token, DeviceModel deviceModel,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_gateway_device_add(msgId, from, to, token, deviceModel, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_device_edit(String msgId, String from, String to, String token, DeviceModel deviceModel,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_gateway_device_edit(msgId, from, to, token, deviceModel, nettyClient, resonListener);
	}
	@Override
	public void cmd_gateway_device_edit_ir_data_transport(String msgId, String from, String to, String token,
			DeviceModel deviceModel, List<DeviceModelCMDList> deviceModelCMDs, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		// The device model and its list of command entries travel together in one call, and this
		// layer makes no copy of the list reference.
		dao.cmd_gateway_device_edit_ir_data_transport(msgId, from, to, token, deviceModel, deviceModelCMDs, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_device_del(String msgId, String from, String to, String token, int id,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Takes only the numeric id, not a DeviceModel as add and edit do.
		dao.cmd_gateway_device_del(msgId, from, to, token, id, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_baud_query(String msgId, String from, String to, String token, int deviceId,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_gateway_baud_query(msgId, from, to, token, deviceId, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_baud_set(String msgId, String from, String to, String token, Object[] objects,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// The baud settings arrive as a raw Object array. Their order and types are whatever the
		// DAO expects, and this layer checks neither the length nor the element types.
		dao.cmd_gateway_baud_set(msgId, from, to, token, objects, nettyClient, resonListener);
	}
	
}
