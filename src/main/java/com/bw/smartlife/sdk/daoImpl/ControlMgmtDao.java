/*
 * Builds control_mgmt JSON requests for the gateway: device control, infrared key learning, device
 * state queries, voice text and music commands. Each method writes the same header (api_version
 * "0.1", from, to, msg_id, msg_class, msg_name, msg_type, and token in every method except voice
 * control) and then adds its own body. The JSON text then goes through
 * BwInstructCreator.createFinalInstruction, and the result is passed with the listener to
 * client.insertCmd, which handles delivery and the reply callback. No state is kept between calls.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.bean.MusicCMD;
import com.bw.smartlife.sdk.dao.IControlMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ControlMgmtDao implements IControlMgmtDao {

    @Override
    public void cmd_device_control(String msgId, String from, String to, String token, DeviceState state, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "control_mgmt");
        json.put("msg_name", "device_control");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONObject device = new JSONObject();
        JSONObject deviceStatus = null;
        // state must not be null. If getDeviceStatus returns null, org.json's put removes the key,
        // so the request goes out with no device_status at all.
        device.put("device_id", state.getDeviceId());
        deviceStatus = state.getDeviceStatus();
        device.put("device_status", deviceStatus);
        json.put("device", device);

        String cmd = json.toString();
        // The client receives the output of createFinalInstruction, not the raw JSON string.
        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction, listener);
    }

    @Override
    public void cmd_ir_learn(String msgId, String tel, String to, String token, DeviceModelCMDList deviceModelCMD, INettyClient client , ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", tel);
        json.put("to", to);
        json.put("msg_id",msgId);
        json.put("msg_class", "control_mgmt");
        json.put("msg_name", "ir_learn");
        json.put("msg_type", "set");
        json.put("token", token);
        JSONObject device = new JSONObject();
        // The body pairs the device id with a key object, for example device 5 and key "power" at
        // index 1 give {"device":{"id":5,"key":{"name":"power","index":1}}}.
        device.put("id",deviceModelCMD.getDeviceId());
        JSONObject key = new JSONObject();
        key.put("name",deviceModelCMD.getName());
        key.put("index",deviceModelCMD.getCmdIndex());
        device.put("key",key);
        json.put("device", device);
        String cmd = json.toString();
        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction,listener);
    }

    @Override
    public void cmd_gateway_device_state_get_Id(String msgId, String tel, String to, String token, List<Integer> device_id, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", tel);
        json.put("to", to);
        json.put("msg_id", msgId);
        json.put("msg_class", "control_mgmt");
        json.put("msg_name", "device_state_get");
        json.put("msg_type", "get");
        json.put("token", token);
        JSONArray arr = new JSONArray();

        // Each id becomes its own object, so ids [3, 7] give
        // "device_list":[{"device_id":3},{"device_id":7}]. An empty list sends an empty array.
        for (int i = 0;i<device_id.size();i++){
            Integer d_id =  device_id.get(i);
            JSONObject device = new JSONObject();
            device.put("device_id",d_id);
            arr.put(device);
        }
        json.put("device_list", arr);
        String cmd = json.toString();
        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction,listener);
    }

    @Override
    public void cmd_voice_control(String msgId, String tel, String to, String txt, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version","0.1");
        json.put("from",tel);
        json.put("to",to);
        json.put("msg_id",msgId);
        json.put("msg_class","control_mgmt");
        json.put("msg_name","voice_control");
        json.put("msg_type","set");
        // Voice control sends no token, only the raw text under "txt".
        json.put("txt",txt);

        String cmd = json.toString();
        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction,listener);
    }

    @Override
    public void cmd_music_control(String msgId, String tel, String to, String token, String device_id, MusicCMD musicCMD, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version","0.1");
        json.put("from",tel);
        json.put("to",to);
        json.put("msg_id",msgId);
        json.put("msg_class","control_mgmt");
        // Uses the same msg_name as cmd_device_control, but device_id is a String here and
        // device_status holds only {"cmd": ...} taken from musicCMD.
        json.put("msg_name","device_control");
        json.put("msg_type","set");
        json.put("token",token);
        JSONObject device = new JSONObject();
        device.put("device_id",device_id);
        JSONObject device_status = new JSONObject();
        device_status.put("cmd",musicCMD.getCmd());
        device.put("device_status",device_status);
        json.put("device",device);

        String cmd = json.toString();
        String instruction = new BwInstructCreator().createFinalInstruction(cmd);
        client.insertCmd(instruction,listener);
    }
}
