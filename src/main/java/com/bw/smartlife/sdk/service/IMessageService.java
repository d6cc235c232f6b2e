/*
 * Declares the same nine message requests as IMessageDao, with the same parameter types and order
 * but other parameter names. None of them declare JSONException.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

public interface IMessageService {
    void cmd_msg_query(String msgId, String from, String to, String token, String type, int startId, int num, INettyClient nettyClient, ResponseListener resonListener);
    /**
     * Adds deviceId after num; otherwise it matches the overload above.
     */
    void cmd_msg_query(String msgId, String from, String to, String token, String type, int startId, int num, int deviceId, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_unread_num_get(String msgId, String from, String to, String token, String type, INettyClient nettyClient, ResponseListener resonListener);
    /**
     * readID is boxed, so null compiles.
     */
    void cmd_read_msgid_set(String msgId, String from, String to, String token, String type, Integer readID, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_msgpush_getconfig(String msgId, String from, String to, String token, String type, INettyClient nettyClient, ResponseListener resonListener);
    /**
     * The first int is named msgpush_id here but app in IMessageDao. All four ints are positional,
     * so callers must follow the order, not the names.
     */
    void cmd_msgpush_setconfig(String msgId, String from, String to, String token, String type, int msgpush_id, int sms, int wechat, int mail, INettyClient nettyClient, ResponseListener resonListener);
    /**
     * Takes no to parameter; the gateway is given as GW_SN instead.
     */
    void cmd_msgpush_getsmsbalance(String msgId, String from, String token, String GW_SN, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_get_email(String msgId, String from, String token, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_set_mail(String msgId, String from, String token, String mail, INettyClient nettyClient, ResponseListener resonListener);
}
