/*
 * Declares timer add, edit, delete and control requests. Add and edit pass the TimerModel with its
 * TimerModelContent list, delete passes only ids, and control passes the TimerModel alone.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.bean.TimerModelContent;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import java.util.List;
import org.json.JSONException;

public interface ITimerDao {
    void cmd_gateway_timer_add(String msgId, String from, String to, String token, TimerModel timer, List<TimerModelContent> timerContentList, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_timer_edit(String msgId, String from, String to, String token, TimerModel timer, List<TimerModelContent> timerContentList, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Ids go as a list, so one request can name several timers.
     */
    void cmd_gateway_timer_del(String msgId, String from, String to, String token, List<Integer> timerIDList, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Control takes no content list, only the TimerModel.
     */
    void cmd_gateway_timer_control(String msgId, String from, String to, String token, TimerModel timer, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
