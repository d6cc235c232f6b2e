/*
 * User, account and session commands are relayed to a user DAO built in the constructor. Every
 * method passes its arguments, in the same order and without checks, to the DAO method of the same
 * name and returns nothing. Two signature shapes appear. Gateway and remote calls are addressed
 * with from, to and token. Account calls such as registration, login, password reset and SMS codes
 * take a phone number in place of those addressing fields. The DAO is the only shared state, and a
 * JSONException from it reaches the caller.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.bean.Permission;
import com.bw.smartlife.sdk.dao.IUserDao;
import com.bw.smartlife.sdk.daoImpl.UserDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IUserService;

import org.json.JSONException;

public class UserService implements IUserService {

	/**
	 * Assigned once when the service is created, and every method below goes through it.
	 */
	private IUserDao dao;

	/**
	 * 无参不带默认构造器
	 */
	public UserService() {
		dao = new UserDao();
	}


	@Override
	public void cmd_remote_app_heartbeat(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// The remote and gateway heartbeats take the same arguments and differ only in which DAO
		// method receives them.
		dao.cmd_remote_app_heartbeat(msgId,from,to,token,nettyClient,resonListener);
	}

	@Override
	public void cmd_gateway_app_heartbeat(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_gateway_app_heartbeat(msgId,from,to,token,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_jpush_regid_upload(String msgId, String from, String token, String  regId, String channelId, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// This upload has no to parameter; it carries the registration id and channel id alongside
		// the sender and token.
		dao.cmd_remote_jpush_regid_upload(msgId,from,token,regId,channelId,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_token_logout(String msgId, String from,String to,String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Logout forwards the token being ended together with the addressing fields.
		dao.cmd_remote_token_logout(msgId,from,to,token,nettyClient,resonListener);
	}

	@Override
	public void cmd_gateway_user_permission_get(String msgId, String from,String to,String token,String phone, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_gateway_user_permission_get(msgId,from,to,token,phone,nettyClient,resonListener);
	}

	@Override
	public void cmd_gateway_user_permission_set(String msgId, String from, String to,String token,Permission permission, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// The permission object is passed as given, while the permission get above takes a phone
		// number instead.
		dao.cmd_gateway_user_permission_set(msgId, from, to, token, permission, nettyClient, resonListener);
	}

	@Override
	public void cmd_remote_user_reg(String msgId, String phone, String password, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// This shorter registration overload sends only phone and password. The overload below
		// adds appId and channelId and goes to the matching DAO overload.
		dao.cmd_remote_user_reg(msgId,phone,password,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_user_reg(String msgId, String phone, String password,String appId,String channelId, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_remote_user_reg(msgId,phone,password,appId,channelId,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_user_change_pwd(String msgId, String phone,String token,String oldpassword, String newPassword, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Here phone stands where other methods take from, and both the old and new passwords are
		// forwarded as strings.
		dao.cmd_remote_user_change_pwd(msgId,phone,token,oldpassword,newPassword,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_user_reg_check(String msgId, String phone, String newPhone, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Both the current phone and the new one are passed, together with the token.
		dao.cmd_remote_user_reg_check(msgId,phone,newPhone,token,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_gw_userlist(String msgId, String from, String to, String token,String sn, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_remote_gw_userlist(msgId,from,to,token,sn,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_gw_user_add(String msgId, String from, String to, String token, String sn,BwUser user, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Add, delete and edit of gateway users each take the gateway sn and a BwUser, forwarded
		// in the same position.
		dao.cmd_remote_gw_user_add(msgId,from,to,token,sn,user,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_gw_user_del(String msgId, String from, String to, String token,String sn,BwUser user, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_remote_gw_user_del(msgId,from,to,token,sn,user,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_gw_user_edit(String msgId, String from, String to, String token,String sn,BwUser user, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_remote_gw_user_edit(msgId,from,to,token,sn,user,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_sms_code(String msgId, String phone, int type, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// No range check is made on type here.
		dao.cmd_remote_sms_code(msgId,phone,type,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_reset_pwd(String msgId, String phone, String code, String newpwd, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_remote_reset_pwd(msgId,phone,code,newpwd,nettyClient,resonListener);
	}

	@Override
	public void cmd_remote_user_login(String msgId, String phone, String password,String appID,String channelID, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Login takes the password plus appID and channelID. The token-based logins below take a
		// token instead of a password.
		dao.cmd_remote_user_login(msgId,phone,password,appID,channelID,nettyClient,resonListener);
		
	}

	@Override
	public void cmd_remote_user_login_token(String msgId, String phone, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		dao.cmd_remote_user_login_token(msgId,phone,token,nettyClient,resonListener);
		
	}

	@Override
	public void cmd_remote_sz_token_login(String msgId, String phone, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// This has the same argument shape as cmd_remote_user_login_token but is routed to a
		// separate DAO method.
		dao.cmd_remote_sz_token_login(msgId,phone,token,nettyClient,resonListener);
		
	}

	@Override
	public void cmd_gateway_user_query(String msgId, String from, String to, String token, String[] users, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// The users array is passed by reference and is not copied or checked for null here.
		dao.cmd_gateway_user_query(msgId,from,to,token,users,nettyClient,resonListener);
	}


}
