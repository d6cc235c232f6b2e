/*
 * Declares the same twenty account and gateway-user requests as IUserDao, with matching parameter
 * types and order but other names. Where IUserDao says tel and gw_sn, the gateway calls here say
 * from and to, and the account-only calls say phone. Each method ends with the client and a
 * ResponseListener and returns void. A listener built with a msg id starts its 15-second timer at
 * construction, not when the request is sent.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.bean.Permission;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IUserService {
    /**
     * The remote and gateway heartbeats share one signature, so a swapped call still compiles.
     */
    void cmd_remote_app_heartbeat(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_app_heartbeat(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_jpush_regid_upload(String msgId, String from, String token, String regId, String channelId, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Here to holds what IUserDao calls gw_sn.
     */
    void cmd_remote_token_logout(String msgId, String from,String to,String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * phone is a plain String, while the set call below takes a Permission bean instead.
     */
    void cmd_gateway_user_permission_get(String msgId, String from,String to,String token,String phone, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_user_permission_set(String msgId, String from, String to,String token,Permission permission, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Short registration form; the overload below adds appId and channelId.
     */
    void cmd_remote_user_reg(String msgId, String phone, String password, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_user_reg(String msgId, String phone, String password,String appId,String channelId, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_user_change_pwd(String msgId, String phone,String token,String oldpassword, String newPassword, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_user_reg_check(String msgId, String phone, String newPhone, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * to and sn are separate strings, and both must be supplied.
     */
    void cmd_remote_gw_userlist(String msgId, String from, String to, String token,String sn, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_gw_user_add(String msgId, String from, String to, String token, String sn,BwUser user, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_gw_user_del(String msgId, String from, String to, String token,String sn,BwUser user, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_gw_user_edit(String msgId, String from, String to, String token,String sn,BwUser user, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * type is an int whose allowed values the signature does not fix.
     */
    void cmd_remote_sms_code(String msgId, String phone, int type, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_reset_pwd(String msgId, String phone, String code, String newpwd, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Login exists only in this five-argument form.
     */
    void cmd_remote_user_login(String msgId, String phone, String password,String appID,String channelID, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_user_login_token(String msgId, String phone, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_sz_token_login(String msgId, String phone, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * users is an array, so several users can be named in one request.
     */
    void cmd_gateway_user_query(String msgId, String from, String to, String token, String[] users, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
