/*
 * Declares the message-box requests: message paging, unread counts, read marks, push settings, SMS
 * balance and the mail address. Every method returns void, so a result reaches the caller only
 * through the ResponseListener. None of them declare JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

public interface IMessageDao {
    void cmd_msg_query(String msgId, String from, String to, String token, String type, int begin, int count, INettyClient nettyClient, ResponseListener resonListener);
    /**
     * Adds device_id between count and the client. Otherwise it matches the overload above.
     */
    void cmd_msg_query(String msgId, String from, String to, String token, String type, int begin, int count, int device_id, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_unread_num_get(String msgId, String from, String to, String token, String type, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_read_msgid_set(String msg_id, String from, String to, String token, String type, Integer id, INettyClient client, ResponseListener resonListener);
    void cmd_msgpush_getconfig(String msgId, String from, String to, String token, String type,INettyClient nettyClient, ResponseListener resonListener);
    /**
     * The four ints are positional and share one type, so swapping app, sms, wechat or email at a
     * call site still compiles.
     */
    void cmd_msgpush_setconfig(String msgId, String from, String to, String token, String type, int app, int sms, int wechat, int email, INettyClient nettyClient, ResponseListener resonListener);
    /**
     * Takes no to parameter; the gateway is given as gateway_sn instead.
     */
    void cmd_msgpush_getsmsbalance(String msgId, String from, String token, String gateway_sn, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_get_email(String msgId, String from, String token, INettyClient nettyClient, ResponseListener resonListener);
    void cmd_set_mail(String msgId, String from, String token,String email, INettyClient nettyClient, ResponseListener resonListener);
}
