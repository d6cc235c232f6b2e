/*
 * Builds gateway-management requests as JSON envelopes and queues each one on the network client.
 * Every method fills the same header keys (api_version, from, to, msg_id, msg_class, msg_name,
 * msg_type, token) and then adds its own payload. It serialises the object, passes the text
 * through BwInstructCreator.createFinalInstruction, and hands the result to client.insertCmd
 * together with the caller's listener. No state is kept between calls, so the methods can be
 * called in any order, and a JSONException from building the object propagates to the caller.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IGwMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class GwMgmtDao implements IGwMgmtDao {
    /**
     * Sends the zb_net_open set request. time is placed at the top level of the envelope next to
     * token, not inside a nested object as the payloads of the other methods in this class are.
     */
    @Override
    public void cmd_gateway_zb_net_open(String msg_id, String from, String to, String token, int time, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msg_id);
        json.put("msg_class", "gateway_mgmt");
        json.put("msg_name", "zb_net_open");
        json.put("msg_type", "set");
        json.put("token", token);
        json.put("time", time);
        String cmd = json.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);
    }

    /**
     * Sends gw_alias_set with the new name nested as gateway.alias. A null name leaves an empty
     * gateway object, because org.json's put removes the key when the value is null.
     */
    @Override
    public void cmd_gw_alias_set(String msg_id, String from, String to, String token, String name, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msg_id);
        json.put("msg_class", "gateway_mgmt");
        json.put("msg_name", "gw_alias_set");
        json.put("msg_type", "set");
        json.put("token", token);
        JSONObject gateway = new JSONObject();
        gateway.put("alias", name);
        json.put("gateway", gateway);
        String cmd = json.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);
    }

    /**
     * Sends the identify set request with device_id and time nested under device. The message
     * class here is control_mgmt, not gateway_mgmt as in the other methods of this class. Both
     * arguments are Integer, so a null one is dropped from the device object by put rather than
     * sent.
     */
    @Override
    public void cmd_gw_identify(String msg_id, String from, String to, String token, Integer device_id, Integer time, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msg_id);
        json.put("msg_class", "control_mgmt");
        json.put("msg_name", "identify");
        json.put("msg_type", "set");
        json.put("token", token);
        JSONObject device = new JSONObject();
        device.put("device_id", device_id);
        device.put("time", time);
        json.put("device", device);
        String cmd = json.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);
    }

    /**
     * Sends set_language with the language string nested as gateway.language, using the same
     * header and send path as the alias request.
     */
    @Override
    public void cmd_set_language(String msg_id, String from, String to, String token, String language, INettyClient client, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", to);
        json.put("msg_id", msg_id);
        json.put("msg_class", "gateway_mgmt");
        json.put("msg_name", "set_language");
        json.put("msg_type", "set");
        json.put("token", token);
        JSONObject gateway = new JSONObject();
        gateway.put("language", language);
        json.put("gateway", gateway);
        String cmd = json.toString();
        BwInstructCreator creator = new BwInstructCreator();
        String instruction = creator.createFinalInstruction(cmd);
        client.insertCmd(instruction, resonListener);

    }
}
