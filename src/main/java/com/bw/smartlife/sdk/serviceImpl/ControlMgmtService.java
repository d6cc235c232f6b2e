/*
 * Forwards device control requests to one ControlMgmtDao created with the service. The requests
 * are state lookup by a list of ids, direct control with a DeviceState, custom infrared commands,
 * voice text and music commands. Each method passes every argument through unchanged and in the
 * same order, returns nothing and adds no checks, so null or empty inputs reach the DAO as given.
 * The network client and listener are simply handed on, and any JSONException thrown by the DAO
 * propagates to the caller.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.bean.MusicCMD;
import com.bw.smartlife.sdk.dao.IControlMgmtDao;
import com.bw.smartlife.sdk.daoImpl.ControlMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IControlMgmtService;

import java.util.List;

import org.json.JSONException;

/**
 * 设备控制服务
 * 
 */
public class ControlMgmtService implements IControlMgmtService {

	/**
	 * Built once per service instance and never replaced, so all calls on one ControlMgmtService
	 * go through this same DAO object.
	 */
	private IControlMgmtDao dao = new ControlMgmtDao();

	@Override
	public void cmd_gateway_device_state_get_Id(String msgId, String tel, String to, String token, List<Integer> Id,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Id is a List, passed as the same reference with no copy and no empty check, so an empty
		// list reaches the DAO as is.
		dao.cmd_gateway_device_state_get_Id(msgId, tel, to, token, Id, nettyClient, resonListener);
	}
	@Override
	public void cmd_device_control(String msgId, String from, String to, String token, DeviceState deviceState,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_device_control(msgId, from, to, token, deviceState, nettyClient, resonListener);
		
	}
	
	// 自定义红外消息
	@Override
	public void cmd_ir_learn(String msgId, String from, String to, String token, DeviceModelCMDList cmd,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_ir_learn(msgId, from, to, token, cmd, nettyClient, resonListener);
		
	}

	@Override
	public void cmd_voice_control(String msgID, String from, String to, String text, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		// Unlike the other calls here, no token is passed: only msgID, from, to and the text go to
		// the DAO.
		dao.cmd_voice_control(msgID, from, to, text, nettyClient, resonListener);
	}

	@Override
	public void cmd_music_control(String msgId, String from, String to, String token, String deviceId,
			MusicCMD musicCMD, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_music_control(msgId, from, to, token, deviceId, musicCMD, nettyClient, resonListener);
	}
	
}
