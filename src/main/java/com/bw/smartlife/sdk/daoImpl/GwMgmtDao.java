package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IGwMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds one JSON request and queues it on the client with the listener. The envelope
 * is api_version "0.1", from, to, msg_id, msg_class, msg_name, msg_type and token, plus a payload.
 * A JSONException thrown while building reaches the caller, and then nothing is queued.
 */
public class GwMgmtDao implements IGwMgmtDao {
    @Override
    public void cmd_gateway_zb_net_open(String msg_id, String from, String to, String token, int time, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject obj1 = new JSONObject();
        obj1.put("api_version", "0.1");
        obj1.put("from", from);
        obj1.put("to", to);
        obj1.put("msg_id", msg_id);
        obj1.put("msg_class", "gateway_mgmt");
        obj1.put("msg_name", "zb_net_open");
        obj1.put("msg_type", "set");
        obj1.put("token", token);
        // time is sent as given, with no range check here.
        obj1.put("time", time);
        String cmd = obj1.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);
    }

    @Override
    public void cmd_gw_alias_set(String msg_id, String from, String to, String token, String name, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject obj1 = new JSONObject();
        obj1.put("api_version", "0.1");
        obj1.put("from", from);
        obj1.put("to", to);
        obj1.put("msg_id", msg_id);
        obj1.put("msg_class", "gateway_mgmt");
        obj1.put("msg_name", "gw_alias_set");
        obj1.put("msg_type", "set");
        obj1.put("token", token);
        JSONObject device = new JSONObject();
        // The alias goes inside a "gateway" object, not at the top level of the request.
        device.put("alias", name);
        obj1.put("gateway", device);
        String cmd = obj1.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);
    }

    @Override
    public void cmd_gw_identify(String msg_id, String from, String to, String token, Integer device_id, Integer time, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject obj1 = new JSONObject();
        obj1.put("api_version", "0.1");
        obj1.put("from", from);
        obj1.put("to", to);
        obj1.put("msg_id", msg_id);
        // identify is filed under "control_mgmt", not "gateway_mgmt" like the other requests in
        // this class.
        obj1.put("msg_class", "control_mgmt");
        obj1.put("msg_name", "identify");
        obj1.put("msg_type", "set");
        obj1.put("token", token);
        JSONObject device = new JSONObject();
        // device_id and time are Integer. org.json's put with a null value removes the key, so a
        // null argument leaves that field out of the request.
        device.put("device_id", device_id);
        device.put("time", time);
        obj1.put("device", device);
        String cmd = obj1.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);
    }

    @Override
    public void cmd_set_language(String msg_id, String from, String to, String token, String language, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject obj1 = new JSONObject();
        obj1.put("api_version", "0.1");
        obj1.put("from", from);
        obj1.put("to", to);
        obj1.put("msg_id", msg_id);
        obj1.put("msg_class", "gateway_mgmt");
        obj1.put("msg_name", "set_language");
        obj1.put("msg_type", "set");
        obj1.put("token", token);
        JSONObject device = new JSONObject();
        device.put("language", language);
        // The language is nested under "gateway", the same way as the alias.
        obj1.put("gateway", device);
        String cmd = obj1.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);

    }
}
