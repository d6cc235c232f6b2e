/*
 * Declares the account and gateway-user requests: registration, password change and reset, SMS
 * codes, login, logout, heartbeats, push id upload, and gateway user and permission management.
 * The sender is named tel and the gateway gw_sn here, where IUserService uses from, to or phone
 * for the same twenty methods. Every method ends with the client and the listener and returns
 * void, so a result or a timeout reaches the caller only through the listener.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.bean.Permission;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IUserDao {
    /**
     * Short registration form; the overload below adds appID and channelID.
     */
    void cmd_remote_user_reg(String msgId, String tel, String pwd, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_user_reg(String msgId, String tel, String pwd, String appID, String channelID, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_user_change_pwd(String msgId, String tel, String token, String pwd_old, String pwd_new, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_user_reg_check(String msgId, String tel, String ntel, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_sms_code(String msgId, String tel, int type, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * The final modifier on an abstract method's parameter has no effect and does not bind
     * implementations.
     */
    void cmd_remote_reset_pwd(final String msgId, String tel, String code, String newpwd, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Login exists only in this five-argument form. A listener built with a msg id starts its
     * 15-second timer when it is constructed. If a subclass overrides onResponse without calling
     * the base version, answered stays false, and timeout() still runs on the main thread.
     */
    void cmd_remote_user_login(String msgId, String tel, String password, String appID, String channelID, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_user_login_token(String msgId, String tel, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * gw_sn and sn are separate parameters, and the caller must fill both.
     */
    void cmd_remote_gw_userlist(String msgId, String tel, String gw_sn, String token, String sn, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_gw_user_add(String msgId, String tel, String gw_sn, String token, String sn, BwUser bwUser, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_gw_user_del(String msgId, String tel, String gw_sn, String token, String sn, BwUser bwUser, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_gw_user_edit(String msgId, String tel, String gw_sn, String token, String sn, BwUser bwUser, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Takes an array of user strings, so several users can go in one request.
     */
    void cmd_gateway_user_query(String msgId, String tel, String gw_sn, String token, String[] user, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_user_permission_get(String msgId, String tel, String gw_sn, String token, String user, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_user_permission_set(String msgId, String tel, String gw_sn, String token, Permission permission, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_token_logout(String msgId, String tel, String gw_sn, String token, INettyClient nettyClient,ResponseListener resonListener) throws JSONException;
    void cmd_remote_jpush_regid_upload(String msgId, String tel, String token, String jpReiID, String channelID, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * The gateway and remote heartbeats share one signature, so swapping the two calls still
     * compiles.
     */
    void cmd_gateway_app_heartbeat(String msgId, String tel, String gw_sn, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_app_heartbeat(String msgId, String tel, String gw_sn, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_sz_token_login(String msgId, String tel, String token, INettyClient nettyClient,ResponseListener resonListener) throws JSONException;
}
