/*
 * Timer commands for the gateway are forwarded to a timer DAO constructed along with the service.
 * Each of the four methods passes its arguments unchanged and in the same order to the DAO method
 * of the same name. The service keeps no other state, adds no validation and returns nothing
 * itself, so results can only come back through the supplied client and listener. A JSONException
 * from the DAO is not caught.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.bean.TimerModelContent;
import com.bw.smartlife.sdk.dao.ITimerDao;
import com.bw.smartlife.sdk.daoImpl.TimerDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.ITimerService;

import java.util.List;

import org.json.JSONException;

/**
 * TimerService Service实现<br>
 * <br>
 */
public class TimerService implements ITimerService {

	/**
	 * Set once in the constructor and used by every command method.
	 */
	private ITimerDao dao;

	/**
	 * 无参不带默认构造器
	 */
	public TimerService() {
		dao = new TimerDao();
	}

	@Override
	public void cmd_gateway_timer_add(String msgId, String from, String to, String token, TimerModel timerModel,
			List<TimerModelContent> timerContents, INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		dao.cmd_gateway_timer_add(msgId, from, to, token, timerModel, timerContents, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_timer_edit(String msgId, String from, String to, String token, TimerModel timerModel,
			List<TimerModelContent> timerContents, INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		dao.cmd_gateway_timer_edit(msgId, from, to, token, timerModel, timerContents, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_timer_control(String msgId, String from, String to, String token, TimerModel timerModel,
			INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		// Control needs only the timer model, with no content list.
		dao.cmd_gateway_timer_control(msgId, from, to, token, timerModel, nettyClient, resonListener);
	}

	@Override
	public void cmd_gateway_timer_del(String msgId, String from, String to, String token, List<Integer> timerIds,
			INettyClient nettyClient, ResponseListener resonListener)
			throws JSONException {
		dao.cmd_gateway_timer_del(msgId, from, to, token, timerIds, nettyClient, resonListener);
	}

}
