/*
 * Forwards message and push-notification requests to a MessageDao owned by the service. They cover
 * paged alarm message queries, unread counts, marking messages read, reading and setting push
 * config, the SMS balance, and reading and setting an email address. Every argument passes through
 * unchanged, and no method declares a checked exception. The two cmd_msg_query overloads differ
 * only in the extra deviceId, which selects the matching DAO overload.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IMessageDao;
import com.bw.smartlife.sdk.daoImpl.MessageDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IMessageService;

/**
 * 消息管理服务
 * 
 */
public class MessageService implements IMessageService {
	
	/**
	 * One DAO per service instance, shared by every method.
	 */
	private IMessageDao dao = new MessageDao();

	
	/**
	 * @param type :
	 * 	/ "all" 获取所有类型报警消息
          / "device_alarm" 获取门窗等探测器、可燃气体以及一氧化碳报警消息
          / "intruder_alarm" 获取入侵报警消息
          / "emergency_alarm" 获取紧急报警消息
         / "media_alarm" 获取存储报警消息
         / "dev_change_alarm" 获取设备变更报警消息
         / "timing_config_change" 获取定时配置变更通知
         / "linkage_config_change" 获取联动配置变更通知
         / "service_time_pause" 获取服务到期提醒
	 * */

	@Override
	public void cmd_msg_query(String msgId, String from, String to, String token, String type, int startId, int num,
			INettyClient nettyClient, ResponseListener resonListener) {
		// startId and num are passed as given, with no check here for zero or negative values.
		dao.cmd_msg_query(msgId, from, to, token, type, startId, num, nettyClient, resonListener);
	}

	@Override
	public void cmd_msg_query(String msgId, String from, String to, String token, String type, int startId, int num,
			int deviceId, INettyClient nettyClient, ResponseListener resonListener) {
		// Java picks the DAO overload by the extra int deviceId argument.
		dao.cmd_msg_query(msgId, from, to, token, type, startId, num, deviceId, nettyClient, resonListener);
	}

	@Override
	public void cmd_unread_num_get(String msgId, String from, String to, String token, String type,
			INettyClient nettyClient, ResponseListener resonListener) {
		// type is forwarded as a free string; the values listed above are not enforced here.
		dao.cmd_unread_num_get(msgId, from, to, token, type, nettyClient, resonListener);
	}

	@Override
	public void cmd_read_msgid_set(String msgId, String from, String to, String token, String type, Integer readID,
			INettyClient nettyClient, ResponseListener resonListener) {
		// readID is a boxed Integer, so null can be passed and reaches the DAO as is.
		dao.cmd_read_msgid_set(msgId, from, to, token, type, readID, nettyClient, resonListener);
	}

	@Override
	public void cmd_msgpush_getconfig(String msgId, String from, String to, String token, String type,
			INettyClient nettyClient, ResponseListener resonListener) {
		// The same type string selects which push config is read, with no check at this layer.
		dao.cmd_msgpush_getconfig(msgId, from, to, token, type, nettyClient, resonListener);
	}

	@Override
	public void cmd_msgpush_setconfig(String msgId, String from, String to, String token, String type, int msgpush_id,
			int sms, int wechat, int mail, INettyClient nettyClient, ResponseListener resonListener) {
		// sms, wechat and mail are separate int values forwarded together with msgpush_id, and no
		// range is enforced on them here.
		dao.cmd_msgpush_setconfig(msgId, from, to, token, type, msgpush_id, sms, wechat, mail, nettyClient, resonListener);
	}

	@Override
	public void cmd_msgpush_getsmsbalance(String msgId, String from, String token, String GW_SN,
			INettyClient nettyClient, ResponseListener resonListener) {
		// Addressed by from, token and the gateway serial GW_SN, with no to field.
		dao.cmd_msgpush_getsmsbalance(msgId, from, token, GW_SN, nettyClient, resonListener);
	}

	@Override
	public void cmd_get_email(String msgId, String from, String token, INettyClient nettyClient,
			ResponseListener resonListener) {
		// Takes only from and token, no to.
		dao.cmd_get_email(msgId, from, token, nettyClient, resonListener);
	}

	@Override
	public void cmd_set_mail(String msgId, String from, String token, String mail, INettyClient nettyClient,
			ResponseListener resonListener) {
		// mail is forwarded without any format check.
		dao.cmd_set_mail(msgId, from, token, mail, nettyClient, resonListener);
	}

}
