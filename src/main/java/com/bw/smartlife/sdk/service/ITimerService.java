/*
 * Declares the same timer add, edit, control and delete requests as ITimerDao, with matching
 * parameter types and order. Add and edit pass the TimerModel and its TimerModelContent list;
 * delete passes ids only.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.bean.TimerModelContent;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import java.util.List;
import org.json.JSONException;

public interface ITimerService {
    void cmd_gateway_timer_add(String msgId, String from, String to, String token, TimerModel timerModel, List<TimerModelContent> timerContents, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_gateway_timer_edit(String msgId, String from, String to, String token, TimerModel timerModel, List<TimerModelContent> timerContents, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Control sends only the TimerModel, with no content list.
     */
    void cmd_gateway_timer_control(String msgId, String from, String to, String token, TimerModel timerModel, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Ids come as a list, so several timers can be named in one call.
     */
    void cmd_gateway_timer_del(String msgId, String from, String to, String token, List<Integer> timerIds, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
