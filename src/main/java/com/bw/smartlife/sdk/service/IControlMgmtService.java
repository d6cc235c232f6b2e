/*
 * Declares device control requests: state reads by id list, device control, cmd_ir_learn, voice
 * control and music control. Each returns void, so replies arrive only through the listener.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.bean.MusicCMD;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import java.util.List;
import org.json.JSONException;

public interface IControlMgmtService {
    /**
     * Takes a List of ids, while the IGwService method of the same name takes a single int.
     */
    void cmd_gateway_device_state_get_Id(String msgId, String tel, String to, String token, List<Integer> Id, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_device_control(String msgId, String from, String to, String token, DeviceState deviceState, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    void cmd_ir_learn(String msgId, String from, String to, String token, DeviceModelCMDList cmd, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Voice control takes free text and no token, unlike the other methods here.
     */
    void cmd_voice_control(String msgID, String from, String to, String text, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
    /**
     * Music control takes deviceId as a String, not an int.
     */
    void cmd_music_control(String msgId, String from, String to, String token, String deviceId, MusicCMD musicCMD, INettyClient nettyClient, ResponseListener resonListener) throws JSONException;
}
