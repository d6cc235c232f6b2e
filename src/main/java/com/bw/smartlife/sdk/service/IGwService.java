/*
 * Declares the gateway-level requests. These cover listing, binding, editing and leaving gateways
 * on the remote side, and logging in to a gateway. They also query its config version, devices,
 * rooms, scenes, timers, zones, linkages and device states, and handle time sync and user logout.
 * The remote methods take tel with a password or token, while the gateway methods take from, to
 * and token. Every method returns void and may throw JSONException, so replies come only through
 * the listener.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import org.json.JSONException;

public interface IGwService {
    /**
     * Takes the account password; the next method makes the same query with a token instead.
     */
    void cmd_remote_query_gw_list(String msgId, String tel, String pwd, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_query_gw_list_token(String msgId, String tel, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_bind_gw(String msgId, String tel, String token, String SN, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_unbind_gw(String msgId, String tel, String token, String SN, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_gw_user_quit(String msgId, String tel, String token, String SN, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_remote_gw_set2admin(String msgId, String tel, String token, String SN, String userNum, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Takes no tel, only token, sn and the new alias.
     */
    void cmd_remote_edit_gw(String msgId, String token, String sn, String alias, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_login(String msgId, String from, String to, String token, String pwd, String appId, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_cfg_ver_query(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_device_query(String msgId, String from, String to, String token, String proType, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_room_query(String msgId, String from, String to, String token, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * The scene, timer, zone and linkage queries each take one int whose meaning the signature
     * does not fix.
     */
    void cmd_gateway_scene_query(String msgId, String from, String to, String token, int scenes, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_timer_query(String msgId, String from, String to, String token, int timer, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_zone_query(String msgId, String from, String to, String token, int zone, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_linkage_query(String msgId, String from, String to, String token, int linkage, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_device_state_get_type(String msgId, String tel, String to, String token, String Type, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Takes a single int Id, while the IControlMgmtService method of the same name takes a List.
     */
    void cmd_gateway_device_state_get_Id(String msgId, String tel, String to, String token, int Id, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * time is passed as a String, and the signature sets no format for it.
     */
    void cmd_gateway_need_sync_time(String msgId, String tel, String to, String token, String time,INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Takes no token, only userTel and gatewaySn.
     */
    void cmd_gateway_user_logout(String msgId,String userTel, String gatewaySn, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
