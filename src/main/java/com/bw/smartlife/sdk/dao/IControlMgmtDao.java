/*
 * Declares the device control commands sent through an INettyClient: setting a device state, IR
 * learning, reading states for a list of ids, voice text and music commands. Each is addressed by
 * a message id, a sender and a target and takes a ResponseListener. Each returns nothing, so no
 * result comes back from the call itself.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.bean.MusicCMD;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import java.util.List;
import org.json.JSONException;

public interface IControlMgmtDao {
    void cmd_device_control(String msgId, String from, String to, String token, DeviceState state, INettyClient client, ResponseListener listener) throws JSONException;
    void cmd_ir_learn(String msgId, String tel, String to, String token, DeviceModelCMDList deviceModelCMD, INettyClient client , ResponseListener listener) throws JSONException;
    void cmd_gateway_device_state_get_Id(String msgId, String tel, String to, String token, List<Integer> device_id, INettyClient client, ResponseListener listener) throws JSONException;
    /**
     * Unlike the other commands, voice control takes no token, only the text to send.
     */
    void cmd_voice_control(String msgId, String tel, String to, String txt, INettyClient client, ResponseListener listener) throws JSONException;
    void cmd_music_control(String msgId, String tel, String to, String token, String device_id, MusicCMD musicCMD, INettyClient client, ResponseListener listener) throws JSONException;
}
